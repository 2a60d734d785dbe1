package com.velsavex.common;

import android.content.Context;

import com.velsavex.R;

/**
 * The real-name form laid out in one row, for landscape screens.
 */
public class AcrossDialogEdit extends DialogEdit {
    public AcrossDialogEdit(Context context) {
        super(context, R.layout.dialog_edit_across);
    }
}
