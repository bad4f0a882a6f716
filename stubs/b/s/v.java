package b.s;

import java.util.Locale;

/**
 * Replacement for the outside library's duration formatter (shrunk name): seconds as MM:SS.
 */
public class v {

    public static String a(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
