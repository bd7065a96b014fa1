/* Stand-in for the androidx.databinding runtime's BaseObservable (databinding-runtime is not served
 * on Maven Central): an Observable that keeps its property-changed callbacks in a plain list and
 * tells each of them, in the order they were added, about a change. */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private transient List<OnPropertyChangedCallback> callbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            // This stub accepts a null callback, which then fails only when a change is notified;
            // the library rejects null when it is added.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }

    /** Tells the callbacks that every property may have changed (property id 0, BR._all). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Tells the callbacks that the property with the given BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        OnPropertyChangedCallback[] snapshot;
        synchronized (this) {
            if (callbacks == null || callbacks.isEmpty()) {
                return;
            }
            snapshot = callbacks.toArray(new OnPropertyChangedCallback[0]);
        }
        // A callback removed by an earlier one during this pass is skipped.
        for (OnPropertyChangedCallback callback : snapshot) {
            boolean stillThere;
            synchronized (this) {
                stillThere = callbacks.contains(callback);
            }
            if (stillThere) {
                callback.onPropertyChanged(this, fieldId);
            }
        }
    }
}
