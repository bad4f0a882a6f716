/*
 * Builds the finished-game screen in code: it loads the game whose id the intent carries, shows
 * its word count and duration, and adds a row that GameUtils fills with rotating stars.
 */
package com.renvenia.wordgame.features.view;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.game.core.GameUtils;
import app.game.puzzle.session.GameSession;

import com.renvenia.wordgame.WordSearchApp;

/**
 * Shows the result of a finished game: its word count and duration.
 */
public class GameOverActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sender must use this exact extra key; a missing extra gives id 0.
        int id = getIntent().getIntExtra("com.paperplanes.wordsearch.presentation.ui.activity.GameOverActivity", 0);
        GameSession session = ((WordSearchApp) getApplication()).getComponent().database.load(id);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView result = new TextView(this);
        // formatElapsedTime reads the duration as seconds, so 125 shows as 02:05; the count covers
        // every listed word of the game.
        result.setText("Words: " + session.cells.size() + "\nDuration: " + DateUtils.formatElapsedTime(session.duration));
        layout.addView(result);
        LinearLayout stars = new LinearLayout(this);
        layout.addView(stars);
        GameUtils.addRotatingStars(stars, this);
        setContentView(layout);
    }
}
