package c.c.b.a.a;

/**
 * Stand-in for the ads library's ad listener (shrunk name); ads are not rebuilt here.
 */
public abstract class b_2 {

    public void a() {
    }

    public void d() {
    }
}
