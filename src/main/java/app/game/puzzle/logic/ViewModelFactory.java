package app.game.puzzle.logic;

import b.n.u;
import b.n.v;

import app.game.puzzle.di.component.AppComponent;
import app.game.puzzle.logic.viewmodel.GameViewModel;

public class ViewModelFactory implements v.b_2 {

    public final AppComponent component;

    public ViewModelFactory(AppComponent component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends u> T a(Class<T> modelClass) {
        return (T) new GameViewModel(component.database, component.words);
    }
}
