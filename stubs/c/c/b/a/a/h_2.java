package c.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads library's interstitial ad (shrunk name): it never has an ad, so b()
 * answers false and the caller goes on at once.
 */
public class h_2 {

    public final h_2 a = this;

    public h_2(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(b_2 listener) {
    }

    public void a(d_2 request) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
