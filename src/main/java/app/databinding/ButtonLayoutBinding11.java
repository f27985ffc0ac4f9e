/*
 * Binds a fixed layout with a title text and a button, and has no settable variables. Its only
 * work is writing one string resource into the title view. The constructor maps the view tree into
 * four slots and passes slots 3 and 2 up as the button and the button layout. It keeps slots 0 and
 * 1 locally, then calls invalidateAll, which sets the single dirty bit and schedules
 * executeBindings to apply the text.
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

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;

public class ButtonLayoutBinding11 extends ButtonLayoutBinding10  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These two views have no binding tag, so the id map gives them fixed slots 2 and 3; the
        // tagged root and title fill slots 0 and 1.
        viewIdMap.put(R.id.ad_hoc_button_title, 2);
        viewIdMap.put(R.id.ad_hoc_payment_method, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final TextView titleView;

    public ButtonLayoutBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array and must cover every slot index read below, 0
        // through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ButtonLayoutBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ButtonLayout) bindings[2]
            );
        this.rootContainer = (LinearLayout) bindings[0];
        // The tag the binding layout left on the view is cleared once the view has been captured
        // into its field.
        this.rootContainer.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, so invalidating means setting exactly that bit;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use, so a bit set
            // during this pass is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextView titleView = this.titleView;
            // The text is a fixed string resource passed with a null link listener, so it only
            // needs writing after an invalidation.
            TextAttributeAdapter.setTextValue(titleView, titleView.getResources().getString(2131951713), null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
