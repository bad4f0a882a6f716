/*
 * Holds the home screen's title as LiveData, set once to a fixed text when the view model is
 * built.
 */
package app.game.puzzle.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public final MutableLiveData<String> title = new MutableLiveData<>();

    public HomeViewModel() {
        title.setValue("Word Search");
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }
}
