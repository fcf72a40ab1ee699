/*
 * Binds a BrandInfo to a card row. setItem stores the item, marks it dirty and asks for a rebind;
 * executeBindings later reads the logo, image and summary and pushes them into the views. Dirty
 * bits record what changed: 0x1 for a new item and 0x2 for a full refresh. Both are read and
 * written under the instance lock, because setters and the binding pass may run at different
 * times. The row watches no observable fields, so a change inside an existing item only shows
 * after setItem or invalidateAll.
 */
package com.zalrivel.tago.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.lib.binding.adapter.image.ImageBindingUtils;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.BrandInfo;

public class BankCardItemBindingImpl extends BankCardItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the container is found by id, in slot 4. Slots 1 to 3 are the tagged bound views and
    // slot 0 is the root, which gives the array size of 5 passed to mapBindings.
    sViewsWithIds.put(R.id.relative, 4);
  }
  private final ConstraintLayout mboundView0;

  public BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[3]
        );
    // Once mapBindings has placed the views, their layout-assigned tags are no longer needed, so
    // they are reset to null.
    this.logoImage.setTag(null);
    this.arrowImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.summaryText.setTag(null);
    setRootTag(root);
    // The constructor ends with a full refresh so the first pass runs with a null item: both
    // images get a null url and the summary is hidden.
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the only one this layout takes; any other id returns false and leaves the
    // binding unchanged.
    if (4 == variableId) {
      setItem((BrandInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(BrandInfo item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemLogoUrl = null;
    String itemImageUrl = null;
    BrandInfo item = this.item;
    int itemSummaryVisibility = 0;
    String itemSummary = null;

    // Mask 0x3 covers both a new item and a full refresh, so either one recomputes all four
    // values.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every value stays null, so the summary counts as empty.
        if (item != null) {
            // read item.imageUrl
            itemImageUrl = item.getImageUrl();
            // read item.summary
            itemSummary = item.getSummary();
            // read item.logoUrl
            itemLogoUrl = item.getLogoUrl();
        }


        // read TextUtils.isEmpty(item.summary)
        boolean itemSummaryEmpty = TextUtils.isEmpty(itemSummary);
        // An empty or null summary hides the text with View.GONE, while any non-empty summary,
        // such as "Gold card", shows it with View.VISIBLE.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemSummaryEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read TextUtils.isEmpty(item.summary) ? View.GONE : View.VISIBLE
        itemSummaryVisibility = itemSummaryEmpty ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The logo is loaded from getLogoUrl and the arrow image from getImageUrl. The summary
        // text is set even when it is about to be hidden.
        ImageBindingUtils.load(this.logoImage, itemLogoUrl, 0);
        ImageBindingUtils.load(this.arrowImage, itemImageUrl, 0);
        TextViewBindingAdapter.setText(this.summaryText, itemSummary);
        this.summaryText.setVisibility(itemSummaryVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
