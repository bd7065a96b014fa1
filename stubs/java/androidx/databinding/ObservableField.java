/* Stand-in for the androidx.databinding runtime's ObservableField (databinding-runtime is not
 * served on Maven Central): an object holder that notifies its callbacks when set to a different
 * object (compared by reference, as the library does). */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
