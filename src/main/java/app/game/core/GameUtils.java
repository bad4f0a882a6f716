/*
 * Static game helpers: random numbers from one shared generator (which also drives the list
 * shuffle), cell distance between points, string and list reordering, opening the app's store
 * page, and a staggered star animation.
 */
package app.game.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvenia.wordgame.R;

import java.util.List;
import java.util.Random;

public class GameUtils {

    public static Random random = new Random();

    /**
     * @return Next Non Negative random integer
     */
    public static int nextNonNegativeInt() {
        // Clearing the sign bit maps any int into 0..Integer.MAX_VALUE, e.g. -1 becomes
        // 2147483647, with no overflow case like Math.abs has.
        return random.nextInt() & Integer.MAX_VALUE;
    }

    /**
     * @return A Random integer between {@code min} (inclusive) and {@code max} (inclusive).
     */
    public static int randomInRange(int min, int max) {
        // Requires max >= min: for min 3 and max 7, modBy is 5 and the remainder 0..4 shifts to
        // 3..7; max one below min makes modBy zero, which throws ArithmeticException.
        int modBy = ((max - min) + 1);
        return (nextNonNegativeInt() % modBy) + min;
    }

    /**
     * @return the Chebyshev distance between {@code p1} and {@code p2} plus one,
     * i.e. the number of cells from {@code p1} to {@code p2} inclusive
     */
    public static int chebyshevDistance(Point p1, Point p2) {
        // For (0,0) and (2,5) the larger gap is 5, so the result is 6.
        return Math.max(Math.abs(p1.y - p2.y), Math.abs(p1.x - p2.x)) + 1;
    }

    /**
     * Return the string reversed.
     */
    public static String reverse(String s) {
        StringBuilder reverse = new StringBuilder();
        for (int i = s.length() - 1; i >= 0; i--) {
            reverse.append(s.charAt(i));
        }
        return reverse.toString();
    }

    /**
     * Display the app store.
     */
    public static void rateApp(Context context) {
        // The market scheme targets the store app; if no activity handles it, the catch retries
        // with the store's web address.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Open the store as its own document without keeping it in the history
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Add rotating stars animation in a layout.
     */
    public static void addRotatingStars(LinearLayout container, Context context) {
        // Add five stars
        for (int i = 1; i <= 5; i++) {
            final ImageView star = new ImageView(context);
            star.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
            star.setMaxHeight(300);
            star.setMaxWidth(300);
            star.setImageResource(R.drawable.start_image);
            container.addView(star);
            // Star i begins one linear full turn about its own center i seconds after being added,
            // so the five spins start at 1 to 5 seconds.
            star.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RotateAnimation ran = new RotateAnimation(0, 360,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    ran.setDuration(1000);
                    ran.setInterpolator(new LinearInterpolator());
                    star.startAnimation(ran);
                }
            }, i > 0 ? i * 1000L : 0L);
        }
    }

    /**
     * Swaps each index with a random later one; for size 3, index 0 swaps with 1 or 2, index 1
     * with 2, and the last with itself, because the lower bound is capped at size - 1.
     */
    public static <T> void shuffle(List<T> list) {
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            T t = list.get(i);
            int rIndex = GameUtils.randomInRange(Math.min(i + 1, size - 1), size - 1);
            list.set(i, list.get(rIndex));
            list.set(rIndex, t);
        }
    }

    /**
     * Exchange sort: any later string longer than the one at i swaps into i, so [ab, abcd, a]
     * becomes [abcd, ab, a]; equal lengths never swap.
     */
    public static void sortByLengthDesc(List<String> list) {
        for (int i = 0; i < list.size(); i++)
            for (int j = i + 1; j < list.size(); j++)
                if (list.get(j).length() > list.get(i).length()) {
                    String temp = list.get(j);
                    list.set(j, list.get(i));
                    list.set(i, temp);
                }
    }


}
