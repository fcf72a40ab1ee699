// Stand-in for androidx.databinding.ObservableBoolean of the data-binding runtime (not served on Maven
// Central): a boolean holder that notifies its callbacks with field id 0 when it changes.
package androidx.databinding;

/**
 * Unlike the runtime's, neither Parcelable nor Serializable.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
