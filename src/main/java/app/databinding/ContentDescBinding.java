/*
 * Concrete binding for a LinearLayout with one label, whose only bound work is setting the label's
 * content description from string resources. It has no bindable variables: invalidateAll marks a
 * single dirty bit and asks for a rebind, and executeBindings later consumes that bit to apply the
 * description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ContentDescBinding extends BaseLayoutBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;
    /**
     * Bit 1 means the content description still has to be applied. The constructor's invalidateAll
     * replaces the starting -1 with exactly 1.
     */
    private long mDirtyFlags = -1L;

    public ContentDescBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with slot 0 the container and slot 1 the label. Both
        // tables are null, so no included layouts or id-only views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ContentDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock invalidateAll uses, so a concurrent
        // invalidation is either consumed in this pass or left set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0 && getBuildSdkInt() >= 4) {
            // One string resource is formatted with a second string resource as its argument, and
            // the result becomes the label's content description.
            this.label.setContentDescription(
                    this.label.getResources().getString(2131951658, this.label.getResources().getString(2131956432)));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports every id as handled while storing nothing, so no call here changes what
     * executeBindings applies.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
