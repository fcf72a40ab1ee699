/*
 * Shows a dialog at the bottom of the screen for picking three linked region lists in order:
 * province, then city, then county. One RecyclerView adapter holds the list and is refilled for
 * each tab. selectTab marks the tab views selected and posts a TabScrollRunnable, which swaps the
 * adapter's items and slides the indicator under the tab. Row clicks go to AddressSelectListener.
 * It reads and writes this dialog's package-visible fields and calls back with the three tab texts
 * once a county is picked. The province list must be passed to setProvinces before the dialog is
 * created, because initViews hands it to the adapter.
 */
package com.zalrivel.tago.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.adapter.AddressAdapter;
import com.zalrivel.tago.model.Region;

import java.util.List;

public class AddressPickerDialog extends Dialog implements View.OnClickListener {
    TextView provinceText;
    TextView cityText;
    TextView countryText;
    View indicatorView;
    AddressAdapter adapter;
    List<Region> provinces;
    List<Region> cities;
    List<Region> counties;
    /**
     * Codes of the chosen province and city, written by AddressSelectListener when a province or
     * city row is clicked.
     */
    String provinceCode;
    String cityCode;
    /**
     * Index of the current tab: 0 province, 1 city, 2 county. It is -1 until initViews selects tab
     * 0, and TabScrollRunnable reads it when it runs, not when it is posted.
     */
    int selectedTab = -1;
    public com.zalrivel.tago.view.AddressPickerDialog.AddressPickerCallback listener;
    private RecyclerView recyclerView;

    private LinearLayout tabLayout;
    private TextView cancelView;
    /**
     * Main-thread handler that defers the list swap and indicator move until after selectTab
     * returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    public AddressPickerDialog(Context context) {
        super(context, R.style.dialog_menu);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only notifies the callback; nothing in this method dismisses the dialog.
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up its views by id.
        setContentView(R.layout.custom_address_picker);
        initViews();
        applyWindowSize();
    }

    private void applyWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        // Height is two thirds of the display height, multiplied before dividing so integer
        // division rounds once: a 1920 px display gives 3840 / 3 = 1280, and a 1000 px display
        // gives 666.
        attributes.height = (2 * defaultDisplay.getHeight() / 3);
        attributes.width = defaultDisplay.getWidth() * 1;
        window.setAttributes(attributes);
    }

    private void bindEvents() {
        adapter.setOnItemClickListener(new AddressSelectListener(this));
        provinceText.setOnClickListener(new ProvinceTabClickListener(this));
        cityText.setOnClickListener(new CityTabClickListener(this));
        countryText.setOnClickListener(new CountryTabClickListener(this));
        cancelView.setOnClickListener(this);
    }

    /**
     * Sets the current tab and the adapter's view type at once, then posts the list swap and
     * indicator move, so those read selectedTab after this call returns.
     */
    void selectTab(int type, boolean needAnimation) {
        selectedTab = type;
        updateTabSelection(type);
        adapter.setViewType(type);
        handler.post(new TabScrollRunnable(this));
    }

    /**
     * Relies on the tab container's children being in tab order, so child i is selected exactly
     * when i equals the tab index and every other child is deselected.
     */
    private void updateTabSelection(int currentTab) {
        int count = tabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = tabLayout.getChildAt(i);
            child.setSelected(i == currentTab);
        }
    }

    /**
     * Builds, without starting, an animator set that slides the indicator's X to the new tab's X
     * while a width animator runs from the indicator's current layout width to the tab's measured
     * width. The width is written into the layout params by IndicatorWidthAnimatorListener when
     * the X animation ends.
     */
    AnimatorSet createIndicatorAnimation(TextView newTab) {
        View indicator = indicatorView;
        final ObjectAnimator xAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), newTab.getX());
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's natural
        // unconstrained width rather than its laid-out width.
        newTab.measure(0, 0);
        int w0 = layoutParams.width;
        int w1 = newTab.getMeasuredWidth();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(w0, w1);
        xAnimator.addListener(new IndicatorWidthAnimatorListener(AddressPickerDialog.this, layoutParams, newTab));
        AnimatorSet textAnimatorSet = new AnimatorSet();
        // An interpolator set on an AnimatorSet is applied to every child animator, so both
        // animations ease the same way.
        textAnimatorSet.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        textAnimatorSet.playTogether(xAnimator, widthAnimator);
        return textAnimatorSet;
    }

    /**
     * Must run after setContentView. The adapter starts on view type 0 with whatever province list
     * is held at this moment, so a null list here means an empty first fill.
     */
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        provinceText = (TextView) findViewById(R.id.tv_province);
        cityText = (TextView) findViewById(R.id.tv_city);
        countryText = (TextView) findViewById(R.id.tv_country);
        indicatorView = findViewById(R.id.indicator);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new AddressAdapter(getContext(), provinces, 0);
        recyclerView.setAdapter(adapter);
        provinceText.setVisibility(View.VISIBLE);
        selectTab(0, false);
        bindEvents();
    }

    public void setProvinces(List<Region> provinces) {
        this.provinces = provinces;
    }

    /**
     * Updates tab labels after a row of the given type is chosen. A province reveals the city tab
     * with fixed text and hides the county tab; INVISIBLE keeps its space. A city reveals the
     * county tab with the same fixed text. A county only sets its own label.
     */
    public void setTabText(int type, String data) {
        if (type == 0) {
            provinceText.setText(data);
            if (cityText.getVisibility() != View.VISIBLE) {
                cityText.setVisibility(View.VISIBLE);
            }
            cityText.setText("请选择");
            countryText.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            cityText.setText(data);
            if (countryText.getVisibility() != View.VISIBLE) {
                countryText.setVisibility(View.VISIBLE);
            }
            countryText.setText("请选择");
        } else if (type == 2) {
            countryText.setText(data);
        }
    }

    public void setListener(com.zalrivel.tago.view.AddressPickerDialog.AddressPickerCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the province, city and county tab texts, in that order, after a county row is
     * clicked; cancel is called when the cancel view is tapped.
     */
    public interface AddressPickerCallback {
        void onAddressSelected(String... values);

        void cancel();
    }
}
