/*
 * Runs one word-search game screen. onCreate takes the settings, timer, view model factory and
 * dialog manager from the application component, then loads a saved game by id or starts a new one
 * from row and column extras. The view model drives the screen through three observed streams:
 * duration updates the clock, view state switches between the loading overlay, the built board and
 * word list, or the game-over screen, and selection results restyle found words and feed the
 * timer. maskedWords is filled while the word list is built and is read by the floating button's
 * dialog. GameSession.currentActivity points to this activity from onCreate until onDestroy, and
 * the view model is activated and deactivated with onStart and onStop.
 */
package com.renvenia.wordgame.features.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import app.game.core.GameUtils;
import app.game.puzzle.di.component.AppComponent;
import app.game.puzzle.logic.BaseActivity;
import app.game.puzzle.logic.GameTimer;
import app.game.puzzle.logic.ViewModelFactory;
import app.game.puzzle.logic.dialog.GameDialogHandler;
import app.game.puzzle.logic.grid.CellConverter;
import app.game.puzzle.logic.grid.GridAdapter;
import app.game.puzzle.logic.viewmodel.GameViewModel;
import app.game.puzzle.session.GameSession;
import app.game.puzzle.session.WordCell;
import app.game.puzzle.ui.AnsweredCountListener;
import app.game.ui.DialogManager;
import app.game.ui.ForwardingClickListener;
import app.game.puzzle.ui.Highlights;

import com.renvenia.wordgame.R;
import com.renvenia.wordgame.WordSearchApp;
import com.renvenia.wordgame.custom.LetterBoard;
import com.renvenia.wordgame.custom.layout.FlowLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class GamePlayActivity extends BaseActivity implements AnsweredCountListener, View.OnClickListener {

    /**
     * Static, so one converter is shared by every instance; it turns a word's highlight into a
     * streak the board can draw.
     */
    public static final CellConverter converter = new CellConverter();
    public TextView durationText;
    public TextView answeredCountText;

    public GameViewModel viewModel;
    public LetterBoard letterBoard;
    public View selectionLayout;
    public TextView selectionText;
    public FlowLayout flowLayout;
    public TextView finishedText;
    public TextView wordsCountText;
    public GridAdapter gridAdapter;
    public View loadingView;
    public TextView loadingText;
    public View contentLayout;
    public DialogManager presenter;
    /**
     * Masked words not yet found, in the order of the session's cells. makeFlowLayout rebuilds it,
     * a correct answer removes its word, and the floating button's dialog shows its first entry.
     */
    public List<String> maskedWords;
    /**
     * Gray from resources, used for found words' labels and streaks whenever the streak override
     * setting is on.
     */
    public int overrideStreakColor;
    public ViewModelFactory viewModelFactory;
    public GameTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        durationText = findViewById(R.id.text_duration);
        letterBoard = findViewById(R.id.letter_board);
        flowLayout = findViewById(R.id.flow_layout);
        selectionLayout = findViewById(R.id.text_sel_layout);
        selectionText = findViewById(R.id.text_selection);
        answeredCountText = findViewById(R.id.answered_text_count);
        wordsCountText = findViewById(R.id.words_count);
        finishedText = findViewById(R.id.finished_text);
        loadingView = findViewById(R.id.loading);
        loadingText = findViewById(R.id.loadingText);
        contentLayout = findViewById(R.id.content_layout);
        maskedWords = new ArrayList<>();
        overrideStreakColor = getResources().getColor(R.color.gray);
        // Lets other code reach the running game; onDestroy sets it back to null.
        GameSession.currentActivity = this;

        AppComponent appComp = ((WordSearchApp) getApplication()).getComponent();
        this.settings = appComp.getSettings();
        this.timer = new GameTimer(appComp.contextProvider.get(), appComp.getSettings());
        this.viewModelFactory = appComp.viewModelFactoryProvider.get();
        this.presenter = new DialogManager(this);

        // The streak view gets both the override flag and the gray, so lines drawn on the board
        // match the gray word labels.
        letterBoard.getStreakView().setEnableOverrideStreakLineColor(getSettings().isStreakOverrideEnabled());
        letterBoard.getStreakView().setOverrideStreakLineColor(overrideStreakColor);

        letterBoard.setOnLetterSelectionListener(new LetterBoard.OnLetterSelectionListener() {
            @Override
            public void onLetterSelected(Highlights.Highlight highlight, String str) {
                // Each new selection gets a random colour at alpha 170 of 255; the % 256 keeps
                // every channel within 0..255, e.g. 1000 % 256 = 232.
                highlight.color = Color.argb(170, GameUtils.nextNonNegativeInt() % 256, GameUtils.nextNonNegativeInt() % 256, GameUtils.nextNonNegativeInt() % 256);
                selectionLayout.setVisibility(View.VISIBLE);
                selectionText.setText(str);
            }

            @Override
            public void onSelectionChanged(Highlights.Highlight highlight, String str) {
                // An empty selection shows three dots rather than a blank label.
                selectionText.setText(str.isEmpty() ? "..." : str);
            }
        });

        // The view model comes from the component's factory and is observed with this activity as
        // lifecycle owner, so LiveData stops calling back once the activity is destroyed.
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(GameViewModel.class);
        this.viewModel.duration().observe(this, this::setDuration);
        this.viewModel.viewState().observe(this, this::handleViewState);
        this.viewModel.selection().observe(this, this::handleSelectionResult);

        Bundle extras = getIntent().getExtras();
        // With no extras, neither loadGame nor startNewGame is called here.
        if (extras != null) {

            if (extras.containsKey("com.example.wordvocab.features.view.GamePlayActivity.ID")) {
                // A saved game is passed by its id
                int id = extras.getInt("com.example.wordvocab.features.view.GamePlayActivity.ID");

                this.viewModel.loadGame(id);
            } else {
                // Otherwise a new game of the given size is started
                int rows = extras.getInt("com.example.wordvocab.features.view.GamePlayActivity.ROW");
                int cols = extras.getInt("com.example.wordvocab.features.view.GamePlayActivity.COL");

                this.viewModel.startNewGame(rows, cols, this);
            }
        }

        // INVISIBLE hides the grid lines but keeps their layout space.
        if (!getSettings().isGridVisible()) {
            letterBoard.getGridLineBackground().setVisibility(View.INVISIBLE);
        } else {
            letterBoard.getGridLineBackground().setVisibility(View.VISIBLE);
        }

        // Kept hidden until a Loaded state reports a complete session.
        finishedText.setVisibility(View.GONE);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        GameSession.currentActivity = null;

        // Runs after the global reference is dropped, so the view model is cleared last.
        this.viewModel.clear();
    }

    public final void handleViewState(GameViewModel.ViewState state) {
        // Every state first hides the overlay and shows the content, so only Generating leaves the
        // overlay visible; e.g. rows 8 and cols 8 show "Generating 8x8 grid".
        showLoading(false, null);

        if (state instanceof GameViewModel.Generating) {
            GameViewModel.Generating generating = (GameViewModel.Generating) state;
            int rows = generating.rows;
            int cols = generating.cols;
            showLoading(true, "Generating " + rows + "x" + cols + " grid");
        } else if (state instanceof GameViewModel.GameOver) {

            GameViewModel.GameOver gameOver = (GameViewModel.GameOver) state;

            int resultId = gameOver.result.id;

            // The result id goes to GameOverActivity, and finish() removes this screen from the
            // back stack.
            Intent intent = new Intent(this, GameOverActivity.class);
            intent.putExtra("com.paperplanes.wordsearch.presentation.ui.activity.GameOverActivity", resultId);
            startActivity(intent);
            finish();
        } else if (state instanceof GameViewModel.Loading) {
            // nothing to update while loading
        } else if (state instanceof GameViewModel.Loaded) {
            GameViewModel.Loaded loaded = (GameViewModel.Loaded) state;
            GameSession session = loaded.session;

            // A complete session stops the streak view taking input and shows the finished label;
            // an incomplete one leaves both unchanged.
            if (session.isComplete()) {
                letterBoard.getStreakView().setInteractive(false);
                finishedText.setVisibility(View.VISIBLE);
            }

            // setGrid creates the adapter on first use and afterwards only updates it with the new
            // letters.
            setGrid(session.grid.array);
            setGrid(session.grid.array);
            setDuration(session.duration);

            // Rebuilding the word list also redraws the streaks of words already found.
            makeFlowLayout(session.cells);

            wordsCountText.setText(String.valueOf(session.cells.size()));
            answeredCountText.setText(String.valueOf(session.getAnsweredCount()));

            // adjustBoardScale reads letterBoard.getWidth(), and it is posted to run 100 ms later
            // rather than immediately.
            new Handler().postDelayed(this::adjustBoardScale, 100L);
        }
    }

    /**
     * A correct result finds the label whose WordCell id equals result.cellId and restyles it as
     * found. A wrong result clears the board's selection. Both outcomes are recorded by the timer.
     */
    public final void handleSelectionResult(GameViewModel.SelectionResult result) {

        GameTimer.Result answerResult;

        if (result.correct) {
            TextView cell = null;
            int id = result.cellId;
            // Each child is cast to TextView, which holds because makeFlowLayout adds only
            // TextViews. If no tag matches, no label changes but the answer still counts as
            // correct.
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                TextView child = (TextView) flowLayout.getChildAt(i);
                WordCell childTag = (WordCell) child.getTag();
                if (childTag != null && childTag.id == id) {
                    cell = child;
                    break;
                }
            }

            if (cell != null) {

                WordCell cellTag = (WordCell) cell.getTag();
                // Styling
                int highlightColor = cellTag.highlight.color;

                // With the override on, the gray is also written back into the cell's highlight,
                // so a later rebuild of the list keeps it.
                if (getSettings().isStreakOverrideEnabled()) {
                    cellTag.highlight.color = overrideStreakColor;
                    highlightColor = cellTag.highlight.color;
                }

                cell.setBackgroundColor(highlightColor);
                cell.setText(cellTag.word);
                cell.setTextColor(Color.WHITE);

                cell.setPaintFlags(cell.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The zoom animation plays on the matched label only.
                final Animator animator = AnimatorInflater.loadAnimator(this, R.animator.zoom_in_out);
                animator.setTarget(cell);
                animator.start();

                // Removing the word brings the next masked word to the front for the hint dialog;
                // a word not in the list leaves it unchanged.
                maskedWords.remove(cellTag.word);
            }

            answerResult = GameTimer.Result.Correct;

        } else {

            // Only a wrong answer clears the selection here.
            letterBoard.clearSelection();

            answerResult = GameTimer.Result.Wrong;

        }

        timer.record(answerResult);

    }

    @Override
    public void setAnsweredCount(int count) {
        // Does nothing while answeredCountText is still null, before onCreate has looked it up.
        if (answeredCountText != null) {
            answeredCountText.setText(String.valueOf(count));
        }
    }

    /**
     * The overlay and the content swap visibility; msg is used only when showing, and the text is
     * left as it was when hiding.
     */
    public final void showLoading(boolean show, String msg) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            loadingText.setText(msg);
        } else {
            loadingView.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is made once and handed to the board; later grids update that same adapter
     * instead of replacing it.
     */
    public final void setGrid(char[][] grid) {
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter(grid);
            letterBoard.setDataAdapter(gridAdapter);
        } else {
            gridAdapter.update(grid);
        }
    }

    public final void setDuration(int duration) {
        // The duration is in seconds; e.g. 75 gives 01:15, and 3725 gives 1:02:05.
        String text = DateUtils.formatElapsedTime(duration);
        durationText.setText(text);
    }

    /**
     * Rebuilds the word list from the session's cells. Found words are struck through and their
     * streak is drawn again on the board. Masked words that are not found show a revealed prefix
     * and go into maskedWords.
     */
    private void makeFlowLayout(List<WordCell> cells) {
        // Both are cleared first, so a repeated Loaded state neither duplicates labels nor keeps
        // stale masked words.
        flowLayout.removeAllViews();
        maskedWords.clear();
        for (WordCell wordCell : cells) {
            TextView textView = new TextView(this);
            textView.setPadding(10, 5, 10, 5);
            String text = wordCell.word;
            if (wordCell.found) {
                int highlightColor = wordCell.highlight.color;

                if (getSettings().isStreakOverrideEnabled()) {
                    // As in handleSelectionResult, the gray overwrites the stored highlight colour
                    // when the override is on.
                    wordCell.highlight.color = overrideStreakColor;
                    highlightColor = wordCell.highlight.color;
                }

                textView.setBackgroundColor(highlightColor);
                textView.setText(text);
                textView.setTextColor(Color.WHITE);
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                letterBoard.addStreak(converter.convert(wordCell.highlight));
            } else {

                if (wordCell.isMasked()) {
                    maskedWords.add(wordCell.word);
                    // getMaskedLength letters are shown from the start and each other letter
                    // becomes " ?"; e.g. CAT with 1 gives "C ? ?", and with 0 gives " ? ? ?".
                    int maskedLength = wordCell.getMaskedLength();
                    text = "";
                    String word = wordCell.word;
                    for (int i = 0; i < word.length(); i++) {
                        if (maskedLength > 0) {
                            text += word.charAt(i);
                            maskedLength--;
                        } else {
                            text += " ?";
                        }
                    }
                }

                textView.setText(text);
            }
            // The tag links the label back to its WordCell; handleSelectionResult matches labels
            // by the tag's id.
            textView.setTag(wordCell);
            flowLayout.addView(textView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model is active only while the screen is started, paired with deactivate in
        // onStop.
        this.viewModel.activate();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.viewModel.deactivate();
    }

    /**
     * Scales the board to the device's screen width when auto scaling is
     * enabled or the board is wider than the screen.
     */
    public final void adjustBoardScale() {
        // fitScale is screen width over board width; e.g. a 1200 px board on a 1080 px screen
        // gives 0.9. With auto scaling on, a narrower board is enlarged the same way, e.g. 900 px
        // gives 1.2.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = letterBoard.getWidth();
        int screenWidth = metrics.widthPixels;
        if (getSettings().isAutoScaleEnabled() || width > screenWidth) {
            float fitScale = screenWidth / (float) width;
            letterBoard.scale(fitScale, fitScale);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the floating button is handled. With no masked words left it does nothing;
        // otherwise it shows the first masked word as the dialog's message.
        if (v.getId() == R.id.fab) {
            if (maskedWords.isEmpty()) {
                return;
            }
            String title = getResources().getString(R.string.dialog_heading_error);
            String message = maskedWords.get(0);
            String okText = getResources().getString(R.string.dialog_button_text_ok);
            GameDialogHandler handler = new GameDialogHandler(this);
            // The dialog is built only while the presenter's activity reference is still set.
            Activity activity = presenter.activityRef.get();
            if (activity != null) {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_with_two_button);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                TextView titleView = dialog.findViewById(R.id.title);
                TextView messageView = dialog.findViewById(R.id.message);
                Button okButton = dialog.findViewById(R.id.btn_ok);
                LinearLayout noLayout = dialog.findViewById(R.id.ll_btn_no);
                LinearLayout okLayout = dialog.findViewById(R.id.ll_btn_ok);
                titleView.setText(title);
                messageView.setText(message);
                // The "no" button is always hidden, leaving one OK button whose click goes through
                // a ForwardingClickListener to the presenter and the handler.
                noLayout.setVisibility(View.GONE);
                if (okText == null) {
                    okLayout.setVisibility(View.GONE);
                }
                if (okText != null) {
                    okButton.setText(okText);
                    okButton.setOnClickListener(new ForwardingClickListener(presenter, handler));
                }
                presenter.showDialog(dialog, 13);
            }

            return;
        }

    }
}
