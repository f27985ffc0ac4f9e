/*
 * Binds a layout that has a button and a label and takes no variables; its only work is to put one
 * fixed string resource into the label. The constructor maps the views and then calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. The next executeBindings
 * reads and clears that bit and writes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ButtonLabelBinding extends SimpleActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Tells mapBindings to put the view with this id into slot 2, which the constructor passes
        // to the parent as the button.
        sViewsWithIds.put(R.id.button, 2);
    }

    @NonNull
    private final TextView labelText;
    private long mDirtyFlags = -1L;

    public ButtonLabelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root row, 1 is the label and 2 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (LinearLayout) bindings[0]);
        this.labelText = (TextView) bindings[1];
        // Clears the tags that mapBindings used to find these views, then tags the root with this
        // binding so the binding can be found from the view.
        this.labelText.setTag(null);
        this.buttonRow.setTag(null);
        this.setRootTag(root);
        // Sets the dirty bit so that the first binding pass writes the label text.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so an invalidation that arrives during
        // this pass sets a new bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String label = "";

        long truncated = dirtyFlags & 1L;
        if (truncated != 0L) {

            label = this.labelText.getResources().getString(2131957477);
        }
        if ((dirtyFlags & 1L) != 0L) {

            TextAttributeAdapter.setTextValue(this.labelText, label, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it stands for the whole layout.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
