/*
 * A form row made of a label, an editable value field, an optional unit or arrow text on the right
 * and a bottom divider, inflated into this layout. The constructor first reads styled attributes
 * into fields, then initView applies them to the inflated children, so the attributes decide
 * initial colours, texts, visibility, editability and input type. Later setters change the child
 * views directly. Clicks on the unit view, and on the value field when it is not editable, go to
 * listener objects that receive this view.
 */
package com.zalrivel.tago.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivel.lib.util.DensityUtils;
import com.zalrivel.tago.R;

/**
 * 带有输入框的列表条目
 */

public class LabelEditView extends RelativeLayout {

    //左侧文本控件，用于显示标题或说明
    private TextView labelView;
    //输入控件
    private EditText valueView;
    //右侧控件，用于显示单位
    private TextView unitView;
    //底部分割线
    private View lineView;
    //左侧文本内容
    private String labelText;
    //输入值内容
    private String valueText;
    //右侧单位及提示的值
    private String unitText;
    //左侧文本颜色
    private ColorStateList labelColor;
    //右侧文本的颜色
    private ColorStateList valueColor;
    //底部分割线是否可见，默认可见
    private boolean lineVisible = true;
    //右箭头按钮是否可见，默认不可见
    private boolean arrowVisible = true;
    //右箭头图标
    private Drawable arrowDrawable;
    //输入框是否默认可编辑
    private boolean valueEditable = true;
    //输入框提示信息
    private String hint;
    //输入类型（1数字，3电话，4浮点数，其他为文本）
    private int inputType;
    //文本大小，默认14sp
    private int textSize = 14;
    //点击右侧文本控件回调
    DrawableClickListener clickListener;
    // 文本输入监听
    private OnValueChangedListener valueChangedListener;

    public LabelEditView(Context context) {
        this(context, null);
    }

    public LabelEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs, defStyleAttr);
        initView(context);
    }

    private void obtainAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numbers are positions in the generated labelEditView attribute array, not named
        // constants, so they must match that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.labelEditView, defStyleAttr, 0);
        labelText = typedArray.getString(5);
        valueText = typedArray.getString(11);
        labelColor = typedArray.getColorStateList(6);
        valueColor = typedArray.getColorStateList(10);
        // Both colours fall back to color8 when the attribute is absent.
        if (labelColor == null)
            labelColor = ColorStateList.valueOf(getResources().getColor(R.color.color8));
        if (valueColor == null)
            valueColor = ColorStateList.valueOf(getResources().getColor(R.color.color8));
        // -1 marks a missing attribute. The pixel size is converted back to sp because
        // TextView.setTextSize(float) reads its argument as sp.
        int textSize = typedArray.getDimensionPixelSize(8, -1);
        if (textSize != -1) {
            this.textSize = (int) DensityUtils.px2sp(context, textSize);
        }
        lineVisible = typedArray.getBoolean(7, true);
        unitText = typedArray.getString(9);
        hint = typedArray.getString(3);
        inputType = typedArray.getInt(4, 0);
        // Without this attribute the arrow is off, whatever the field initializer holds.
        arrowVisible = typedArray.getBoolean(1, false);
        valueEditable = typedArray.getBoolean(2, true);
        arrowDrawable  =typedArray.getDrawable(0);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_label_edit, this);
        labelView = (TextView) view.findViewById(R.id.tv_lab);
        valueView = (EditText) view.findViewById(R.id.et_value);
        unitView = (TextView) view.findViewById(R.id.tv_unit);
        lineView = (View) view.findViewById(R.id.v_hr);

        labelView.setTextColor(labelColor);
        valueView.setTextColor(valueColor);
        labelView.setTextSize(textSize);
        valueView.setTextSize(textSize);
        labelView.setText(labelText);
        valueView.setText(valueText);
        valueView.setHint(hint);
        // The arrow is drawn as a compound drawable of the unit view, so that view must be shown
        // for the arrow alone even when it has no unit text.
        if (!TextUtils.isEmpty(unitText) || arrowVisible) {
            unitView.setVisibility(VISIBLE);
            unitView.setText(unitText);
            unitView.setTextColor(valueColor);
        } else {
            unitView.setVisibility(GONE);
        }
        if (lineVisible) {
            lineView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space in the layout, unlike GONE.
            lineView.setVisibility(INVISIBLE);
        }
        if (arrowDrawable != null && arrowVisible) {
            unitView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        } else if (arrowVisible && arrowDrawable == null) {
            // When the arrow is enabled without a custom drawable, the built-in gray right arrow
            // is used.
            unitView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_gray, 0);
        }
        if (!valueEditable) { //不可编辑,触发事件应该用setOnClickListener
            valueView.setFocusable(false);
            valueView.setFocusableInTouchMode(false);
            valueView.setClickable(false);
            // The field cannot take focus, so it cannot be typed into. setOnClickListener makes
            // the view clickable again, so taps still reach the listener after
            // setClickable(false).
            valueView.setOnClickListener(new LabelEditClickListener(this));
        }
        // The unit view always gets a click listener, whether or not it is visible.
        unitView.setOnClickListener(new LabelEditCallbackClickListener(this));
        updateInputType();

    }

    /**
     * Codes 1, 3 and 4 choose number, phone and decimal input; any other value, including the
     * default 0, gives plain text. This is called once from initView, so the decimal case adds a
     * single watcher, and setInputType replaces any input type set in the inflated layout.
     */
    private void updateInputType() {
        int newInputType = InputType.TYPE_CLASS_TEXT;
        switch (inputType) {
            case 1:
                newInputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case 4:
                newInputType = InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER;
                valueView.addTextChangedListener(new DecimalLimitWatcher(this));
                break;
            case 3:
                newInputType = InputType.TYPE_CLASS_PHONE;
                break;
        }
        valueView.setInputType(newInputType);
    }

    public EditText getValueView() {
        return valueView;
    }

    public String getValue() {
        // Returns the trimmed text, which is an empty string when the field holds only whitespace.
        return valueView.getText().toString().trim();
    }

    public void setDrawableClickLinstener(DrawableClickListener callback) {
        this.clickListener = callback;
    }

    public void setValueText(String value) {
        valueText = value;
        valueView.setText(valueText);
    }

    /**
     * The unit view is made visible even for an empty or null unit.
     */
    public void setUnitText(String unit) {
        unitView.setText(unit);
        unitView.setVisibility(VISIBLE);
    }

    public void setEditViewEnabled(boolean state) {
        valueView.setEnabled(state);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    public void setLableColor(int color) {
        labelView.setTextColor(color);
    }

    public void setOnValueChangedListener(OnValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    /**
     * It declares no methods, so a registered listener gets no calls through it.
     */
    public interface OnValueChangedListener {
    }

    public interface DrawableClickListener {
        void onDrawableClick();
    }

}
