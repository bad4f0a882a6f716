/*
 * Checks the home screen's title, then that the medium button closes home and starts a game whose
 * intent gives an 8x8 grid. Also checks that Privacy points its web view at the policy page.
 */
package com.renvenia.wordgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvenia.wordgame.MainActivity;
import com.renvenia.wordgame.R;
import com.renvenia.wordgame.features.view.GamePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndPrivacyTest {

    @Test
    public void homeShowsTitleAndASizeButtonStartsThatGame() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Word Search", ((TextView) home.findViewById(R.id.text_home)).getText().toString());

        home.findViewById(R.id.medium).performClick();
        assertTrue(home.isFinishing());
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The recorded intent is replayed into a new GamePlayActivity, so the grid size must
        // travel in its extras; medium means 8 by 8.
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        // The grid is read only after idling, because generation completes on the main looper, as
        // the loading check in GamePlayActivityTest shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, game.gridAdapter.getHeight());
        assertEquals(8, game.gridAdapter.getWidth());
    }

    @Test
    public void privacyLoadsItsPage() {
        Privacy privacy = Robolectric.buildActivity(Privacy.class).setup().get();
        // Robolectric's web view shadow only records the URL passed to loadUrl and fetches
        // nothing.
        assertEquals("http://app.example/Privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
    }
}
