/*
 * Binds a panel layout made of a root LinearLayout, two TextViews and an action button to two
 * variables: a click handler and a loading flag. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, notifies its property id and requests a rebind.
 * executeBindings later reads and clears the bits, then updates only the views whose bits were
 * set. Bit 1 is the click handler and bit 2 is loading. Bit 4 is a full refresh set by
 * invalidateAll, and it alone drives the two text views, which take only fixed resource strings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ActionPanelBinding2 extends ClickButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS = null;

    private final TextView mboundView1;

    private final TextView mboundView2;

    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 4 alone.
     */
    private long mDirtyFlags = -1L;

    public ActionPanelBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a four-slot array with views from the inflated layout. With no
        // includes and no id table, every slot is located through its view tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS));
    }

    private ActionPanelBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 passed up is the count of observable fields, which is why onFieldChange has
        // nothing to handle; slot 3 becomes the inherited actionButton.
        super(bindingComponent, view, 0, (Button) bindings[3]);
        // Tags were needed only to locate views during mapBindings; each one is cleared once its
        // view is held in a field.
        this.actionButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView descriptionView = (TextView) bindings[1];
        this.mboundView1 = descriptionView;
        descriptionView.setTag(null);
        TextView hintView = (TextView) bindings[2];
        this.mboundView2 = hintView;
        hintView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter running after this
            // point marks a fresh bit and gets a later pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        boolean loading = this.mLoading;
        // Mask 6 is loading (2) or full refresh (4), and mask 5 is click handler (1) or full
        // refresh. After setLoading alone the flags are 2, so 2&6 is non-zero and 2&5 is zero, and
        // only the visibility changes.
        long loadingChanged = dirtyFlags & 6L;
        long clickHandlerChanged = dirtyFlags & 5L;
        if (clickHandlerChanged != 0L) {
            this.actionButton.setOnClickListener(clickHandler);
        }
        if (loadingChanged != 0L) {
            // The whole root row is shown or hidden by the loading flag.
            ViewBindingAdapters.setVisible(this.mboundView0, loading);
        }
        // Only a full refresh reapplies the fixed strings, because they depend on no variable.
        if ((dirtyFlags & 4L) != 0L) {
            // The API-level check guards setContentDescription; the description is one string
            // resource formatted with a second string resource as its argument.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(this.mboundView1.getResources().getString(2131951658, this.mboundView1.getResources().getString(2131954075)));
            }
            TextAttributeAdapter.setTextValue(this.mboundView2, this.mboundView2.getResources().getString(2131954076), null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids this layout declares, and false for any other id. The
        // 838 branch unboxes the value, so it must be a non-null Boolean or a NullPointerException
        // is thrown.
        if (526 == variableId) {
            setClickHandler((View.OnClickListener) variable);
            return true;
        } else if (838 != variableId) {
            return false;
        } else {
            setLoading((Boolean) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
