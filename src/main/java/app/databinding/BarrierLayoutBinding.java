/*
 * Binds a RelativeLayout holding a frame, a button, several TextViews, an ImageView and a Barrier,
 * none of which depend on a variable. All the work happens on a full rebind: invalidateAll sets
 * bit 1, and executeBindings then sets formatted content descriptions on the frame and three text
 * views and hides the button.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class BarrierLayoutBinding extends BarrierLayoutBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // There are no included layouts; three views that carry no binding tag are found by id and
        // placed in slots 6, 7 and 8.
        includedLayouts = null;
        SparseIntArray spare = new SparseIntArray();
        viewIdMap = spare;
        spare.put(2131363689, 6);
        viewIdMap.put(2131363690, 7);
        viewIdMap.put(2131363688, 8);
    }

    public BarrierLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private BarrierLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped slots 6 to 8 go to the superclass without any tag being cleared, because
        // they were not found through tags.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (Button) bindings[5], (TextView) bindings[4], (Barrier) bindings[8], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);
        this.frame.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        this.button.setTag((Object) null);
        this.textOne.setTag((Object) null);
        this.textTwo.setTag((Object) null);
        this.textThree.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 1) != 0) {
            // setContentDescription exists from API level 4, so older platforms skip the
            // descriptions.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // Each description is a format string resource that takes another string resource
                // as its single argument.
                this.frame.setContentDescription(this.frame.getResources().getString(2131951656, new Object[]{this.frame.getResources().getString(2131952460)}));
                this.textOne.setContentDescription(this.textOne.getResources().getString(2131951656, new Object[]{this.textOne.getResources().getString(2131955316)}));
                this.textTwo.setContentDescription(this.textTwo.getResources().getString(2131951659, new Object[]{this.textTwo.getResources().getString(2131955313)}));
                this.textThree.setContentDescription(this.textThree.getResources().getString(2131951658, new Object[]{this.textThree.getResources().getString(2131955314)}));
            }
            // The button is hidden on every full rebind; nothing in this class makes it visible
            // again.
            ViewBindingAdapters.setVisible(this.button, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it registers no child binding.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit that executeBindings tests.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }
}
