/*
 * Bridges a ClickAction to View.OnClickListener, handing the clicked view directly to the wrapped
 * action on each click.
 */
package app.game.ui;

import android.view.View;

public class ViewForwardingClickListener implements View.OnClickListener {

    public final DialogManager.ClickAction listener;

    public ViewForwardingClickListener(DialogManager manager, DialogManager.ClickAction listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
