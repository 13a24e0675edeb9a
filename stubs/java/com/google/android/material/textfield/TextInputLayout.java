// Stand-in for Material's TextInputLayout: a layout around one EditText, errors shown on it.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) editText = (EditText) child;
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    /** An empty error clears it. */
    public void setError(CharSequence error) {
        // Sets the EditText's own error, whereas TextInputLayout shows the error in a text below
        // the field.
        editText.setError(TextUtils.isEmpty(error) ? null : error);
    }
}
