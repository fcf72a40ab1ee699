// Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served on Maven
// Central): finds the binding class of a layout. getLayoutId maps a root tag to a layout; a mapper that
// does not map tags keeps the default (0 = none).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /**
     * The runtime declares this method abstract, so there every mapper must map tags itself.
     */
    public int getLayoutId(String tag) {
        return 0;
    }

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
