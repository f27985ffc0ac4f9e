/*
 * Wraps a layout that includes a second binding, content, and sets a fixed accessibility content
 * description on a text view from string resources. setVariable accepts any id without storing it,
 * so the only dirty sources are a full invalidation (bit 2) and changes reported by the included
 * binding (bit 1). executeBindings writes the description only on a pass that has bit 2. It ends
 * every pass by running the included binding's pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SmileyAnimationBinding extends ContentButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView description;
    private long mDirtyFlags = -1L;

    static {
        // Four slots: the root at index 0 includes the view_smiley_animation layout, with its
        // binding at index 2. The image_loading view is located by id at index 3, and index 1 is
        // the description text view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"view_smiley_animation"},
                new int[]{2},
                new int[]{R.layout.view_smiley_animation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_loading, 3);
    }

    public SmileyAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmileyAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FixedImageBinding) bindings[2],
                (android.widget.Button) bindings[3]);
        this.setContainedBinding(this.content);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.description = (TextView) bindings[1];
        this.description.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on itself. So the content description is
            // set only after this call, including the one made by the constructor.
            mDirtyFlags = 2L;
        }
        content.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // After this binding's own flags, the included binding's pending state is also checked, so
        // work queued inside content counts as pending here.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAnimationChanged((FixedImageBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change reported by the included binding sets bit 1, and the next pass only runs
     * executeBindingsOn(content) for it.
     */
    private boolean onAnimationChanged(FixedImageBinding Animation, int dataBindingId) {
        switch (dataBindingId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String imageDescription = null;
        java.lang.String mainDescription = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The content description is set only on a full invalidation and when the build SDK level
        // is at least 4. The first resource string becomes the single argument of the
        // accessibility label format, and the formatted result is applied.
        if ((dirtyFlags & 2) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            mainDescription = this.description.getResources().getString(2131956847);
            imageDescription = this.description.getResources().getString(R.string.generic_accessibility_label_format, mainDescription);
            this.description.setContentDescription(imageDescription);
        }
        ViewDataBinding.executeBindingsOn(this.content);
    }

}
