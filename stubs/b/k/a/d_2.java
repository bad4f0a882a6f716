package b.k.a;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.n.k;
import b.n.w;

/**
 * Replacement for the support library's fragment (shrunk name): its view comes from
 * a(LayoutInflater, ViewGroup, Bundle), and it keeps a view model store.
 */
public class d_2 extends Fragment implements k {

    public final w viewModelStore = new w();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public e_2 m() {
        return (e_2) getActivity();
    }

    public w j() {
        return viewModelStore;
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
