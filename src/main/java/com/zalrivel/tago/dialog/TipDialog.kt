/*
 * Shows a tip dialog with an optional title, optional content text and a single button, all set
 * through the nested Builder. Builder collects values with fluent setters, and build passes the
 * Builder itself to the constructor. The init block then applies those values to views from the
 * dialog_tip layout. Button clicks go to a DialogActionClickListener built from the same Builder.
 */
package com.zalrivel.tago.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.zalrivel.tago.R

class TipDialog(builder: Builder) : BaseDialog(builder.context) {

    /**
     * This block runs after BaseDialog's constructor, and the lookups assume the dialog_tip views
     * are already in place by then.
     */
    init {
        // TextUtils.isEmpty treats null and empty text alike, so in either case the title view is
        // hidden.
        if (TextUtils.isEmpty(builder.title)) {
            findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_tip).text = builder.title
        }
        findViewById<Button>(R.id.btn_dialog_cancel).text = builder.confirmText
        findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener(
            DialogActionClickListener(
                builder
            )
        )
        if (!TextUtils.isEmpty(builder.content)) {
            findViewById<TextView>(R.id.tv_dialog_content).text = builder.content
        } else {
            findViewById<TextView>(R.id.tv_dialog_content).visibility = View.GONE
        }
        // Zero means unset for both fields: textColor is a colour resource id resolved through
        // resources, and a gravity of 0 leaves the layout's own gravity.
        if (builder.textColor != 0) {
            findViewById<TextView>(R.id.tv_dialog_content).setTextColor(
                context.resources.getColor(
                    builder.textColor
                )
            )
        }
        if (builder.gravity != 0) {
            findViewById<TextView>(R.id.tv_dialog_content).gravity = builder.gravity
        }
    }

    override fun createContentView(): View {
        return inflater.inflate(R.layout.dialog_tip, null)
    }

    class Builder(val context: Context) {
        var title: CharSequence? = null
            private set
        var confirmText: CharSequence? = null
            private set
        var content: CharSequence? = null
            private set
        var listener: ActionListener? = null
            private set
        private var hasListener = false
        /**
         * build stores the dialog here so code holding the Builder can reach it; each build call
         * creates a new dialog and replaces this reference.
         */
        var dialog: TipDialog? = null
            private set
        var textColor: Int = 0
            private set
        var gravity: Int = 0
            private set

        fun setTitle(text: CharSequence): Builder {
            title = text
            return this
        }

        fun setContent(text: CharSequence): Builder {
            content = text
            return this
        }

        /**
         * Sets the button text and listener together; without this call, confirmText and listener
         * stay null.
         */
        fun setConfirm(
            text: CharSequence,
            listener: ActionListener
        ): Builder {
            this.confirmText = text
            this.listener = listener
            hasListener = true
            return this
        }

        fun build(): TipDialog {
            dialog = TipDialog(this)
            return dialog!!
        }
    }
}
