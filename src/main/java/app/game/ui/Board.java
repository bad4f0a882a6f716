package app.game.ui;

import java.util.Observable;

/**
 * An observable grid of characters.
 */
public abstract class Board extends Observable {

    /**
     * Observable only notifies after setChanged(), so subclasses must call it before
     * notifyObservers().
     */
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract char charAt(int x, int y);

}
