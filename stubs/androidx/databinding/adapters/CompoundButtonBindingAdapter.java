// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter of databinding-adapters (not
// served on Maven Central): sets the checked state only when it differs, so no listener fires for nothing.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
