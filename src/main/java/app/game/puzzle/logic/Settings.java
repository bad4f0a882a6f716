/*
 * Reads three flags from the private preferences file named settings, fresh on each call; unset
 * keys give false for streak override and auto scale, and true for grid visibility.
 */
package app.game.puzzle.logic;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

    public final SharedPreferences preferences;

    public Settings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isStreakOverrideEnabled() {
        return preferences.getBoolean("streak_override", false);
    }

    public boolean isGridVisible() {
        return preferences.getBoolean("grid_visible", true);
    }

    public boolean isAutoScaleEnabled() {
        return preferences.getBoolean("auto_scale", false);
    }
}
