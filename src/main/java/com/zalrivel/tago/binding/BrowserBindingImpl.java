/*
 * Maps the browser layout's views by id and offers a view model slot that drives no bindings. All
 * eight child views are found through sViewsWithIds, so the root is the only tagged view.
 * executeBindings only clears the dirty bits, because nothing in the layout reads a variable.
 * hasPendingBindings reports true between invalidateAll and the next pass, then false.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.tago.R;
import com.zalrivel.tago.web.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowserBindingImpl extends BrowserBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids fill slots 1 to 8 and slot 0 is left for the root, hence the array size of 9 in
    // mapBindings.
    sViewsWithIds.put(R.id.rl_content1, 1);
    sViewsWithIds.put(R.id.btn_left1, 2);
    sViewsWithIds.put(R.id.tv_title1, 3);
    sViewsWithIds.put(R.id.btn_right1, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.fl_contain, 6);
    sViewsWithIds.put(R.id.browser_web, 7);
    sViewsWithIds.put(R.id.browser_progress, 8);
  }
  private final LinearLayout mboundView0;

  public BrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[8]
        , (X5WebView) bindings[7]
        , (Button) bindings[2]
        , (Button) bindings[4]
        , (FrameLayout) bindings[6]
        , (SmartRefreshLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root carries a binding tag here, so only its tag is reset before the root tag is
    // set.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit, and it is the only flag this binding ever sets.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 3 is routed to setViewModel; other ids return false.
    if (3 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds nothing from the view model, so no rebind is requested
  public void setViewModel(BaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is all this pass does, which makes hasPendingBindings
    // return false afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
    flag mapping end*/
}
