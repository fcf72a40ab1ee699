/*
 * A DataBinderMapper that resolves no layouts and names no binding ids: both getDataBinder forms
 * return null, and convertBrIdToString does too.
 */
package com.zalrivel.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binder mapper of the base library, which the app's mapper lists as a dependency. The library has
 * no bound layouts and no binding variables of its own, so it maps nothing.
 */
public class LibBindingMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returning null tells a merged mapper that this one has no binding for layoutId, so the
        // lookup goes on to the other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
