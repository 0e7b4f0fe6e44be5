/* Stand-in for databinding-runtime's ObservableFloat (not served). */
package androidx.databinding;

/**
 * Unlike the library's class, this one is not Parcelable or Serializable.
 */
public class ObservableFloat extends BaseObservable {
    private float mValue;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
