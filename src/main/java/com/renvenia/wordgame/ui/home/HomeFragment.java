/*
 * Home screen where the player picks a square board size and, possibly after an interstitial ad,
 * opens the game with that size for both rows and columns. onCreateView gets or creates the
 * HomeViewModel from the fragment's view model store, inflates the layout, requests a banner and
 * an interstitial, hooks up the four size buttons and binds the view model's title to a text view.
 * onClick stores the size and calls startGame, which either shows a loaded interstitial or
 * launches GamePlayActivity. When the ad closes, the listener requests another ad and calls
 * startGame again with the stored size.
 */
package com.renvenia.wordgame.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStore;

import app.game.puzzle.home.model.HomeViewModel;

import com.renvenia.wordgame.R;
import com.renvenia.wordgame.features.view.GamePlayActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeFragment extends Fragment implements View.OnClickListener {

    public InterstitialAd interstitialAd;
    public AdView adView;
    public int selectedSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Looks up or creates the view model in this fragment's view model store
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        // The factory builds view models with the application that checkApplication returns for
        // the activity.
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(ViewModelProviders.checkApplication(activity));
        ViewModelStore store = getViewModelStore();
        String canonicalName = HomeViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key format ViewModelProvider uses for a default get(), so both lookups
        // find the same stored model.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedModel = store.map.get(key);
        // A stored model is reused only if it is a HomeViewModel. Otherwise a new one replaces it,
        // and onCleared() is called on the replaced one.
        if (!HomeViewModel.class.isInstance(storedModel)) {
            // A keyed factory also receives the key.
            storedModel = factory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) factory).create(key, HomeViewModel.class) : factory.create(HomeViewModel.class);
            ViewModel previous = store.map.put(key, storedModel);
            if (previous != null) {
                previous.onCleared();
            }
        }
        // Safe to cast: the check above either found a HomeViewModel or stored a new one.
        HomeViewModel homeViewModel = (HomeViewModel) storedModel;
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final TextView textView = root.findViewById(R.id.text_home);

        adView = root.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once, when the view is created.
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Requested as soon as the view exists; startGame shows the ad only if this request has
        // finished loading by then.
        interstitialAd.delegate.loadAd(interstitialRequest.delegate);

        // All four size buttons share this fragment's onClick, which tells them apart by id.
        root.findViewById(R.id.easy).setOnClickListener(this);
        root.findViewById(R.id.medium).setOnClickListener(this);
        root.findViewById(R.id.difficult).setOnClickListener(this);
        root.findViewById(R.id.very_difficult).setOnClickListener(this);

        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                // A fresh request is made each time the ad is closed, before startGame runs again.
                interstitialAd.delegate.loadAd(adRequest.delegate);
                startGame(selectedSize);
            }

            @Override
            public void d() {
            }
        });

        // The fragment is the lifecycle owner, so title updates reach the text view only while the
        // fragment is active.
        homeViewModel.getTitle().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String val) {
                textView.setText(val);
            }
        });
        return root;
    }

    /**
     * The game launches only when interstitialAd.delegate.isLoaded() is false. Otherwise show() is
     * called, and the launch is left to the listener's onAdClosed(), which calls
     * startGame(selectedSize).
     */
    public final void startGame(int size) {
        // Showing the ad skips the launch here; the launch happens on the second call, from
        // onAdClosed.
        if (interstitialAd.delegate.isLoaded()) {
            interstitialAd.delegate.show();
        } else {
            // The hosting activity is finished before the game starts, so back from the game does
            // not return to it.
            getActivity().finish();
            Intent intent = new Intent(this.getActivity(), GamePlayActivity.class);
            // The same size goes into ROW and COL, e.g. medium gives an 8x8 board.
            intent.putExtra("com.example.wordvocab.features.view.GamePlayActivity.ROW", size);
            intent.putExtra("com.example.wordvocab.features.view.GamePlayActivity.COL", size);
            this.startActivity(intent);
        }

    }

    @Override
    public void onClick(View v) {
        int size;
        // Maps each button to a board size of 6, 8, 10 or 12; any other view id returns without
        // starting a game.
        switch(v.getId()) {
            case R.id.easy:
                size = 6;
                break;
            case R.id.medium:
                size = 8;
                break;
            case R.id.difficult:
                size = 10;
                break;
            case R.id.very_difficult:
                size = 12;
                break;
            default:
                return;
        }

        // Stored because the listener's onAdClosed() starts the game later with this size.
        this.selectedSize = size;
        startGame(size);
    }
}
