/*
 * Application that builds the shared AppComponent once in onCreate; screens reach it by casting
 * getApplication and calling getComponent.
 */
package com.renvenia.wordgame;

import android.app.Application;

import app.game.puzzle.di.component.AppComponent;

public class WordSearchApp extends Application {

    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(this);
    }

    public AppComponent getComponent() {
        return component;
    }
}
