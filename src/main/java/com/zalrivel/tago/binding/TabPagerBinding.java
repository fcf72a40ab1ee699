/*
 * Holds a TabLayout, a TitleLayout and a ViewPager as final public fields, plus a BaseViewModel
 * slot, for a subclass that finds the views and passes them in.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.tago.view.TitleLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    // views
    public final TabLayout tabLayout;
    public final TitleLayout titleLayout;
    public final ViewPager viewPager;
    // variables
    protected BaseViewModel viewModel;


    /**
     * Each view argument is stored in the field of the same name; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , TitleLayout titleLayout
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }


}
