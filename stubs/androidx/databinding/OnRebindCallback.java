// Stand-in for androidx.databinding.OnRebindCallback of the data-binding runtime (not served on Maven
// Central): told before and after a binding writes its views; onPreBind may cancel the pass.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
