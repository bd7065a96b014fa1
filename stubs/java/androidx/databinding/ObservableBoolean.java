/* Stand-in for the androidx.databinding runtime's ObservableBoolean (databinding-runtime is not
 * served on Maven Central): a boolean holder that notifies its callbacks when set to a new value. */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
