/*
 * Builds a card form binding from an inflated view tree. The static table maps each view id to a
 * slot, mapBindings fills a ten-slot array from the tree, and the private constructor casts each
 * slot into the matching base field. The layout has no variables, so a rebind only clears the
 * dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;
import au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText;
import au.com.velnelor.express.views.widgets.edittexts.CardExpiryEditText;
import au.com.velnelor.express.views.widgets.edittexts.CreditCardEditText;
import au.com.velnelor.express.views.widgets.edittexts.NameEditText;

public class CardFormLayoutBinding extends CardFormBinding {
    /**
     * No included layouts, so mapBindings walks only this view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding already reads as pending during construction; the
     * constructor's invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    static {
        sIncludes = null;
        // Slot 0 is the root, read into rootLayout, and slots 1 to 9 each receive the view with
        // the listed id. That makes ten slots, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ViewIds.container, 1);
            sViewsWithIds.put(ViewIds.nameField, 2);
            sViewsWithIds.put(ViewIds.expiryLabel, 3);
            sViewsWithIds.put(ViewIds.cardNumberField, 4);
            sViewsWithIds.put(ViewIds.cardIcon, 5);
            sViewsWithIds.put(ViewIds.titleLabel, 6);
            sViewsWithIds.put(ViewIds.expiryField, 7);
            sViewsWithIds.put(ViewIds.errorLabel, 8);
            sViewsWithIds.put(ViewIds.cvvField, 9);
    }
    
    public CardFormLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    private CardFormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in the static table: ViewIds.titleLabel maps
        // to 6, so bindings[6] becomes titleLabel. A mismatch throws ClassCastException or wires
        // the wrong view when the two views share a type.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (NameEditText) bindings[2]
                , (CreditCardEditText) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (CardCVVEditText) bindings[9]
                , (CardExpiryEditText) bindings[7]
                , (AppCompatTextView) bindings[8]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read on the root; setRootTag then marks the root
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: hasPendingBindings stays true until the next executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }
    
}
