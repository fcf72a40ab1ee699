/*
 * Holds the four view references of one bank card row and the BrandInfo item shown in it. A
 * subclass fills the views through the constructor and turns item into images, text and
 * visibility.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.model.BrandInfo;

public abstract class BankCardItemBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final ImageView arrowImage;

  public final RelativeLayout container;

  public final TextView summaryText;

  protected BrandInfo item;

  protected BankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ImageView arrowImage, RelativeLayout container, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.container = container;
    this.summaryText = summaryText;
  }
}
