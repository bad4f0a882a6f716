/*
 * Runs the state of one game screen: it starts or loads a session, publishes view states, keeps
 * the play time with a ticker and checks finished selections against the session's words.
 * startNewGame and loadGame post their work to the ticker's handler, then show installs the
 * session and starts timing if the screen is active. activate and deactivate follow the screen,
 * and answerWord marks words found, saves them and ends the game when the last one is found.
 */
package app.game.puzzle.logic.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.core.GameUtils;
import app.game.core.SingleLiveEvent;
import app.game.core.Ticker;
import app.game.puzzle.logic.GameGenerator;
import app.game.puzzle.session.GameDatabase;
import app.game.puzzle.session.GameSession;
import app.game.puzzle.session.WordCell;
import app.game.puzzle.ui.AnsweredCountListener;
import app.game.puzzle.ui.Highlights;

import java.util.List;

public class GameViewModel extends ViewModel {

    public final GameDatabase database;
    public final List<String> words;
    public final Ticker ticker = new Ticker(1000);
    public final MutableLiveData<Integer> duration = new MutableLiveData<>();
    public final MutableLiveData<ViewState> viewState = new MutableLiveData<>();
    public final SingleLiveEvent<SelectionResult> selection = new SingleLiveEvent<>();
    public GameSession session;
    public AnsweredCountListener answeredCountListener;
    public boolean active;

    public GameViewModel(GameDatabase database, List<String> words) {
        this.database = database;
        this.words = words;
        // The shown duration is the saved duration plus the ticker time divided by 1000,
        // truncated: a saved 30 with time 4500 shows 34.
        ticker.observers.add(time -> duration.setValue(session.duration + (int) (time / 1000)));
        // On stop, the same amount is added into session.duration and written to the database, so
        // the next start counts from the new base.
        ticker.stops.add(time -> {
            session.duration += (int) (time / 1000);
            database.updateDuration(session);
        });
    }

    public MutableLiveData<Integer> duration() {
        return duration;
    }

    public MutableLiveData<ViewState> viewState() {
        return viewState;
    }

    public SingleLiveEvent<SelectionResult> selection() {
        return selection;
    }

    public void startNewGame(int rows, int cols, AnsweredCountListener listener) {
        answeredCountListener = listener;
        viewState.setValue(new Generating(rows, cols));
        // Posted to the ticker's handler, so generation runs after Generating is published; the
        // new session is inserted before it is shown, so it and its words have ids.
        ticker.uiHandler.post(() -> {
            GameSession newSession = new GameGenerator().generate(words, rows, cols);
            database.insert(newSession);
            show(newSession);
        });
    }

    public void loadGame(int id) {
        // The listener comes from the static current activity, which must be set before a game is
        // loaded.
        answeredCountListener = GameSession.currentActivity;
        viewState.setValue(new Loading());
        ticker.uiHandler.post(() -> show(database.load(id)));
    }

    private void show(GameSession loaded) {
        session = loaded;
        viewState.setValue(new Loaded(loaded));
        startTicker();
    }

    /**
     * Runs the ticker while the screen is started and its game is not finished.
     */
    public void activate() {
        active = true;
        startTicker();
    }

    private void startTicker() {
        // Starts only when a session is loaded and the screen is active, so activate and show may
        // come in either order; a finished game never starts it.
        if (active && session != null && !session.isComplete()) {
            ticker.start();
        }
    }

    public void deactivate() {
        active = false;
        ticker.stop();
    }

    public void clear() {
        answeredCountListener = null;
    }

    /**
     * Answers a finished selection: a listed word not yet found, read either way, is found.
     */
    public void answerWord(String letters, Highlights.Highlight highlight) {
        for (WordCell cell : session.cells) {
            // The first unfound word equal to the letters or to their reverse wins, so one
            // selection finds at most one of two equal words.
            if (!cell.found && (cell.word.equals(letters) || cell.word.equals(GameUtils.reverse(letters)))) {
                cell.found = true;
                cell.highlight = highlight;
                database.update(cell);
                selection.setValue(new SelectionResult(true, cell.id));
                answeredCountListener.setAnsweredCount(session.getAnsweredCount());
                if (session.isComplete()) {
                    // Stopping the ticker before GameOver saves the final duration.
                    ticker.stop();
                    viewState.setValue(new GameOver(session));
                }
                return;
            }
        }
        // Any selection that matches no unfound word, including one already found, reports failure
        // with cell id -1.
        selection.setValue(new SelectionResult(false, -1));
    }

    public static class ViewState {
    }

    public static class Generating extends ViewState {
        public final int rows;
        public final int cols;

        public Generating(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }
    }

    public static class Loading extends ViewState {
    }

    public static class Loaded extends ViewState {
        public final GameSession session;

        public Loaded(GameSession session) {
            this.session = session;
        }
    }

    public static class GameOver extends ViewState {
        public final GameSession result;

        public GameOver(GameSession result) {
            this.result = result;
        }
    }

    public static class SelectionResult {
        public final boolean correct;
        public final int cellId;

        public SelectionResult(boolean correct, int cellId) {
            this.correct = correct;
            this.cellId = cellId;
        }
    }
}
