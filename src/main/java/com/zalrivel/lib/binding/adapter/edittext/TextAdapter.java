/*
 * Binds an EditText's text changes to an ObservableValue, keeping the one watcher it added per
 * view in a weak map so that a rebind removes the old watcher before adding a new one.
 * addTextChangedListener keeps every watcher added, so without this map each rebind would add one
 * more call of the command per edit.
 */
package com.zalrivel.lib.binding.adapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalrivel.lib.binding.command.ObservableValue;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text-change binding of the generated binding classes.
 */
public class TextAdapter {
    /**
     * Weak keys let an entry go away once its EditText is no longer referenced anywhere else.
     */
    private static final Map<EditText, TextWatcher> watchers = new WeakHashMap<>();

    /**
     * Each change of the text runs the command with the whole new text. The watcher replaces one
     * bound before; a null command removes it.
     */
    public static void bindTextChangedCommand(EditText editText, final ObservableValue<String> textChanged) {
        TextWatcher old = watchers.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        if (textChanged == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Called on every edit, including setText, with the full text rather than just the
                // changed range.
                textChanged.execute(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        watchers.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }
}
