/*
 * A RelativeLayout that holds a checked flag and exposes it as the state_checked drawable state,
 * so selector backgrounds follow it. setChecked is the path every change takes, toggle included.
 * It stores the value, rebuilds the drawable state, copies the value to direct Checkable children,
 * then notifies the listener.
 */
package com.zalrivel.tago.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    public interface OnCheckedChangeListener{
        void onCheckedChanged(CheckableRelativeLayout w, boolean isChecked);
    }

    /**
     * Merged into the drawable state only while checked.
     */
    private static final int[] checkedState = new int[]{android.R.attr.state_checked};

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableRelativeLayout(Context context) {
        super(context,null);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace+1);
        if (isChecked()) mergeDrawableStates(drawableState, checkedState);
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // This must follow the assignment, because onCreateDrawableState reads isChecked.
        refreshDrawableState();

        // Only direct children are updated; a Checkable nested inside a non-Checkable child is not
        // reached.
        for (int i = 0; i < getChildCount(); i++) {
            View child =  getChildAt(i);
            if (child instanceof Checkable) ((Checkable) child).setChecked(this.checked);
        }

        // The listener fires on every call, even when the value did not change.
        if (onCheckedChangeListener!=null) onCheckedChangeListener.onCheckedChanged(this,this.checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
