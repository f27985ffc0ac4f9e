/*
 * Holds the views of a layout with an image and a text view that take no binding variables. The
 * constructor finds both views by id, gives them to the superclass, keeps the root and schedules
 * one pass. That pass does nothing except clear the dirty bit, and setVariable accepts any id
 * without using the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl extends BaseImageTextBinding {

    // Field parameters ----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Two view ids are placed into slots 1 and 2, which become the image and text views given
        // to the superclass.
        VIEW_IDS.put(2131363359, 1);
        VIEW_IDS.put(2131364759, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;


    // Constructor ---------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    public ImageTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout and 1 and 2 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the bit is the only effect, and after it
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * @param variableId the variable id
     * @param variable   the variable
     * @return true if the variable was set, else false
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so a caller cannot tell from the result
        // whether the layout uses the variable.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; any nonzero value just marks a rebind as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
