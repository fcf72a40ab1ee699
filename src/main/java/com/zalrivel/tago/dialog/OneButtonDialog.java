/*
 * Dialog built from dialog_one_btn_layout with no title bar. It exposes setters for the message,
 * the button's text resource and the button's click listener. The one-argument constructor applies
 * R.style.customDialog.
 */
package com.zalrivel.tago.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivel.tago.R;

/**
 * 此对话框仅有一个按钮以提供点击监听。
 */
public class OneButtonDialog extends Dialog {
    private TextView titleView, messageView;
    private Button positiveButton;

    public OneButtonDialog(Context context) {
        this(context, R.style.customDialog);
    }

    private void initViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_one_btn_layout, null);
        // The window feature has to be requested before setContentView or Android throws, so these
        // two calls cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Views are looked up only after the content view is set, because findViewById returns
        // null before that.
        titleView = (TextView)findViewById(R.id.title);
        messageView = (TextView)findViewById(R.id.msg);
        positiveButton = (Button)findViewById(R.id.positiveButton);
    }

    public OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    public void setButtonText(int resId) {
        // Takes a string resource id, not a literal string.
        positiveButton.setText(resId);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

}
