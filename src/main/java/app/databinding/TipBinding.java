/*
 * Binds a tip row to a single tip object, putting its icon resource id into tipIcon and its text
 * resource id into tipText. The tip setter stores the object, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings acts when either bit is set. Both values are read
 * through the object's getters during the pass, so a later change inside the same object shows
 * only after another setter call or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TipBinding extends MastercardTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView tipIcon;
    @NonNull
    private final android.widget.TextView tipText;

    /**
     * Three slots: the root container, the icon and the text. None of them is passed to the
     * superclass.
     */
    public TipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tipIcon = (android.widget.ImageView) bindings[1];
        this.tipIcon.setTag(null);
        this.tipText = (android.widget.TextView) bindings[2];
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 780 is accepted. The value is cast to the tip type, so an object of another
        // class throws ClassCastException.
        if (780 == variableId) {
            setMastercardTip((au.com.velnelor.express.moa.mids.service.model.MastercardTip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMastercardTip(@Nullable au.com.velnelor.express.moa.mids.service.model.MastercardTip MastercardTip) {
        this.mastercardTip = MastercardTip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(780);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.mids.service.model.MastercardTip mastercardTip = this.mastercardTip;
        int mastercardTipIcon = 0;
        int mastercardTipText = 0;

        // A null tip leaves both ids at 0, and those zeros are still passed to the views below. A
        // non-null tip supplies its getIcon and getText values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mastercardTip != null) {
                    // read mastercardTip.icon
                    mastercardTipIcon = mastercardTip.getIcon();
                    // read mastercardTip.text
                    mastercardTipText = mastercardTip.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.ImageViewBindings.setSrcResource(this.tipIcon, mastercardTipIcon);
            // The argument is an int, so setText treats it as a string resource id rather than as
            // text.
            this.tipText.setText(mastercardTipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
