package com.renvenia.wordgame.ui.home;

import a.a.a.a.a_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.k.a.d_2;
import b.n.q;
import b.n.u;
import b.n.v;
import b.n.w;

import c.c.b.a.a.b_2;
import c.c.b.a.a.h_2;

import app.game.puzzle.home.model.HomeViewModel;

import com.renvenia.wordgame.R;
import com.renvenia.wordgame.features.view.GamePlayActivity;
import com.google.android.gms.ads.AdView;

public class HomeFragment extends d_2 implements View.OnClickListener {

    public h_2 interstitialAd;
    public AdView adView;
    public int selectedSize;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Looks up or creates the view model in this fragment's view model store
        b.k.a.e_2 activity = m();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        v.b_2 factory = v.a_2.a(a_2.a(activity));
        w store = j();
        String canonicalName = HomeViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be formed.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key joins a fixed prefix with the class's canonical name, so a store holds one
        // HomeViewModel under that key.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        u storedModel = store.a.get(key);
        // A stored model is reused only if it is a HomeViewModel. Otherwise a new one replaces it,
        // and b() is called on the replaced one.
        if (!HomeViewModel.class.isInstance(storedModel)) {
            // A v.c_2 factory also receives the key.
            storedModel = factory instanceof v.c_2 ? ((v.c_2) factory).a(key, HomeViewModel.class) : factory.a(HomeViewModel.class);
            u previous = store.a.put(key, storedModel);
            if (previous != null) {
                previous.b();
            }
        }
        HomeViewModel homeViewModel = (HomeViewModel) storedModel;
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final TextView textView = root.findViewById(R.id.text_home);

        adView = root.findViewById(R.id.adView);

        c.c.b.a.a.d_2 adRequest = new c.c.b.a.a.d_2.a_2().a();
        adView.a(adRequest);

        interstitialAd = new h_2(m());
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

        c.c.b.a.a.d_2 adRequest1 = new c.c.b.a.a.d_2.a_2().a();
        interstitialAd.a.a(adRequest1.a);

        root.findViewById(R.id.easy).setOnClickListener(this);
        root.findViewById(R.id.medium).setOnClickListener(this);
        root.findViewById(R.id.difficult).setOnClickListener(this);
        root.findViewById(R.id.very_difficult).setOnClickListener(this);

        this.interstitialAd.a(new b_2() {
            @Override
            public void a() {
                c.c.b.a.a.d_2 adRequest = new c.c.b.a.a.d_2.a_2().a();
                // A fresh request is made each time a() fires, before startGame runs again.
                interstitialAd.a.a(adRequest.a);
                startGame(selectedSize);
            }

            @Override
            public void d() {
            }
        });

        homeViewModel.getTitle().a(this, new q() {
            @Override
            public void a(Object val) {
                textView.setText((String) val);
            }
        });
        return root;
    }

    /**
     * The game launches only when interstitialAd.a.b() is false. Otherwise c() is called, and the
     * launch is left to the listener's a() callback, which calls startGame(selectedSize).
     */
    public final void startGame(int size) {
        if (interstitialAd.a.b()) {
            interstitialAd.a.c();
        } else {
            // The hosting activity is finished first, so going back from the game does not return
            // here.
            m().finish();
            Intent intent = new Intent(this.m(), GamePlayActivity.class);
            // The same size goes into ROW and COL, so every game grid is square. These keys must
            // match the ones GamePlayActivity reads.
            intent.putExtra("com.example.wordvocab.features.view.GamePlayActivity.ROW", size);
            intent.putExtra("com.example.wordvocab.features.view.GamePlayActivity.COL", size);
            this.a(intent);
        }

    }

    @Override
    public void onClick(View v) {
        int size;
        // Grid sides are 6, 8, 10 and 12; other view ids are ignored.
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

        // Stored because the listener's a() callback starts the game later with this size.
        this.selectedSize = size;
        startGame(size);
    }
}
