/*
 * Robolectric tests that drive GamePlayActivity end to end. A game starts from an intent carrying
 * size extras, or reopens from one carrying a saved session id. Touches are synthesized at cell
 * centres on the letter board. Results are read from the view model's GameSession, the word chips,
 * the counter and duration labels, the hint dialog and the started GameOverActivity. Main-looper
 * time matters throughout, and found words and duration outlive the activity.
 */
package com.renvenia.wordgame.features.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.game.core.Direction;
import app.game.core.GameUtils;
import app.game.core.Point;
import app.game.puzzle.logic.GameTimer;
import app.game.puzzle.session.GameSession;
import app.game.puzzle.session.WordCell;

import com.renvenia.wordgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {

    /**
     * Prefix for the ROW, COL and ID extras; it has to equal the prefix the activity reads, or the
     * activity will not find the extras.
     */
    private static final String KEY = "com.example.wordvocab.features.view.GamePlayActivity.";

    /**
     * Returns the controller before any lifecycle step, so a test can stop after create() to see
     * the loading state or call setup() for a ready game; rows and columns both get size.
     */
    private static ActivityController<GamePlayActivity> newGame(int size) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePlayActivity.class);
        intent.putExtra(KEY + "ROW", size);
        intent.putExtra(KEY + "COL", size);
        return Robolectric.buildActivity(GamePlayActivity.class, intent);
    }

    /**
     * Carries only a session id and no size, then runs the full lifecycle, so the tests expect the
     * grid and progress of that stored session.
     */
    private static GamePlayActivity reopen(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePlayActivity.class);
        intent.putExtra(KEY + "ID", id);
        return Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
    }

    private static String text(GamePlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Steps from start toward end with direction.dy moving the row (x) and direction.dx the column
     * (y), and reads chebyshevDistance(start, end) letters, so a match with a word needs that
     * distance to equal its length.
     */
    private static String lettersAlong(GamePlayActivity activity, Point start, Point end) {
        Direction direction = Direction.between(start, end);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < GameUtils.chebyshevDistance(start, end); i++) {
            letters.append(activity.gridAdapter.charAt(start.x + i * direction.dy, start.y + i * direction.dx));
        }
        return letters.toString();
    }

    /**
     * The event goes to the cell's centre, with the column (y) as screen x and the row (x) as
     * screen y: with a cell size of 40, cell (2, 3) is touched at (140, 100).
     */
    private static void touch(GamePlayActivity activity, int action, Point cell) {
        float size = activity.letterBoard.cellSize;
        activity.letterBoard.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, (cell.y + 0.5f) * size, (cell.x + 0.5f) * size, 0));
    }

    /**
     * A single move straight to the target must select the whole line; passing the same point as
     * from and to gives a one-letter selection.
     */
    private static void drag(GamePlayActivity activity, Point from, Point to) {
        touch(activity, MotionEvent.ACTION_DOWN, from);
        touch(activity, MotionEvent.ACTION_MOVE, to);
        touch(activity, MotionEvent.ACTION_UP, to);
    }

    /**
     * Chips are matched by identity on their tag, so the caller must pass the very WordCell object
     * from the session; the result is null when no chip carries it.
     */
    private static TextView chip(GamePlayActivity activity, WordCell cell) {
        for (int i = 0; i < activity.flowLayout.getChildCount(); i++) {
            if (activity.flowLayout.getChildAt(i).getTag() == cell) {
                return (TextView) activity.flowLayout.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void newGameShowsGridWordsCountsAndRunningDuration() throws Exception {
        ActivityController<GamePlayActivity> controller = newGame(8).create();
        GamePlayActivity activity = controller.get();
        // After create() alone the grid is still being generated: the loading text names the size,
        // and the content stays hidden until the main looper runs.
        assertEquals("Generating 8x8 grid", text(activity, R.id.loadingText));
        assertEquals(View.GONE, activity.contentLayout.getVisibility());

        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(8, activity.gridAdapter.getHeight());
        assertEquals(8, activity.gridAdapter.getWidth());
        GameSession session = activity.viewModel.session;
        assertFalse(session.cells.isEmpty());
        for (WordCell cell : session.cells) {
            assertEquals(cell.word, lettersAlong(activity, cell.highlight.start, cell.highlight.end));
            String shown = cell.word;
            // A masked chip shows its first getMaskedLength() letters and a " ?" for each other
            // one: "APPLE" with 2 gives "AP ? ? ?".
            if (cell.isMasked()) {
                shown = cell.word.substring(0, cell.getMaskedLength())
                        + " ?".repeat(cell.word.length() - cell.getMaskedLength());
            }
            assertEquals(shown, chip(activity, cell).getText().toString());
        }
        assertEquals(String.valueOf(session.cells.size()), text(activity, R.id.words_count));
        assertEquals("0", text(activity, R.id.answered_text_count));
        assertEquals("00:00", text(activity, R.id.text_duration));

        // The ticker's timer runs on the wall clock and reads the looper's clock when it ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The real sleep lets a wall-clock tick come due; the idle that follows runs it, and the
        // tick reads a looper clock already 3 s ahead, so the label shows 00:03.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:03", text(activity, R.id.text_duration));
    }

    @Test
    public void draggingOverAListedWordAnswersItAndAnythingElseIsCleared() {
        GamePlayActivity activity = newGame(8).setup().get();
        WordCell first = activity.viewModel.session.cells.get(0);
        WordCell second = activity.viewModel.session.cells.get(1);
        Point secondStart = second.highlight.start;
        Point secondEnd = second.highlight.end;

        drag(activity, first.highlight.start, first.highlight.end);
        assertEquals(first.word, activity.selectionText.getText().toString());
        TextView chip = chip(activity, first);
        assertEquals(first.word, chip.getText().toString());
        assertTrue((chip.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(first.highlight.color, ((ColorDrawable) chip.getBackground()).getColor());
        assertEquals(1, activity.letterBoard.streakView.lines.size());
        assertEquals("1", text(activity, R.id.answered_text_count));

        // The same word dragged from end to start still counts; the selection text follows the
        // drag order, so it shows the word reversed.
        drag(activity, secondEnd, secondStart);
        assertEquals(GameUtils.reverse(second.word), activity.selectionText.getText().toString());
        assertEquals("2", text(activity, R.id.answered_text_count));

        // A single letter is no word, and a word already found is not answered again.
        drag(activity, secondStart, secondStart);
        drag(activity, first.highlight.start, first.highlight.end);
        // Neither rejected drag leaves a streak line or raises the count, and both are tallied as
        // Wrong results, while the two answers add nothing to that tally.
        assertEquals(2, activity.letterBoard.streakView.lines.size());
        assertEquals("2", text(activity, R.id.answered_text_count));
        assertEquals(2, activity.timer.counts[GameTimer.Result.Wrong.ordinal()]);
    }

    @Test
    public void hintShowsTheFirstMaskedWordAndOkClosesIt() {
        GamePlayActivity activity = newGame(8).setup().get();
        // Stays null when no word is masked, which would fail the message check, so the test
        // relies on an 8x8 game masking at least one word.
        String masked = null;
        for (WordCell cell : activity.viewModel.session.cells) {
            if (masked == null && cell.isMasked()) {
                masked = cell.word;
            }
        }

        activity.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(masked, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        // With the Loaded state delivered again, no hint is left once every masked word is found.
        activity.handleViewState(activity.viewModel.viewState().value);
        for (WordCell cell : activity.viewModel.session.cells) {
            if (cell.isMasked()) {
                drag(activity, cell.highlight.start, cell.highlight.end);
            }
        }
        activity.findViewById(R.id.fab).performClick();
        // getLatestDialog still returns the closed first dialog when the click creates none, so
        // this passes when no new dialog is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void findingEveryWordShowsTheResultAndReopensFinished() {
        GamePlayActivity activity = newGame(6).setup().get();
        GameSession session = activity.viewModel.session;
        // 65 s of looper time pass before any word is found, which fixes the recorded duration at
        // 01:05 for both the result screen and the reopened game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        for (WordCell cell : session.cells) {
            drag(activity, cell.highlight.start, cell.highlight.end);
        }
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), result.getComponent().getClassName());

        GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, result).setup().get();
        ViewGroup layout = (ViewGroup) over.findViewById(android.R.id.content);
        // android.R.id.content holds the set content view; its first child is the summary text and
        // its second the star row, so their order matters.
        ViewGroup content = (ViewGroup) layout.getChildAt(0);
        assertEquals("Words: " + session.cells.size() + "\nDuration: 01:05",
                ((TextView) content.getChildAt(0)).getText().toString());
        ViewGroup stars = (ViewGroup) content.getChildAt(1);
        assertEquals(5, stars.getChildCount());

        GamePlayActivity reopened = reopen(session.id);
        for (WordCell cell : reopened.viewModel.session.cells) {
            assertTrue(cell.found);
        }
        assertEquals(session.cells.size(), reopened.letterBoard.streakView.lines.size());
        assertEquals(View.VISIBLE, reopened.finishedText.getVisibility());
        assertEquals(String.valueOf(session.cells.size()), text(reopened, R.id.answered_text_count));
        assertEquals("01:05", text(reopened, R.id.text_duration));
        // A finished game's board refuses touches, so even a down event answers false.
        assertFalse(reopened.letterBoard.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    public void reopeningAnUnfinishedGameShowsWhatWasFound() {
        ActivityController<GamePlayActivity> controller = newGame(8).setup();
        GamePlayActivity activity = controller.get();
        WordCell first = activity.viewModel.session.cells.get(0);
        drag(activity, first.highlight.start, first.highlight.end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().stop().destroy();
        // Destroying the activity has to clear the static currentActivity, and the test checks
        // this before reopening.
        assertNull(GameSession.currentActivity);

        GamePlayActivity reopened = reopen(activity.viewModel.session.id);
        // Index 0 has to be the same word as before, so the stored session must keep the words'
        // order.
        WordCell found = reopened.viewModel.session.cells.get(0);
        assertTrue(found.found);
        // The highlight colour stays with the found word, so the reopened chip and streak match
        // the first game.
        assertEquals(first.highlight.color, found.highlight.color);
        TextView chip = chip(reopened, found);
        assertEquals(first.word, chip.getText().toString());
        assertTrue((chip.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(1, reopened.letterBoard.streakView.lines.size());
        assertEquals("1", text(reopened, R.id.answered_text_count));
        // Only the 5 s idled before destroy count, so the reopened clock shows 00:05 and the
        // finished label stays hidden.
        assertEquals("00:05", text(reopened, R.id.text_duration));
        assertEquals(View.GONE, reopened.finishedText.getVisibility());
    }
}
