/*
 * Builds a title bar with left and right buttons, a title, a badge and a background container,
 * styled from the titlelayout XML attributes at construction. Every constructor ends in the
 * three-argument one. It obtains the attributes, inflates the views in initViews, then applies the
 * attributes and recycles the TypedArray, so applyAttributes can run only once. Button taps reach
 * onClick. The right button calls its listener if one is set. The left button calls its listener,
 * or, without one, finishes the hosting Activity. Setters called after construction change text,
 * colours, drawables, visibility and listeners.
 */
package com.zalrivel.tago.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivel.tago.R;

/**
 * 控制左侧和又侧点击事件与显示样式
 */

public class TitleLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Shared no-op listener that setEmptyListener installs to make a button do nothing, which also
     * stops the left button from finishing the Activity.
     */
    public OnTitleButtonListener emptyListener = new NoOpTitleListener(this);
    private Button btnRight;
    private Button btnLeft;
    private TextView titleView;
    private RelativeLayout rainbowLayout;
    private Context context;
    private OnTitleButtonListener leftListener;
    private OnTitleButtonListener rightListener;
    /**
     * Valid only between construction and the end of applyAttributes, which recycles it.
     */
    private TypedArray typedAttributes;
    /**
     * Read from attribute index 9, default true. When false, the left button ignores clicks and
     * gets no default back drawable.
     */
    private boolean leftEnabled;
    private TextView badgeView;

    public TitleLayout(Context context) {
        this(context, null);
    }

    private void initViews() {
        inflate(context, R.layout.layout_title, this);
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
        titleView = (TextView) findViewById(R.id.tv_title);
        rainbowLayout = (RelativeLayout) findViewById(R.id.rainbow);
        badgeView = (TextView) findViewById(R.id.badge);
        bindListeners();
        // The badge gets a 15 dp rounded background in color5.
        setBadgeBackground(15, R.color.color5);
    }

    private void bindListeners() {
        // Only the right button is wired here; applyAttributes chooses the left button's listener.
        btnRight.setOnClickListener(this);
    }

    private void applyAttributes() {
        leftEnabled = typedAttributes.getBoolean(9, true);
        Drawable drawableLeft = typedAttributes.getDrawable(2);
        //获取自定义Attr的值
        if (drawableLeft != null) {
            // Compound drawables need explicit bounds before setCompoundDrawables; the intrinsic
            // size keeps the image unscaled.
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            btnLeft.setCompoundDrawables(drawableLeft, null, null, null);
        } else if (leftEnabled) {
            drawableLeft = getResources().getDrawable(R.drawable.back);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            btnLeft.setCompoundDrawablePadding(10);
            btnLeft.setCompoundDrawables(drawableLeft, null, null, null);
        }
        if (!TextUtils.isEmpty(typedAttributes.getString(3))) {
            btnLeft.setText(typedAttributes.getString(3));
            // Re-sets drawableLeft, which is null when neither a drawable nor leftEnabled applied,
            // so the text then shows alone; the colour defaults to color1.
            btnLeft.setCompoundDrawables(drawableLeft, null, null, null);
            btnLeft.setTextColor(typedAttributes.getColor(4, getResources().getColor(R.color.color1)));
        }
        Drawable drawableRight = typedAttributes.getDrawable(6);
        //获取自定义Attr的值
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            btnRight.setCompoundDrawables(null, null, drawableRight, null);
        }
        if (!TextUtils.isEmpty(typedAttributes.getString(7))) {
            btnRight.setText(typedAttributes.getString(7));
            // Right text removes any right drawable set just above.
            btnRight.setCompoundDrawables(null, null, null, null);
            btnRight.setTextColor(typedAttributes.getColor(8, getResources().getColor(R.color.color1)));
        }
        if (typedAttributes.getString(5) != null) {
            titleView.setText(typedAttributes.getString(5));
        }

        // Index 1 true hides the left button and gives it a no-op listener; otherwise the button
        // is shown and this view handles its clicks.
        if (typedAttributes.getBoolean(1, false)) {
            btnLeft.setOnClickListener(new NoOpTitleClickListener(this));
            btnLeft.setVisibility(View.INVISIBLE);
        } else {
            btnLeft.setOnClickListener(this);
            btnLeft.setVisibility(View.VISIBLE);
        }
        // The TypedArray must not be used after recycle.
        typedAttributes.recycle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                if (!leftEnabled) {
                    return;
                }
                // A set listener comes first. Without one, a visible left button finishes the
                // host, which needs the context to be an Activity, or the cast throws
                // ClassCastException.
                if (leftListener != null) {
                    leftListener.onConfirm();
                } else if (btnLeft.getVisibility() == View.VISIBLE) {
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.btn_right:
                if (rightListener != null) {
                    rightListener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes a colour resource id and resolves it here, unlike setBtnRightTextColor, which takes a
     * colour value.
     */
    public void setBackGroudColor(int bgColor) {
        rainbowLayout.setBackgroundColor(getResources().getColor(bgColor));
    }

    public void setBackGroudRes(int res) {
        rainbowLayout.setBackgroundResource(res);
    }

    public void setBadgeBackground(int cornerDp, int bgRes) {
        // Example: 15 dp at density 2 gives 30 px. The eight entries are the x and y radii of the
        // four corners, so every corner is rounded equally, with no inner cutout.
        int radius = dpToPx(cornerDp);
        float[] outerRadii = {radius, radius, radius, radius, radius, radius, radius, radius};

        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);

        ShapeDrawable dr = new ShapeDrawable(rr);
        //指定形状包含的颜色
        dr.getPaint().setColor(getResources().getColor(bgRes));
        badgeView.setBackgroundDrawable(dr);
    }

    public void setBtnLeftBackgroundResource(int res) {
        btnLeft.setBackgroundResource(res);
    }

    public void setBtnLeftBg(Drawable drawable) {
        btnLeft.setBackgroundDrawable(drawable);
    }

    public void setBtnLeftText(String msg) {
        btnLeft.setText(msg);
        // Setting the text also clears the left button's background to transparent.
        btnLeft.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    }

    public void setBtnLeftTextColor(int color) {
        btnLeft.setTextColor(getResources().getColor(color));
    }

    public void setBtnRightBackgroundResource(int res) {
        // Sets the right compound drawable rather than the background; 0 removes it.
        if (res == 0) {
            btnRight.setCompoundDrawables(null, null, null, null);
            return;
        }

        Drawable drawableRight = getResources().getDrawable(res);
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        btnRight.setCompoundDrawables(null, null, drawableRight, null);
    }

    public void setBtnRightBg(Drawable drawable) {
        btnRight.setBackgroundDrawable(drawable);
    }

    /**
     * 右键监听器
     *
     * @param rightListener
     */
    public void setBtnRightListener(OnTitleButtonListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setBtnRightText(String msg) {
        btnRight.setText(msg);
        // Setting the text also makes the right button visible.
        btnRight.setVisibility(VISIBLE);
    }

    public void setBtnRightTextColor(int color) {
        btnRight.setTextColor(color);
    }

    public void setBtnleftListener(OnTitleButtonListener listener) {
        leftListener = listener;

    }

    /**
     * 设置点击事件为空实现
     *
     * @param isLeftButtonOnClick 是否为左按钮的点击
     */
    public void setEmptyListener(boolean isLeftButtonOnClick) {
        // Installing emptyListener silences the button; for the left button it also skips the
        // Activity finish in onClick.
        if (isLeftButtonOnClick) {
            setBtnleftListener(emptyListener);
        } else {
            setBtnRightListener(emptyListener);
        }
    }

    public void setLeftBtnVisible(boolean isVisible) {
        // INVISIBLE keeps the button's space in the layout.
        btnLeft.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setRainBowAlpha( float alpha) {
        rainbowLayout.setAlpha(alpha);
    }

    public void setRightBtnVisible(boolean isVisible) {
        btnRight.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(getResources().getColor(color));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleText(int res) {
        titleView.setText(res);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // defStyle is passed as the default style attribute, so a theme style can supply values
        // the XML leaves out.
        this.typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.titlelayout, defStyle, 0);
        initViews();
        applyAttributes();
    }

    private int dpToPx(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 15 dp at density
        // 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnTitleButtonListener {

        /**
         * 设置按钮点击事件
         */
        void onConfirm();

    }


}
