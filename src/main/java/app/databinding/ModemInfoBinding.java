/*
 * Binds a modem-info adapter into a layout. setModemInfo stores the adapter, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets the initial bit 0x2. executeBindings reads and
 * clears the pending bits under the instance lock. When 0x2 is pending, it sets a content
 * description on the description text, built from format resource 2131951658 and
 * AppUtils.getStringRes(2131955812). When either bit is pending, it pushes the adapter into
 * rootLayout through ViewGroupBindings.populateAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.general.util.AppUtils;

public class ModemInfoBinding extends ModemBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView descriptionText;

    public ModemInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views from root into an array indexed 0 to 2, with no includes and
        // no extra id mapping. The private constructor reads them by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ModemInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange always returning
        // false. Slot 2 goes to the base class and is reached later as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.rootLayout.setTag(null);
        // invalidateAll replaces the all-ones field default with only bit 0x2, so the first
        // executeBindings runs both branches.
        setRootTag(root);
        invalidateAll();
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
            // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still satisfies
            // the 0x3 mask, so the adapter is rebound anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not taken by this
        // binding.
        if (16 == variableId) {
            setModemInfo((au.com.velnelor.express.moa.modem.SupportedModemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModemInfo(@Nullable au.com.velnelor.express.moa.modem.SupportedModemAdapter ModemInfo) {
        this.modemInfo = ModemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs after this point sets its bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.modem.SupportedModemAdapter ModemInfo = this.modemInfo;


        if ((dirtyFlags & 0x2L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.descriptionText.setContentDescription(this.descriptionText.getResources().getString(2131951658, AppUtils.getStringRes(2131955812)));
            }
        }
        // Mask 0x3 covers both the adapter bit and the initial bit. A null adapter is passed on
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewGroupBindings.populateAdapter(this.rootLayout, ModemInfo, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
