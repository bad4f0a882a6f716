/*
 * Click action for a dialog button on the game screen; it asks the activity's presenter to dismiss
 * the dialog with id 13.
 */
package app.game.puzzle.logic.dialog;

import android.view.View;

import app.game.ui.DialogManager;

import com.renvenia.wordgame.features.view.GamePlayActivity;

/**
 * Closes the game screen's hint dialog.
 */
public class GameDialogHandler implements DialogManager.ClickAction {

    public final GamePlayActivity activity;

    public GameDialogHandler(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.dismissDialog(13);
    }
}
