/*
 * A custom board view that stacks a grid-line view and a StreakView, then draws the board's
 * letters on top. It observes its Board, so any update re-measures and redraws, and it sizes
 * itself to exactly one cell per letter. It turns a press, drag and release into a highlight: the
 * lines go through GamePlayActivity.converter into the StreakView, the listener hears of each
 * change, and the release goes to the current game's view model.
 */
package com.renvenia.wordgame.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.game.core.Direction;
import app.game.core.GameUtils;
import app.game.core.Point;
import app.game.puzzle.session.GameSession;
import app.game.puzzle.ui.Highlights;
import app.game.ui.Board;
import app.game.ui.UniformBoard;

import com.renvenia.wordgame.features.view.GamePlayActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows the letters of its board in square cells over a grid-line background and the lines of
 * the words; a press and drag selects the letters along a straight line.
 */
public class LetterBoard extends FrameLayout implements Observer {

    public final int cellSize;
    public final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final View gridLineBackground;
    public final StreakView streakView;
    public Board board = new UniformBoard(0, 0);
    public OnLetterSelectionListener listener;
    public Highlights.Highlight highlight;
    public StreakView.StreakLine selectionLine;

    public LetterBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One cell is 40 density-independent pixels, so at density 2 it is 80 pixels; the letters
        // are half a cell high.
        cellSize = (int) (40 * getResources().getDisplayMetrics().density);
        letterPaint.setTextSize(cellSize / 2f);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        final Paint linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        gridLineBackground = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                // One more line than cells is drawn in each direction so the outer border is
                // closed: a 10-row board gets 11 horizontal lines.
                for (int row = 0; row <= board.getHeight(); row++) {
                    canvas.drawLine(0, row * cellSize, getWidth(), row * cellSize, linePaint);
                }
                for (int col = 0; col <= board.getWidth(); col++) {
                    canvas.drawLine(col * cellSize, 0, col * cellSize, getHeight(), linePaint);
                }
            }
        };
        streakView = new StreakView(context, cellSize);
        addView(gridLineBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(streakView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataAdapter(Board board) {
        this.board = board;
        // Registers for later changes and applies the new board at once, since observers hear only
        // later updates.
        board.addObserver(this);
        update(board, null);
    }

    @Override
    public void update(Observable observable, Object arg) {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's limits: a 12-column, 10-row board with 80-pixel cells measures
        // exactly 960 by 800, and the initial empty board measures 0 by 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(board.getWidth() * cellSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(board.getHeight() * cellSize, MeasureSpec.EXACTLY));
    }

    /**
     * The letters are drawn over the grid lines and the word lines.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int row = 0; row < board.getHeight(); row++) {
            for (int col = 0; col < board.getWidth(); col++) {
                // The baseline sits at 0.7 of the cell, which with half-cell text places the
                // centred letter near the middle of its cell.
                canvas.drawText(String.valueOf(board.charAt(row, col)), (col + 0.5f) * cellSize,
                        (row + 0.7f) * cellSize, letterPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!streakView.interactive) {
            return false;
        }
        // Touch points are clamped to the board, so dragging past an edge keeps selecting the edge
        // row or column.
        int row = Math.max(0, Math.min((int) (event.getY() / cellSize), board.getHeight() - 1));
        int col = Math.max(0, Math.min((int) (event.getX() / cellSize), board.getWidth() - 1));
        Point cell = new Point(row, col);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                highlight = new Highlights.Highlight(cell, cell, 0);
                listener.onLetterSelected(highlight, letters());
                selectionLine = GamePlayActivity.converter.convert(highlight);
                addStreak(selectionLine);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is taken only when the touched cell lies in one of the straight
                // directions from the start; otherwise the end stays where it was. The old
                // selection line is removed before the new one is added, so a single line follows
                // the finger.
                if (Direction.between(highlight.start, cell) != Direction.NONE) {
                    highlight.end = cell;
                    clearSelection();
                    selectionLine = GamePlayActivity.converter.convert(highlight);
                    addStreak(selectionLine);
                    listener.onSelectionChanged(highlight, letters());
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release hands the letters and the highlight to the view model, which decides
                // whether a word was found; the selection line stays in the streak view.
                GameSession.currentActivity.viewModel.answerWord(letters(), highlight);
                break;
        }
        return true;
    }

    /**
     * The letters under the selection, from its start to its end.
     */
    private String letters() {
        Direction direction = Direction.between(highlight.start, highlight.end);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < GameUtils.chebyshevDistance(highlight.start, highlight.end); i++) {
            // The row moves by the direction's dy and the column by its dx, one step per i from
            // the start cell, for i below the Chebyshev distance between the ends.
            letters.append(board.charAt(highlight.start.x + i * direction.dy, highlight.start.y + i * direction.dx));
        }
        return letters.toString();
    }

    public View getGridLineBackground() {
        return gridLineBackground;
    }

    public StreakView getStreakView() {
        return streakView;
    }

    public void setOnLetterSelectionListener(OnLetterSelectionListener listener) {
        this.listener = listener;
    }

    public void addStreak(StreakView.StreakLine line) {
        streakView.lines.add(line);
        streakView.invalidate();
    }

    /**
     * Removes the line of the last selection.
     */
    public void clearSelection() {
        // Removes the line object held in selectionLine; StreakLine does not override equals, so
        // only that instance is removed.
        streakView.lines.remove(selectionLine);
        streakView.invalidate();
    }

    public void scale(float scaleX, float scaleY) {
        setScaleX(scaleX);
        setScaleY(scaleY);
    }

    public interface OnLetterSelectionListener {
        void onLetterSelected(Highlights.Highlight highlight, String letters);

        void onSelectionChanged(Highlights.Highlight highlight, String letters);
    }
}
