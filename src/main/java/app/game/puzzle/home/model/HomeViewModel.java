package app.game.puzzle.home.model;

import b.n.p;
import b.n.u;

public class HomeViewModel extends u {

    public final p<String> title = new p<>();

    public HomeViewModel() {
        title.a("Word Search");
    }

    public p<String> getTitle() {
        return title;
    }
}
