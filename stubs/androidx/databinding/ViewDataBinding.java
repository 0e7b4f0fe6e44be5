/*
 * Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served on Maven
 * Central). Own code, written from what the checked-in binding classes call: it maps the views of
 * an inflated layout to binding slots (root tag "layout/<name>_0", "binding_N" tags, ids, includes),
 * tracks observables and LiveData per local field, and runs executeBindings when something changed.
 */
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /** Tag key under which a root view keeps its binding (any id with a package byte >= 2 is valid). */
    static final int BINDING_TAG_KEY = 0x7fff0001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Object[] mLocalFieldListeners;
    private LifecycleOwner mLifecycleOwner;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mExecuting;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            mPendingRebind = false;
            // A detached root still runs its bindings here when there is no lifecycle owner or the
            // owner has started. The library instead waits until the root is attached again.
            if (mRoot.isAttachedToWindow() || mLifecycleOwner == null || isStarted()) {
                executePendingBindings();
            }
        }
    };

    /**
     * The bindingComponent argument is dropped. Also, unlike the library, there is no check that
     * the calling thread has a Looper.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldListeners = new Object[localFieldCount];
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        // A call made while bindings are running is simply dropped. The library schedules a rebind
        // instead, so a change made inside executeBindings is applied afterwards.
        if (mExecuting || !hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null && !isStarted()) {
            return;
        }
        if (!mPendingRebind) {
            mPendingRebind = true;
            // The rebind is posted to the main looper's Handler, whereas the library waits for the
            // next Choreographer frame.
            MAIN.post(mRebindRunnable);
        }
    }

    private boolean isStarted() {
        return mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    /**
     * No lifecycle observer is added here. So bindings skipped while the owner was below STARTED
     * do not run when it starts, as they do in the library; only LiveData fields are observed
     * again.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLocalFieldListeners.length; i++) {
            if (mLocalFieldListeners[i] instanceof LiveDataListener) {
                ((LiveDataListener) mLocalFieldListeners[i]).observe();
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void unbind() {
        for (int i = 0; i < mLocalFieldListeners.length; i++) {
            unregister(i);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag(BINDING_TAG_KEY);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    // ---- local fields: observables and LiveData ----

    private void fieldChanged(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private Object target(int localFieldId) {
        Object l = mLocalFieldListeners[localFieldId];
        if (l instanceof PropertyListener) return ((PropertyListener) l).target;
        if (l instanceof ListListener) return ((ListListener) l).target;
        if (l instanceof LiveDataListener) return ((LiveDataListener) l).target;
        return null;
    }

    private void unregister(int localFieldId) {
        Object l = mLocalFieldListeners[localFieldId];
        if (l instanceof PropertyListener) {
            ((PropertyListener) l).target.removeOnPropertyChangedCallback((PropertyListener) l);
        } else if (l instanceof ListListener) {
            ((ListListener) l).target.removeOnListChangedCallback((ListListener) l);
        } else if (l instanceof LiveDataListener) {
            ((LiveDataListener) l).target.removeObserver((LiveDataListener) l);
        }
        mLocalFieldListeners[localFieldId] = null;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (target(localFieldId) == observable && (observable != null || mLocalFieldListeners[localFieldId] == null)) {
            return false;
        }
        unregister(localFieldId);
        if (observable != null) {
            PropertyListener l = new PropertyListener(localFieldId, observable);
            mLocalFieldListeners[localFieldId] = l;
            observable.addOnPropertyChangedCallback(l);
        }
        return true;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        // With null and an empty slot, this overload and updateLiveDataRegistration return true.
        // The library returns false there because nothing was registered.
        if (target(localFieldId) == observable && observable != null) {
            return false;
        }
        unregister(localFieldId);
        if (observable != null) {
            ListListener l = new ListListener(localFieldId, observable);
            mLocalFieldListeners[localFieldId] = l;
            observable.addOnListChangedCallback(l);
        }
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (target(localFieldId) == observable && observable != null) {
            return false;
        }
        unregister(localFieldId);
        if (observable != null) {
            LiveDataListener l = new LiveDataListener(localFieldId, observable);
            mLocalFieldListeners[localFieldId] = l;
            // If the owner has already started, LiveData can deliver its value during observe,
            // which here reaches onFieldChange and may request a rebind. The library ignores
            // changes that arrive while it is registering.
            l.observe();
        }
        return true;
    }

    /**
     * These listeners hold the binding strongly as inner classes. The library uses weak listeners,
     * so a long-lived observable does not keep the binding alive.
     */
    private final class PropertyListener extends Observable.OnPropertyChangedCallback {
        final int id;
        final Observable target;

        PropertyListener(int id, Observable target) {
            this.id = id;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            fieldChanged(id, sender, propertyId);
        }
    }

    @SuppressWarnings("rawtypes")
    private final class ListListener extends ObservableList.OnListChangedCallback {
        final int id;
        final ObservableList target;

        ListListener(int id, ObservableList target) {
            this.id = id;
            this.target = target;
        }

        private void changed(Object sender) {
            fieldChanged(id, sender, 0);
        }

        @Override public void onChanged(ObservableList sender) { changed(sender); }
        @Override public void onItemRangeChanged(ObservableList sender, int start, int count) { changed(sender); }
        @Override public void onItemRangeInserted(ObservableList sender, int start, int count) { changed(sender); }
        @Override public void onItemRangeMoved(ObservableList sender, int from, int to, int count) { changed(sender); }
        @Override public void onItemRangeRemoved(ObservableList sender, int start, int count) { changed(sender); }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class LiveDataListener implements Observer {
        final int id;
        final LiveData target;

        LiveDataListener(int id, LiveData target) {
            this.id = id;
            this.target = target;
        }

        void observe() {
            target.removeObserver(this);
            if (mLifecycleOwner != null) {
                target.observe(mLifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            fieldChanged(id, target, 0);
        }
    }

    // ---- helpers the generated classes call ----

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Fills the binding slots: the root by its "layout/..._N" tag, other views by "binding_N" tags or
     * by their ids in viewsWithIds, and included layouts (direct children of a slot view whose root
     * tag is "layout/<name>_0") with their own bindings.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            slot = trailingNumber(tag);
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = trailingNumber(tag);
        }
        if (slot >= 0) {
            if (bindings[slot] == null) bindings[slot] = view;
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeSlot = includes == null ? -1 : slot;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            // Only includes with a single root tagged _0 are bound. The library also binds merge
            // includes, passing their several roots to the mapper as a View array.
            if (includeSlot >= 0 && includes.layouts[includeSlot] != null && childTag instanceof String
                    && ((String) childTag).startsWith("layout/") && ((String) childTag).endsWith("_0")) {
                String name = ((String) childTag).substring(7, ((String) childTag).length() - 2);
                String[] names = includes.layouts[includeSlot];
                int found = -1;
                for (int k = nextInclude; k < names.length; k++) {
                    if (names[k].equals(name)) { found = k; break; }
                }
                if (found >= 0) {
                    nextInclude = found + 1;
                    bindings[includes.indexes[includeSlot][found]] =
                            DataBindingUtil.bind(component, child, includes.layoutIds[includeSlot][found]);
                    continue;
                }
            }
            map(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int trailingNumber(String tag) {
        int start = tag.lastIndexOf('_') + 1;
        if (start <= 0 || start >= tag.length()) return -1;
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) return -1;
        }
        return Integer.parseInt(tag.substring(start));
    }

    /** Which layouts are included under which binding slots. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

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
