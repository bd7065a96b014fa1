/* Stand-in for the androidx.databinding runtime's ViewDataBinding (databinding-runtime is not
 * served on Maven Central): the base of the generated-style *Binding / *BindingImpl classes.
 * - mapBindings walks the inflated view tree and fills the binding slots: the root tagged
 *   "layout/<name>_<n>" goes to slot n, a view tagged "binding_<n>" to slot n, a view whose id is a
 *   key of viewsWithIds to the mapped slot, and an included layout (root tag "layout/<name>_0",
 *   a direct child of a slotted view listed in IncludedLayouts) is bound through the mapper and its
 *   binding put in its slot (its own views are left to that binding).
 * - requestRebind posts one pass of executePendingBindings to the binding's looper (a Handler post,
 *   so a Robolectric test runs it by idling the main looper). The pass waits until the root is
 *   attached to a window and, with a lifecycle owner, until that owner is started. A binding
 *   contained in another (an <include>) hands its rebinds to the containing binding.
 * - updateRegistration listens to an Observable for a local field; a change goes to onFieldChange
 *   and, when that returns true, to requestRebind.
 * Differences: onFieldChange is not abstract (three Impls of this app do not declare it) and
 * returns false by default; no rebind callbacks, LiveData registration or unbind(). */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    /**
     * View tag key under which a root view keeps its binding. View.setTag(int, Object) needs a key
     * with a package id of 2 or more; 0x7e is neither the framework's (0x01) nor the app's (0x7f).
     */
    private static final int BINDING_TAG_KEY = 0x7e0d0001;

    private final View root;
    private final FieldListener[] fieldListeners;
    private final Handler handler;
    private final Runnable rebindTask = this::runRebind;
    private boolean pendingRebind;
    private boolean executing;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;
    private View.OnAttachStateChangeListener attachListener;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // The component is only needed for instance binding adapters, which this app has none of.
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
        Looper looper = Looper.myLooper();
        // This stub falls back to the main looper when the creating thread has none; the library
        // schedules rebinds with that thread's Choreographer, whose getInstance throws
        // IllegalStateException on a thread without a looper.
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Runs the pending bindings now (for an included binding: those of its containing binding). */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            runPendingBindings();
        }
    }

    private void runPendingBindings() {
        if (executing) {
            // Asked again from inside executeBindings: do it in a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs the pending bindings of an included binding, from the containing executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPendingBindings();
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The start observer runs the pending bindings once the owner starts.
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // A plain Handler post runs at the next turn of the looper; the library posts a
        // Choreographer frame callback, so its pass waits for the next frame.
        handler.post(rebindTask);
    }

    private void runRebind() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (!root.isAttachedToWindow()) {
            if (attachListener == null) {
                attachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        runRebind();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                };
            }
            root.removeOnAttachStateChangeListener(attachListener);
            root.addOnAttachStateChangeListener(attachListener);
            return;
        }
        executePendingBindings();
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // A Fragment owner is accepted here without the warning the library logs, which points to
        // the fragment's view lifecycle instead.
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                final WeakReference<ViewDataBinding> self = new WeakReference<>(this);
                startObserver = (source, event) -> {
                    ViewDataBinding binding = self.get();
                    if (event == Lifecycle.Event.ON_START && binding != null) {
                        binding.executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /** Marks an included binding as part of this one: its rebinds run through this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Records this binding on its root view (a view that already has one is not mapped again). */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    private static ViewDataBinding bindingOf(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Listens to observable (null: stops listening) as local field localFieldId. Returns true when
     * the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = fieldListeners[localFieldId];
        if (current != null && current.target == observable) {
            return false;
        }
        if (current != null) {
            current.target.removeOnPropertyChangedCallback(current);
            fieldListeners[localFieldId] = null;
        }
        if (observable == null) {
            return current != null;
        }
        FieldListener listener = new FieldListener(this, localFieldId, observable);
        fieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void fieldChanged(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** Holds its binding weakly, so an observable that outlives the views does not keep them. */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                target.removeOnPropertyChangedCallback(this);
            } else if (sender == target) {
                owner.fieldChanged(localFieldId, sender, propertyId);
            }
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static android.graphics.drawable.Drawable getDrawableFromResource(View view,
            int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /** The binding the app's mapper makes for view, inflated from layoutId (null if none). */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException(
                    "bindingComponent is not a DataBindingComponent: " + bindingComponent);
        }
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Fills numBindings slots from the view tree under root (see the comment at the top). */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (bindingOf(view) != null) {
            // Already the root of another binding.
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            slot = numberAt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = numberAt(tag, "binding_".length());
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // This stub also looks for includes under a view whose slot came through viewsWithIds; the
        // library does so only for a slot taken from the view's layout or binding_ tag.
        boolean hasIncludes = includes != null && slot >= 0 && slot < includes.layouts.length
                && includes.layouts[slot] != null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = hasIncludes ? includeIndex(child, includes.layouts[slot]) : -1;
            if (include >= 0) {
                int includeSlot = includes.indexes[slot][include];
                // This stub fills an include slot only while it is empty; the library assigns it
                // on every match.
                if (bindings[includeSlot] == null) {
                    bindings[includeSlot] = DataBindingUtil.bind(component, child,
                            includes.layoutIds[slot][include]);
                }
            } else {
                mapView(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Which of the layout names the child is the root of (tag "layout[-qualifier]/<name>_0"). */
    private static int includeIndex(View child, String[] layouts) {
        Object tagObject = child.getTag();
        if (!(tagObject instanceof String)) {
            return -1;
        }
        String tag = (String) tagObject;
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        // The search always starts at the first name, so a layout included twice under one view
        // matches its first entry both times, and the second copy is neither bound nor mapped. The
        // library starts after the last match and gives each copy its own entry.
        for (int i = 0; i < layouts.length; i++) {
            if (name.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The non-negative decimal number making up the rest of tag from start, or -1. */
    private static int numberAt(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Per slot of a binding: the layouts included directly under the view in that slot. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
