/*
 * Concrete binding that shows a WelcomeSlide as an icon and a label inside a LinearLayout.
 * setAccountItem stores the slide and sets bit 0x1, while invalidateAll sets bit 0x2. When either
 * bit is set, executeBindings reads the slide's label and icon resource ids. It passes the label
 * id to the text view and the icon id to the image view through ImageViewBindings.setSrcResource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageTextBinding9 extends AccountBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; all three slots are filled from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout;

    public ImageTextBinding9(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, in slots 0 to 2, for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the parent as the image view and slot 2 as the text view; slot 0 is kept
        // here as the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at all ones, but this call from the constructor replaces that
                // with 0x2.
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
        // Only this one id is accepted; any other id returns false and changes nothing.
        if (847 == variableId) {
            setAccountItem((au.com.velnelor.express.moa.account.WelcomeSlide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountItem(@Nullable au.com.velnelor.express.moa.account.WelcomeSlide Item) {
        this.mAccountItem = Item;
        synchronized(this) {
            // Null is accepted. executeBindings then leaves both resource ids at 0 and still
            // writes them to the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(847);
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
        au.com.velnelor.express.moa.account.WelcomeSlide accountItem = this.mAccountItem;
        // Both ids default to 0, which is what the views receive when the slide is null.
        int labelViewSetTextAccountItemLabelResId = 0;
        int iconViewSetSrcResourceAccountItemIconResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (accountItem != null) {
                // read accountItem.labelResId
                labelViewSetTextAccountItemLabelResId = accountItem.getLabelResId();
                // read accountItem.iconResId
                iconViewSetSrcResourceAccountItemIconResId = accountItem.getIconResId();
            }
        }
        // The same mask covers a slide change and a full refresh. For example, with flags 0x1, 0x1
        // & 0x3 is non-zero, so both the icon and the label are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                app.binding.ImageViewBindings.setSrcResource(this.iconView, iconViewSetSrcResourceAccountItemIconResId);
                this.labelView.setText(labelViewSetTextAccountItemLabelResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
