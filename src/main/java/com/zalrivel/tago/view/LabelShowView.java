/*
 * A read-only list row showing a label on the left, a value on the right, an optional arrow image
 * and a bottom divider, inflated into this layout. obtainAttributes fills fields from styled
 * attributes, then initView applies them to the children. Some setters update both a view and its
 * backing field (valueText, labelColor, valueColor, backgroundColor), while others change only the
 * view. Taps on the arrow go to a listener object created with this view.
 */
package com.zalrivel.tago.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivel.lib.util.DensityUtils;
import com.zalrivel.tago.R;

/**
 * 带有标题和值的列表条目
 */

public class LabelShowView extends RelativeLayout {

    //左侧文本控件，用于显示标题或说明
    private TextView labelView;
    //右侧控件，用于显示值
    private TextView valueView;
    //底部分割线
    private View lineView;
    //主要部分
    private RelativeLayout container;
    //左侧文本内容
    private String labelText;
    //右侧值内容
    private String  valueText;
    //左侧文本颜色
    private ColorStateList labelColor;
    //右侧文本的颜色
    private ColorStateList valueColor;
    //底部分割线是否可见，默认可见
    private boolean lineVisible = true;
    //右侧箭头是否可见
    private boolean arrowVisible = true;
    // 左侧标题文本大小，默认14sp
    private int textSize = 14;
    // 右侧值文本大小，为0时与标题一致
    private int valueTextSize = 0;
    //是否为可点击状态
    private boolean clickState = true;
    //标题左侧图标
    private Drawable leftDrawable;
    //右侧箭头图标
    private Drawable arrowDrawable;
    //标题左侧内边距
    private int labelPaddingLeft = 0;
    //背景色
    private int backgroundColor;
    //右侧文本对齐方式
    private int valueGravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
    //右侧箭头按钮
    private ImageView arrowView;

    //点击右侧箭头回调
    DrawableClickListener clickListener;

    public LabelShowView(Context context) {
        this(context, null);
    }

    public LabelShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs, defStyleAttr);
        initView(context);
    }

    private void obtainAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.labelShowView, defStyleAttr, 0);
        labelText = typedArray.getString(5);
        valueText = typedArray.getString(12);
        labelColor = typedArray.getColorStateList(6);
        valueColor = typedArray.getColorStateList(10);
        // The background defaults to color1 and is applied to the inner container, not to this
        // view.
        backgroundColor = typedArray.getColor(2, getResources().getColor(R.color.color1));
        if (labelColor == null)
            labelColor = ColorStateList.valueOf(getResources().getColor(R.color.color8));
        if (valueColor == null)
            valueColor = ColorStateList.valueOf(getResources().getColor(R.color.color5));
        int textSize = typedArray.getDimensionPixelSize(9, -1);
        if (textSize != -1) {
            this.textSize = (int) DensityUtils.px2sp(context, textSize);
        }
        // A valueTextSize of 0 means the value follows the label size; any given size is converted
        // to sp for setTextSize.
        int valueTextSize = typedArray.getDimensionPixelSize(13, -1);
        if (valueTextSize != -1) {
            this.valueTextSize = (int) DensityUtils.px2sp(context, valueTextSize);
        }
        lineVisible = typedArray.getBoolean(8, true);
        arrowVisible = typedArray.getBoolean(1, true);
        leftDrawable = typedArray.getDrawable(3);
        // 0 keeps the label's padding from the layout.
        labelPaddingLeft = typedArray.getDimensionPixelSize(4, 0);
        // -1 replaces the field initializer when the attribute is absent, and initView then leaves
        // the layout's gravity untouched.
        valueGravity = typedArray.getInt(11, -1);
        arrowDrawable  =typedArray.getDrawable(0);
        // Recycling returns the TypedArray to the framework's pool, so it must come after the last
        // read.
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_label_show, this);
        labelView = (TextView) view.findViewById(R.id.tv_lab);
        valueView = (TextView) view.findViewById(R.id.tv_value);
        container = (RelativeLayout) view.findViewById(R.id.rl_main);
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        lineView = (View) view.findViewById(R.id.v_hr);

        container.setBackgroundColor(backgroundColor);
        labelView.setTextColor(labelColor);
        valueView.setTextColor(valueColor);
        labelView.setTextSize(textSize);
        if(valueTextSize != 0){
            valueView.setTextSize(valueTextSize);
        }else{
            valueView.setTextSize(textSize);
        }
        labelView.setText(labelText);
        // An empty or null value keeps whatever text the inflated layout has.
        if(!TextUtils.isEmpty(valueText)){
            valueView.setText(valueText);
        }
        if (lineVisible) {
            lineView.setVisibility(VISIBLE);
        } else {
            // The divider stays INVISIBLE and keeps its space, while the arrow below becomes GONE
            // and frees its space.
            lineView.setVisibility(INVISIBLE);
        }
        if (arrowVisible) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
        if (leftDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, and a drawable's bounds
            // start empty, so they are set to its intrinsic size first.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            // This puts a 5dp gap between the icon and the label text.
            labelView.setCompoundDrawablePadding((int) DensityUtils.dp2px(getContext(),5f));
            labelView.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            labelView.setCompoundDrawables(null, null, null, null);
        }
        if (labelPaddingLeft != 0) {
            labelView.setPadding(labelPaddingLeft, labelView.getPaddingTop(), labelView.getPaddingRight(), labelView.getPaddingBottom());
        }
        if (valueGravity != -1) {
            valueView.setGravity(valueGravity);
        }
        if(arrowDrawable!=null){
            arrowView.setImageDrawable(arrowDrawable);
        }
        arrowView.setOnClickListener(new LabelShowClickListener(this));
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    /**
     * Returns the last string stored by the String setters; the SpannableString overload does not
     * update it.
     */
    public String getValueText() {
        return valueText;
    }

    public void setValueText(String value) {
        valueText = value;
        valueView.setText(valueText);
    }

    public void setValueText(String value, int valueGravity) {
        valueText = value;
        // CENTER_VERTICAL is always added, so callers pass only the horizontal part, such as
        // Gravity.LEFT.
        valueView.setGravity(valueGravity|Gravity.CENTER_VERTICAL);
        valueView.setText(valueText);
    }

    public void setValueText(SpannableString value) {
        valueView.setText(value);
    }

    public void setLableText(String label) {
        labelView.setText(label);
    }

    public void setLableTextColor(int color) {
        // The argument is a colour resource id, resolved to a ColorStateList; setValueColor, by
        // contrast, takes a colour value.
        labelColor = getResources().getColorStateList(color);
        labelView.setTextColor(labelColor);
    }

    public void setValueTextColor(int color) {
        valueColor = getResources().getColorStateList(color);
        valueView.setTextColor(valueColor);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    /**
     * Clears the value and greys the label with color4.
     */
    public void setUnClickState() {
        valueText = "";
        valueView.setText(valueText);
        labelView.setTextColor(getResources().getColor(R.color.color4));
        clickState = false;
    }

    public void setClickState() {
        labelView.setTextColor(getResources().getColor(R.color.color4));
        valueView.setTextColor(getResources().getColor(R.color.color4));
        clickState = true;
    }

    /**
     * The argument is a colour resource id, and the divider is made visible even if it was hidden.
     */
    public void setLineColor(int color) {
        lineView.setVisibility(View.VISIBLE);
        lineView.setBackgroundColor(getResources().getColor(color));
    }

    public void setBackGroudColor(int color) {
        backgroundColor = getResources().getColor(color);
        container.setBackgroundColor(backgroundColor);
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setArrowVisible(int visible) {
        arrowView.setVisibility(visible);
    }

    public void setDrawableClickLinstener(DrawableClickListener callback) {
        this.clickListener = callback;
    }

    /**
     * The size is in sp and replaces any separate value size.
     */
    public void setTextSize(int size) {
        labelView.setTextSize(size);
        valueView.setTextSize(size);
    }

    public interface DrawableClickListener {
        void onDrawableClick();
    }
}
