package b.n;

import java.util.HashMap;

/**
 * Replacement for the lifecycle library's view model store (shrunk name).
 */
public class w {
    public final HashMap<String, u> a = new HashMap<>();
}
