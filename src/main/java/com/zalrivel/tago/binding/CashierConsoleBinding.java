/*
 * Collects the views of a cashier screen layout into public final fields, so subclasses and
 * callers reach them without lookups, and holds a CashierConsoleViewModel in a protected field.
 * The constructor receives all the views in one fixed positional order, calls the data binding
 * base constructor, then assigns each field exactly once. Nothing here reads or changes the views
 * afterward. No setter for the view model is declared, so assigning viewModel and turning it into
 * view updates is left to subclasses. The view types mix platform widgets, ConstraintLayout
 * helpers, the expandable layout library and the app's own view classes.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.CheckableRelativeLayout;
import com.zalrivel.tago.view.RadioGridLayout;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.CashierConsoleViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class CashierConsoleBinding extends ViewDataBinding {
    // fields
    protected CashierConsoleViewModel viewModel;
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox agreeCheckBox;
    /**
     * There are four CheckableRelativeLayout fields, alongside iconView1 to iconView4 and
     * radioButton1 to radioButton4. The shared numbers are only names here; this class sets up no
     * link between these views.
     */
    @NonNull
    public final CheckableRelativeLayout checkableLayout1;
    @NonNull
    public final CheckableRelativeLayout checkableLayout2;
    @NonNull
    public final CheckableRelativeLayout checkableLayout3;
    @NonNull
    public final CheckableRelativeLayout checkableLayout4;
    /**
     * ExpandableLayout, from the expandable layout library, expands or collapses its child by
     * animating its size. These three share name parts with ivAllInstalment, ivOtherWay,
     * ivSubInstalment and with three of the RadioGridLayout fields.
     */
    @NonNull
    public final ExpandableLayout elAllInstalment;
    @NonNull
    public final ExpandableLayout elOtherWay;
    @NonNull
    public final ExpandableLayout elSubInstalment;
    /**
     * etLimit is the only EditText, so it is the one field here whose text the user can type in;
     * this binding never writes to it.
     */
    @NonNull
    public final EditText etLimit;
    /**
     * Setting visibility on a Group applies it to every referenced view during layout. A
     * visibility set directly on one of those views is overridden by the Group's own setting.
     */
    @NonNull
    public final Group groupEdit;
    @NonNull
    public final Group groupShow;
    @NonNull
    public final ImageView iconView1;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final ImageView iconView3;
    @NonNull
    public final ImageView iconView4;
    @NonNull
    public final ImageView ivAllInstalment;
    @NonNull
    public final ImageView ivOtherWay;
    @NonNull
    public final ImageView ivSubInstalment;
    @NonNull
    public final ImageView iconView8;
    @NonNull
    public final ImageView iconView9;
    /**
     * dividerView1, dividerView2 and dividerView3 are typed as plain View, so only View methods
     * are available on them without a cast.
     */
    @NonNull
    public final View dividerView1;
    @NonNull
    public final View dividerView2;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioButton radioButton4;
    /**
     * Four RadioGridLayout fields come from the app's view package; radioGridLayout4 has no
     * ExpandableLayout field sharing its name, unlike the other three.
     */
    @NonNull
    public final RadioGridLayout rglAllInstalment;
    @NonNull
    public final RadioGridLayout rgOtherWay;
    @NonNull
    public final RadioGridLayout rglSubInstalment;
    @NonNull
    public final RadioGridLayout radioGridLayout4;
    @NonNull
    public final RelativeLayout rlAllInstalment;
    @NonNull
    public final RelativeLayout relativeLayout2;
    /**
     * rlSubInstalment is typed ConstraintLayout while rlAllInstalment and relativeLayout2 are
     * RelativeLayout, so code that handles these three containers together can only treat them as
     * ViewGroup.
     */
    @NonNull
    public final ConstraintLayout rlSubInstalment;
    @NonNull
    public final TextView shortcutPayTxt;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvCancelResetTime;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvLoanLimit;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final View dividerView3;

    /**
     * Parameters are positional and many share a type; for example, fifteen of them are TextView.
     * Passing two same-typed views in swapped order compiles silently and binds each field to the
     * wrong view, so callers must supply views in exactly this parameter order.
     */
    protected CashierConsoleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleText
        , @NonNull CheckBox agreeCheckBox
        , @NonNull CheckableRelativeLayout checkableLayout1
        , @NonNull CheckableRelativeLayout checkableLayout2
        , @NonNull CheckableRelativeLayout checkableLayout3
        , @NonNull CheckableRelativeLayout checkableLayout4
        , @NonNull ExpandableLayout elAllInstalment
        , @NonNull ExpandableLayout elOtherWay
        , @NonNull ExpandableLayout elSubInstalment
        , @NonNull EditText etLimit
        , @NonNull Group groupEdit
        , @NonNull Group groupShow
        , @NonNull ImageView iconView1
        , @NonNull ImageView iconView2
        , @NonNull ImageView iconView3
        , @NonNull ImageView iconView4
        , @NonNull ImageView ivAllInstalment
        , @NonNull ImageView ivOtherWay
        , @NonNull ImageView ivSubInstalment
        , @NonNull ImageView iconView8
        , @NonNull ImageView iconView9
        , @NonNull View dividerView1
        , @NonNull View dividerView2
        , @NonNull LinearLayout llAgreement
        , @NonNull LinearLayout linearLayout2
        , @NonNull RadioButton radioButton1
        , @NonNull RadioButton radioButton2
        , @NonNull RadioButton radioButton3
        , @NonNull RadioButton radioButton4
        , @NonNull RadioGridLayout rglAllInstalment
        , @NonNull RadioGridLayout rgOtherWay
        , @NonNull RadioGridLayout rglSubInstalment
        , @NonNull RadioGridLayout radioGridLayout4
        , @NonNull RelativeLayout rlAllInstalment
        , @NonNull RelativeLayout relativeLayout2
        , @NonNull ConstraintLayout rlSubInstalment
        , @NonNull TextView shortcutPayTxt
        , @NonNull TitleLayout titleLayout
        , @NonNull TextView tvAmount
        , @NonNull TextView textView3
        , @NonNull TextView tvCancelResetTime
        , @NonNull TextView textView5
        , @NonNull TextView textView6
        , @NonNull TextView tvLoanLimit
        , @NonNull TextView textView8
        , @NonNull TextView textView9
        , @NonNull TextView textView10
        , @NonNull TextView tvOrderId
        , @NonNull TextView textView12
        , @NonNull TextView textView13
        , @NonNull TextView textView14
        , @NonNull View dividerView3
        ) {
        // The base constructor must run first. It takes localFieldCount, which ViewDataBinding
        // uses to size its table of observed fields, before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.agreeCheckBox = agreeCheckBox;
        this.checkableLayout1 = checkableLayout1;
        this.checkableLayout2 = checkableLayout2;
        this.checkableLayout3 = checkableLayout3;
        this.checkableLayout4 = checkableLayout4;
        this.elAllInstalment = elAllInstalment;
        this.elOtherWay = elOtherWay;
        this.elSubInstalment = elSubInstalment;
        this.etLimit = etLimit;
        // groupEdit and groupShow are ConstraintLayout Group views. They reference other views by id
        // rather than holding them as children.
        this.groupEdit = groupEdit;
        this.groupShow = groupShow;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.ivAllInstalment = ivAllInstalment;
        this.ivOtherWay = ivOtherWay;
        this.ivSubInstalment = ivSubInstalment;
        this.iconView8 = iconView8;
        this.iconView9 = iconView9;
        this.dividerView1 = dividerView1;
        this.dividerView2 = dividerView2;
        this.llAgreement = llAgreement;
        this.linearLayout2 = linearLayout2;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.rglAllInstalment = rglAllInstalment;
        this.rgOtherWay = rgOtherWay;
        this.rglSubInstalment = rglSubInstalment;
        this.radioGridLayout4 = radioGridLayout4;
        this.rlAllInstalment = rlAllInstalment;
        this.relativeLayout2 = relativeLayout2;
        // titleText and titleLayout are separate fields; titleText is the first constructor
        // argument and titleLayout sits between shortcutPayTxt and tvAmount.
        this.rlSubInstalment = rlSubInstalment;
        this.shortcutPayTxt = shortcutPayTxt;
        this.titleLayout = titleLayout;
        this.tvAmount = tvAmount;
        this.textView3 = textView3;
        this.tvCancelResetTime = tvCancelResetTime;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvLoanLimit = tvLoanLimit;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.tvOrderId = tvOrderId;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.dividerView3 = dividerView3;
    }
}
