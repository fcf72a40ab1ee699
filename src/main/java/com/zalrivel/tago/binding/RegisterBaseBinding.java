/*
 * Holds the register screen's views and its RegisterViewModel, for RegisterBinding to fill and
 * bind. Each view arrives located and cast through the constructor and is kept in a public final
 * field. The view model stays null until the subclass's setViewModel sets it.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.widget.VerificationCodeButton;
import com.zalrivel.tago.viewmodel.RegisterViewModel;

public abstract class RegisterBaseBinding extends ViewDataBinding {

    /**
     * Read by the three field watchers as well as by RegisterBinding, and each of them copies it
     * into a local before use.
     */
    protected RegisterViewModel viewModel;
    // views
    public final Button registerButton;
    public final VerificationCodeButton btnVerificationCode;
    public final CheckBox agreementCheckBox;
    public final LinearLayout inputLayout;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final LinearLayout agreementLayout;
    public final TextView shortcutPayTxt;
    public final RelativeLayout passwordLayout;

    /**
     * RegisterBinding passes 3 here, one for each text field. The arguments must follow this
     * order: the three EditText parameters share a type, so a swap would still compile but would
     * wire the wrong view.
     */
    protected RegisterBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button registerButton
            , VerificationCodeButton btnVerificationCode
            , CheckBox agreementCheckBox
            , LinearLayout inputLayout
            , EditText firstEditText
            , EditText secondEditText
            , EditText thirdEditText
            , LinearLayout agreementLayout, TextView shortcutPayTxt, RelativeLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.btnVerificationCode = btnVerificationCode;
        this.agreementCheckBox = agreementCheckBox;
        this.inputLayout = inputLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.agreementLayout = agreementLayout;
        this.shortcutPayTxt = shortcutPayTxt;
        this.passwordLayout = passwordLayout;
    }
}
