/*
 * Fragment counterpart of BaseActivity. onCreateView reads the arguments, gets a fragment-scoped
 * view model and inflates the bound layout; onViewCreated ties the layout's LiveData to the view
 * lifecycle, relays the loading flag to the host activity's dialog, runs the hooks and opens the
 * bus subscription, which onDestroyView closes. The view model outlives its views, so it may see
 * several register and remove pairs.
 */
package com.zalrivel.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment bound to a layout and a view model. onCreateView runs readArguments, createViewModel
 * and inflates getLayoutId; once the view exists: initData, initView, observeViewModel, then
 * viewModel.registerRxBus (removeRxBus when the view goes).
 */
public abstract class BaseBindingFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public V binding;
    public VM viewModel;

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model (3 is "viewModel").
     */
    public int getVariableId() {
        return 3;
    }

    public int getPageType() {
        return 0;
    }

    public int getColumnCount() {
        return 1;
    }

    protected void readArguments() {
    }

    /**
     * The view model of the class's VM type, kept by this fragment.
     */
    protected VM createViewModel() {
        // Scoped to this fragment rather than its activity, so two fragments of the same class get
        // separate view models.
        return new ViewModelProvider(this).get(BaseActivity.<VM>viewModelClass(getClass()));
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void observeViewModel() {
    }

    /**
     * Shown through the host activity's loading indicator.
     */
    protected void showLoading() {
        // A host that is not a BaseActivity shows no loading indicator; after detach, getActivity
        // is null and also fails the instanceof check.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).showLoading();
        }
    }

    protected void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).dismissLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before viewModel and binding are set, so it must not use them.
        readArguments();
        viewModel = createViewModel();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        binding.setVariable(getVariableId(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view lifecycle rather than the fragment's, so the layout's LiveData stops
        // updating once the view is destroyed while the fragment sits on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The fragment itself is the host, so the view model reaches the activity through
        // getActivity.
        viewModel.getUC().setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.getUC().getLoadingEvent().observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        initData();
        initView();
        observeViewModel();
        viewModel.registerRxBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.removeRxBus();
    }
}
