/*
 * Creates view models for a ViewModelProvider: whatever class is requested, it builds a
 * GameViewModel over the component's shared database and word list and casts it to the requested
 * type.
 */
package app.game.puzzle.logic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.game.puzzle.di.component.AppComponent;
import app.game.puzzle.logic.viewmodel.GameViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory {

    public final AppComponent component;

    public ViewModelFactory(AppComponent component) {
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new GameViewModel(component.database, component.words);
    }
}
