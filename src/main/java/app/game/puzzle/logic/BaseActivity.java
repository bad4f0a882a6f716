package app.game.puzzle.logic;

import b.a.k.m;

public class BaseActivity extends m {

    public Settings settings;

    public Settings getSettings() {
        return settings;
    }
}
