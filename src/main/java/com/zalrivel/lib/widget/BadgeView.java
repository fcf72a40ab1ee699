/*
 * Styles itself in the constructor as a rounded red pill with white 10sp text. Every text change
 * passes through the setText override, which keeps visibility in step with the text; setHideOnNull
 * re-runs that override on the current text. setTargetView detaches the badge first. It then
 * either joins the target's FrameLayout parent or swaps a new FrameLayout into the target's slot.
 * Placement lives only in the badge's FrameLayout.LayoutParams, which the gravity and margin
 * methods cast, change and set back.
 */
package com.zalrivel.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red count drawn over a target view. setTargetView puts the target and the badge in one
 * FrameLayout; the badge sits at getBadgeGravity with the margins of setBadgeMargin (dp). With
 * hideOnNull set, an empty text or "0" hides the badge.
 */
public class BadgeView extends AppCompatTextView {

    /**
     * Read by the setText override; Java assigns true here only after the superclass constructor
     * has returned.
     */
    private boolean hideOnNull = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // addView in setTargetView keeps these params, so the gravity and margin methods rely on
        // them staying FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        setBackground(background);
        // The superclass constructor already ran the override while hideOnNull was still false;
        // this repeat hides a badge that starts with no text.
        setText(getText());
    }

    public void setTargetView(View target) {
        // Detaching first lets a second call move the badge. A null target leaves it detached, and
        // so does a target whose parent is not a ViewGroup.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Index and params are read before removal so the wrapper takes the target's exact
            // slot: a target third in a LinearLayout with weight 1 leaves a wrapper third with
            // weight 1.
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    public int getBadgeGravity() {
        return ((FrameLayout.LayoutParams) getLayoutParams()).gravity;
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    public boolean isHideOnNull() {
        return hideOnNull;
    }

    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only the exact text "0" counts, so "00" or " 0" stays visible.
        boolean hide = hideOnNull && (TextUtils.isEmpty(text) || "0".contentEquals(text));
        setVisibility(hide ? View.GONE : View.VISIBLE);
        super.setText(text, type);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 4dp at density 2.625 gives 10.5 + 0.5 = 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
