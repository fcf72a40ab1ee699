package com.zalrivel.lib.binding.adapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalrivel.lib.binding.command.ObservableValue;

/**
 * Text-change binding of the generated binding classes.
 */
public class TextAdapter {
    /**
     * Each change of the text runs the command with the whole new text. A null command adds nothing.
     */
    public static void bindTextChangedCommand(EditText editText, final ObservableValue<String> textChanged) {
        if (textChanged == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                textChanged.execute(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
