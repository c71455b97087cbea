/*
 * An EditText subclass whose four constructors each hand their arguments to EditText and then call
 * a shared init method that has an empty body.
 */
package com.brilalin.main.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Implementation of a custom {@link EditText} class
 */

@SuppressLint("AppCompatCustomView")
public class CustomEdittext extends EditText {

    public CustomEdittext(Context context) {
        super(context);
        init();
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The four-argument EditText constructor exists only from API 21; TargetApi silences the lint
     * check but adds no runtime guard, so callers must check the SDK level themselves.
     */
    @TargetApi(21)
    public CustomEdittext(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

}
