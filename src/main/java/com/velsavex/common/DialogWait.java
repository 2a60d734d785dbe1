package com.velsavex.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.velsavex.R;

/**
 * Shown while a real-name request is on its way.
 */
public class DialogWait extends Dialog {
    public DialogWait(Context context) {
        super(context, R.style.Dialog);
        setContentView(new ProgressBar(context));
    }
}
