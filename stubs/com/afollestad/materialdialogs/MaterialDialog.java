// Stand-in for Material Dialogs 0.9.x (com.afollestad.materialdialogs), not served (0.9.6.0 needs
// the support library): a Dialog with a title, content, an optional progress bar and a list of
// items whose taps go to a ListCallback, built by MaterialDialog.Builder.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    protected final Builder builder;

    protected MaterialDialog(Builder builder) {
        // This stub uses the context's default dialog theme, while the library passes its own
        // light or dark dialog theme chosen from the builder.
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.keyListener != null) {
            setOnKeyListener(builder.keyListener);
        }
        setContentView(createView());
        if (builder.backgroundColorRes != 0 && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(color(builder.backgroundColorRes)));
        }
    }

    private View createView() {
        Context context = builder.context;
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            if (builder.titleColorRes != 0) {
                title.setTextColor(color(builder.titleColorRes));
            }
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            content.setPadding(0, pad / 2, 0, 0);
            if (builder.contentColorRes != 0) {
                content.setTextColor(color(builder.contentColorRes));
            }
            root.addView(content);
        }
        if (builder.showProgress) {
            // This stub always uses a plain ProgressBar, whose default style is an indeterminate
            // spinner, so setIndeterminate(false) and setMax show nothing. For determinate
            // progress the library shows a horizontal bar with progress numbers instead.
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(builder.progressIndeterminate);
            progress.setMax(builder.progressMax);
            if (builder.widgetColorRes != 0) {
                progress.setIndeterminateTintList(ColorStateList.valueOf(color(builder.widgetColorRes)));
            }
            root.addView(progress);
        }
        if (!builder.items.isEmpty()) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < builder.items.size(); i++) {
                CharSequence text = builder.items.get(i);
                TextView item = new TextView(context);
                item.setText(text);
                item.setTextSize(16);
                item.setPadding(0, pad / 2, 0, pad / 2);
                if (builder.itemsColorRes != 0) {
                    item.setTextColor(color(builder.itemsColorRes));
                }
                int position = i;
                item.setOnClickListener(v -> {
                    if (builder.listCallback != null) {
                        builder.listCallback.onSelection(this, v, position, text);
                    }
                    if (builder.autoDismiss) {
                        dismiss();
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            root.addView(scroll);
        }
        return root;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(builder.context, colorRes);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected final List<CharSequence> items = new ArrayList<>();
        protected ListCallback listCallback;
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected boolean showProgress;
        protected boolean progressIndeterminate;
        protected int progressMax;
        protected int titleColorRes;
        protected int contentColorRes;
        protected int itemsColorRes;
        protected int backgroundColorRes;
        protected int widgetColorRes;
        protected DialogInterface.OnKeyListener keyListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(Collection collection) {
            items.clear();
            for (Object item : collection) {
                items.add(item.toString());
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        /** false keeps the dialog open after an item is chosen. */
        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder widgetColorRes(int colorRes) {
            this.widgetColorRes = colorRes;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            this.titleColorRes = colorRes;
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            this.contentColorRes = colorRes;
            return this;
        }

        public Builder itemsColorRes(int colorRes) {
            this.itemsColorRes = colorRes;
            return this;
        }

        public Builder keyListener(DialogInterface.OnKeyListener listener) {
            this.keyListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
