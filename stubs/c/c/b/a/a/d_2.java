package c.c.b.a.a;

/**
 * Stand-in for the ads library's ad request (shrunk name); ads are not rebuilt here.
 */
public class d_2 {

    /**
     * The request handed to the interstitial.
     */
    public final d_2 a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
