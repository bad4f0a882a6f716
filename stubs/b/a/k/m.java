package b.a.k;

import b.k.a.e_2;

/**
 * Replacement for the support library's compat activity (shrunk name); adds nothing to e_2.
 */
public class m extends e_2 {
}
