/*
 * Builds the objects the app's screens share from one context: the preference-backed settings, the
 * game database and the word list, which is read once from a raw resource during construction. The
 * view model factory provider passes this component to each new factory, so every game view model
 * sees the same database and the same list.
 */
package app.game.puzzle.di.component;

import android.content.Context;

import app.game.puzzle.logic.Settings;
import app.game.puzzle.logic.ViewModelFactory;
import app.game.puzzle.session.GameDatabase;

import com.renvenia.wordgame.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Holds what the screens share: the settings, the game store and the word list.
 */
public class AppComponent {

    public final Settings settings;
    public final GameDatabase database;
    public final List<String> words = new ArrayList<>();
    public final Provider<Context> contextProvider;
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public AppComponent(Context context) {
        settings = new Settings(context);
        database = new GameDatabase(context);
        // Each line becomes one word with its surrounding whitespace trimmed; a read failure is
        // rethrown unchecked, so construction fails instead of leaving a partial list.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.words)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                words.add(line.trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        contextProvider = () -> context;
        viewModelFactoryProvider = () -> new ViewModelFactory(this);
    }

    public Settings getSettings() {
        return settings;
    }
}
