package com.renvenia.wordgame;

import android.os.Bundle;

import b.a.k.m;

import com.renvenia.wordgame.ui.home.HomeFragment;

/**
 * The launcher: shows the home screen.
 */
public class MainActivity extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }
}
