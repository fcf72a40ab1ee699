/*
 * Holds typed references to the views of the loan fragment layout and the view model variable. The
 * views are a title, a pull-to-refresh container, a constraint layout, images, texts, a barrier,
 * two groups, the submit button and three clickable texts. Each is stored once in a final field.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.LoanFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LoanFragmentBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final Button submitButton;

  public final ConstraintLayout constraintLayout;

  public final Group groupNewbie;

  public final Group groupOld;

  public final ImageView imageView2;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final SmartRefreshLayout refreshLayout;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TitleLayout titleLayout;

  public final TextView tvAmount;

  public final TextView tvLable;

  /**
   * newbieHintText, oldHintText and newbieLabelText are the text views the subclass turns into
   * click targets.
   */
  public final TextView newbieHintText;

  public final TextView oldHintText;

  public final TextView newbieLabelText;

  /**
   * Null until setViewModel; with null, every command the subclass binds is null.
   */
  protected LoanFragmentViewModel viewModel;

  /**
   * Parameter order must match the subclass call exactly. Many neighbours share a type, such as
   * the TextView and ImageView runs, so a swap would still compile yet point at the wrong widgets.
   */
  protected LoanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button submitButton, ConstraintLayout constraintLayout, Group groupNewbie,
      Group groupOld, ImageView imageView2, ImageView imageView4, ImageView imageView5,
      SmartRefreshLayout refreshLayout, TextView textView, TextView textView2, TextView textView3,
      TitleLayout titleLayout, TextView tvAmount, TextView tvLable, TextView newbieHintText,
      TextView oldHintText, TextView newbieLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.constraintLayout = constraintLayout;
    this.groupNewbie = groupNewbie;
    this.groupOld = groupOld;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvLable = tvLable;
    this.newbieHintText = newbieHintText;
    this.oldHintText = oldHintText;
    this.newbieLabelText = newbieLabelText;
  }
}
