/*
 * Launcher activity that sets its layout and adds the home fragment to the container, but only on
 * a fresh start, because after recreation the fragment manager restores the fragment.
 */
package com.renvenia.wordgame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvenia.wordgame.ui.home.HomeFragment;

/**
 * The launcher: shows the home screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }
}
