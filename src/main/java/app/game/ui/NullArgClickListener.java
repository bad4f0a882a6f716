/*
 * Adapts a ClickAction to View.OnClickListener but calls it with null, so the action never
 * receives the clicked view.
 */
package app.game.ui;

import android.view.View;

public class NullArgClickListener implements View.OnClickListener {

    public final DialogManager.ClickAction listener;

    public NullArgClickListener(DialogManager manager, DialogManager.ClickAction listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(null);
    }
}
