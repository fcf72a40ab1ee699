/*
 * Holds the nine form views and the current BasicInfoViewModel for BasicInfoBindingImpl, which
 * maps the views from the layout, passes them to this constructor and binds them. The view fields
 * are final and set once; only viewModel changes afterwards.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.LabelEditView;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.viewmodel.BasicInfoViewModel;

/**
 * Views of the basic information form (activity_basic_info): contact name and phone, relation
 * picker, the user's name and id card, and the submit button.
 */
public abstract class BasicInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnCode;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final LabelEditView nameField;
    @NonNull
    public final LabelEditView idCardField;
    @NonNull
    public final LabelEditView levContactPhone;
    @NonNull
    public final View line;
    @NonNull
    public final LabelShowView lsvName;
    @NonNull
    public final TextView tvLab;

    /**
     * Null until setViewModel is called. BasicInfoIdCardWatcher and BasicInfoNameWatcher read it
     * on each edit and drop the edit while it is null.
     */
    @Nullable
    protected BasicInfoViewModel viewModel;

    /**
     * localFieldCount is the number of observer slots the subclass registers; BasicInfoBindingImpl
     * passes 3.
     */
    protected BasicInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView btnCode
        , @NonNull Button saveButton
        , @NonNull EditText nameInput
        , @NonNull LabelEditView nameField
        , @NonNull LabelEditView idCardField
        , @NonNull LabelEditView levContactPhone
        , @NonNull View line
        , @NonNull LabelShowView lsvName
        , @NonNull TextView tvLab
        ) {
        // The superclass receives only the component, the root and the slot count; the views are
        // kept in the fields here.
        super(bindingComponent, root, localFieldCount);
        this.btnCode = btnCode;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.nameField = nameField;
        this.idCardField = idCardField;
        this.levContactPhone = levContactPhone;
        this.line = line;
        this.lsvName = lsvName;
        this.tvLab = tvLab;
    }
}
