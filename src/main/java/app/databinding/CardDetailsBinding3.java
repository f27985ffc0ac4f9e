/*
 * Binds a root LinearLayout that holds a CardDetailsView and a Button, and hands those two views
 * to the base class. Neither view receives a bound value, so each rebind only clears the dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.CardDetailsView;

public class CardDetailsBinding3 extends CardDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by that id. Each value is the
        // view's slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.com.velnelor.express.R.id.cardDetails, 1);
        sViewsWithIds.put(au.com.velnelor.express.R.id.button, 2);
    }

    public CardDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root LinearLayout, and slots 1
        // and 2 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, CardDetailsBinding3.sIncludes, CardDetailsBinding3.sViewsWithIds));
    }

    private CardDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (CardDetailsView) bindings[1]);
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 0x1 set.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // requestRebind schedules executeBindings, which here only clears the flag because nothing
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
