/*
 * Base screen that ties a data-binding layout to a view model found by reflection from the
 * subclass's type arguments. onCreate inflates the content view, gets the view model from
 * ViewModelProvider, binds it, makes the activity its host, and turns the view model's loading
 * LiveData into one shared dialog. Subclass hooks run once the binding exists, and the view
 * model's bus subscription opens at the end of onCreate and closes in onDestroy.
 */
package com.zalrivel.lib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrivel.lib.util.DialogBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen bound to a layout and a view model. onCreate runs, in order: initParams, the layout
 * (getLayoutId), the view model of the class's VM type bound as getVariableId, initData,
 * initView, observeViewModel, registerEvents, then viewModel.registerRxBus.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public V binding;
    public VM viewModel;
    /**
     * Created on the first showLoading and reused afterwards, so repeated loading events show a
     * single dialog.
     */
    private MaterialDialog loadingDialog;

    public abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model (3 is "viewModel").
     */
    public int getVariableId() {
        return 3;
    }

    public int getPageType() {
        return 0;
    }

    public int getTabCount() {
        return 0;
    }

    /**
     * Reads the intent extras; runs first.
     */
    protected void initParams() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void observeViewModel() {
    }

    protected void registerEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParams runs before the layout is inflated, so it must not touch binding or
        // viewModel, which are still null at that point.
        initParams();
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, so view model state survives rotation.
        viewModel = new ViewModelProvider(this).get(viewModelClass(getClass()));
        binding.setVariable(getVariableId(), viewModel);
        // Lets LiveData used in the layout's expressions update the views while the activity is
        // active.
        binding.setLifecycleOwner(this);
        // The view model uses this owner to start screens and to finish, so the owner has to be
        // set before any of those calls.
        viewModel.getUC().setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.getUC().getLoadingEvent().observe(this, show -> {
            // Boolean.TRUE.equals treats null as false, so a null value hides the dialog.
            if (Boolean.TRUE.equals(show)) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        initData();
        initView();
        observeViewModel();
        registerEvents();
        // Runs last, so handlers subscribed on the bus can rely on the views and data already
        // being set up.
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModel is null if onCreate stopped before the view model was obtained.
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogBuilder.createDialog(this, "加载中...", true).build();
        }
        loadingDialog.show();
    }

    protected void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void jumpTo(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public V getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * The BaseViewModel type argument given nearest to cls, or BaseViewModel itself.
     */
    @SuppressWarnings("unchecked")
    static <T extends BaseViewModel> Class<T> viewModelClass(Class<?> cls) {
        // Walks up from cls, and the first class whose generic superclass has a BaseViewModel
        // Class argument decides the result. For example, a class declared extends
        // BaseActivity<SomeBinding, SomeViewModel> yields SomeViewModel. Type variables are not
        // Class instances, so they are skipped, and a chain with no such argument falls through to
        // BaseViewModel.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<T>) arg;
                    }
                }
            }
        }
        return (Class<T>) BaseViewModel.class;
    }
}
