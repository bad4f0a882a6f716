/*
 * Activity base exposing a settings field that subclasses assign; it is null until then.
 */
package app.game.puzzle.logic;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public Settings settings;

    public Settings getSettings() {
        return settings;
    }
}
