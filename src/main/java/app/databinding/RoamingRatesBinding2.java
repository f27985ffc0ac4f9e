/*
 * Binds a roaming-rates layout, holding two list containers and a toggle button, to two visibility
 * flags. setListVisible and setButtonVisible set dirty bits 0x1 and 0x4 and request a rebind,
 * while invalidateAll sets 0x8. executeBindings shows or hides secondListContainer by listVisible
 * and toggleButton by buttonVisible. The country, highlighted and expanded setters only store
 * their values in inherited fields; no view here reads them, so they set no bit and request no
 * rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RoamingRatesBinding2 extends RoamingRatesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two RecyclerViews are found by id and placed in slots 3 and 4 of the 5-slot array,
        // from where they go to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.recycler_view_alt, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout firstListContainer;
    @NonNull
    private final android.widget.LinearLayout secondListContainer;

    public RoamingRatesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoamingRatesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 2 reach the superclass in that order as the two lists and toggleButton.
        // Slots 0 and 1 stay here as the two containers.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.firstListContainer = (android.widget.LinearLayout) bindings[0];
        this.firstListContainer.setTag(null);
        this.secondListContainer = (android.widget.LinearLayout) bindings[1];
        this.secondListContainer.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so a full pass applies both flags.
                mDirtyFlags = 0x8L;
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
        if (717 == variableId) {
            setListVisible((java.lang.Boolean) variable);
        }
        else if (134 == variableId) {
            setCountry((au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Country) variable);
        }
        else if (676 == variableId) {
            setButtonVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates.Country Country) {
        // Stored only, with no dirty bit and no rebind, since executeBindings never reads country.
        this.country = Country;
    }
    @Override
    public void setButtonVisible(boolean ButtonVisible) {
        this.buttonVisible = ButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(676);
        super.requestRebind();
    }
    @Override
    public void setListVisible(boolean ListVisible) {
        this.listVisible = ListVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(717);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step, so a flag changed mid-pass is applied on
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listVisible = this.listVisible;
        boolean buttonVisible = this.buttonVisible;

        // Example: setListVisible(false) alone leaves dirtyFlags at 0x1. Since 0x1 & 0x9 is
        // nonzero, secondListContainer is hidden, and since 0x1 & 0xc is 0, the toggle button is
        // left alone. firstListContainer has no binding and keeps its layout visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.setVisible(this.secondListContainer, listVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisible(this.toggleButton, buttonVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Stores the value only; no view in this binding depends on it.
     */
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
    }
}
