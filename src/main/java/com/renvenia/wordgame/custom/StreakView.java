/*
 * Draws a list of coloured lines given in cell units, scaling each end point by the cell size.
 * LetterBoard adds and removes the lines and reads the interactive flag to decide whether to
 * handle touches.
 */
package com.renvenia.wordgame.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.game.core.vector.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the lines over the words on the board.
 */
public class StreakView extends View {

    public final List<StreakLine> lines = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int cellSize;
    public boolean enableOverrideColor;
    public int overrideColor;
    public boolean interactive = true;

    public StreakView(Context context, int cellSize) {
        super(context);
        this.cellSize = cellSize;
        // The stroke is 0.8 of a cell wide with round caps, so with 80-pixel cells the lines are
        // 64 pixels thick and rounded past their end centres.
        paint.setStrokeWidth(cellSize * 0.8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setEnableOverrideStreakLineColor(boolean enable) {
        enableOverrideColor = enable;
    }

    public void setOverrideStreakLineColor(int color) {
        overrideColor = color;
    }

    /**
     * False: the board ignores touches.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines draw in list order, so a later line covers an earlier one where they cross.
        for (StreakLine line : lines) {
            // When the override is enabled, every line takes overrideColor, which is 0 until set;
            // the setters do not invalidate, so changes show on the next draw.
            paint.setColor(enableOverrideColor ? overrideColor : line.color);
            canvas.drawLine(line.start.x * cellSize, line.start.y * cellSize,
                    line.end.x * cellSize, line.end.y * cellSize, paint);
        }
    }

    /**
     * A line between two cell centres, in cell units (x to the right, y down).
     */
    public static class StreakLine {
        public final Vector2 start;
        public final Vector2 end;
        public final int color;

        public StreakLine(Vector2 start, Vector2 end, int color) {
            this.start = start;
            this.end = end;
            this.color = color;
        }
    }
}
