package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Replacement for the material library's floating action button: a plain button, inflatable
 * from layouts, that carries a word in place of the missing icon.
 */
public class FloatingActionButton extends Button {

    /**
     * Lacks the library's Context-only constructor.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
