/*
 * A dialog in the SDK's Dialog style that holds the real-name form. Subclasses pass their own
 * layout, which must contain the et_name, et_id, btn_ok and btn_cancel views. Callers label and
 * wire the two buttons with setOk and setCancel, then read what was typed through the two getters.
 */
package com.velsavex.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velsavex.R;

/**
 * The real-name form: a name field, an ID-number field, and an OK and a cancel button.
 */
public class DialogEdit extends Dialog {
    private final EditText userName;
    private final EditText userId;

    public DialogEdit(Context context) {
        this(context, R.layout.dialog_edit);
    }

    protected DialogEdit(Context context, int layout) {
        super(context, R.style.Dialog);
        setContentView(layout);
        userName = findViewById(R.id.et_name);
        userId = findViewById(R.id.et_id);
    }

    public void setOk(String text, View.OnClickListener listener) {
        setButton(R.id.btn_ok, text, listener);
    }

    public void setCancel(String text, View.OnClickListener listener) {
        setButton(R.id.btn_cancel, text, listener);
    }

    /**
     * Looks the button up on each call, so a layout without that id fails here with a
     * NullPointerException.
     */
    private void setButton(int id, String text, View.OnClickListener listener) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public String getDialogUserName() {
        return userName.getText().toString();
    }

    public String getDialogUserId() {
        return userId.getText().toString();
    }
}
