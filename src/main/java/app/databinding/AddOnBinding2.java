/*
 * Fills an add-on row from four inputs: an AddOn, an AddonInfo, a selected flag and a link-click
 * listener. Each setter stores its value, sets one dirty bit under the object lock, notifies
 * listeners with its variable id and asks for a rebind. executeBindings later takes and clears the
 * bits and updates only the views whose inputs changed. setVariable routes the same ids to those
 * setters. The constructor maps the views, clears their tags and then calls invalidateAll, so the
 * first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.BindingAdapters.ViewVisibilityUtils;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public  class AddOnBinding2 extends AddOnBinding {
    
    public AddOnBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns eight slots; the two ids in sViewsWithIds land in
        // slots 6 and 7, and slots 0 to 5 are found by the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddOnBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button and check box from slots 7 and 6 go to the parent constructor; the zero local
        // field count means no observable fields are tracked.
        super(bindingComponent, root, 0, (Button) bindings[7]
            , (CheckBox) bindings[6]
            );
        this.descriptionView = (TextView) bindings[5];
        // The binding tag is only needed for mapping, so each mapped view's tag is cleared
        // afterwards.
        this.descriptionView.setTag(null);
        this.gstView = (TextView) bindings[4];
        this.gstView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (LabelValueAppearanceView) bindings[2];
        this.valueView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setAddOn(AddOn AddOn) {
        // The field is written before the bit is set under the lock, so a pass that takes bit 0x1
        // under the same lock also sees the new AddOn; the other three setters keep the same
        // order.
        this.mAddOn = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 is the id setVariable routes to setAddOn; the other setters use the ids setVariable
        // routes to them in the same way.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAddonInfo(AddonInfo AddonInfo) {
        this.mAddonInfo = AddonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }
    @Override
    public void setAdapterStyle(TextAttributeAdapter.OnLinkClickListener AdapterStyle) {
        this.mAdapterStyle = AdapterStyle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Flags are copied and reset together under the lock, so a setter called during this pass
        // sets bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addOnPriceWithGST = null;
        AddOn addOn = mAddOn;
        AddonInfo addonInfo = mAddonInfo;
        String addonInfoNameaddonInfotoString = null;
        String addonInfotoStringGST = null;
        String addonInfotoStringPrice = null;
        boolean selectedInverse = false;
        boolean selected = mSelected;
        TextAttributeAdapter.OnLinkClickListener adapterStyle = mAdapterStyle;
        String addonInfotoStringTitle = null;

        // bits 0x1-0x8 mark the four variables, 0x10 marks a full rebind
        if ((dirtyFlags & 0x11L) != 0) {
                // With no AddOn the price stays null and is still passed as the format argument
                // below.
                if (addOn != null) {
                    addOnPriceWithGST = addOn.getPriceWithGST();
                }
            // The price is wrapped in a string resource taken from valueView's resources.
            addOnPriceWithGST = this.valueView.getResources().getString(2131951677, addOnPriceWithGST);
        }
        // Example: after only setAddonInfo, dirtyFlags is 0x2; 0x2 & 0x11 is zero, so the
        // price-with-GST value is skipped, while 0x2 & 0x12 is 0x2 and this block runs. After
        // invalidateAll, 0x10 passes every mask.
        if ((dirtyFlags & 0x12L) != 0) {
                if (addonInfo != null) {
                    // One name lookup feeds all three formatted strings below; a null AddonInfo
                    // leaves it null.
                    addonInfoNameaddonInfotoString = addonInfo.getName();
                }
            addonInfotoStringPrice = this.priceView.getResources().getString(2131952721, addonInfoNameaddonInfotoString);
            addonInfotoStringGST = this.gstView.getResources().getString(2131952720, addonInfoNameaddonInfotoString);
            addonInfotoStringTitle = this.titleView.getResources().getString(2131952718, addonInfoNameaddonInfotoString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Computed only when the selected bit or the full bit is set; the view step below uses
            // the same mask, so the default false is never applied on its own.
            selectedInverse = !selected;
        }
        // All values are computed before any view is touched, and each view block repeats the mask
        // of the value it uses.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, addonInfotoStringTitle);
            TextViewBindingAdapter.setText(this.priceView, addonInfotoStringPrice);
            TextAttributeAdapter.setTextValue(this.gstView, addonInfotoStringGST, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.valueView.setValue(addOnPriceWithGST);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // priceView gets the inverse of the selected flag through setViewEnabled.
            ViewVisibilityUtils.setViewEnabled(this.priceView, selectedInverse);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The description is a fixed resource, but it is reapplied whenever the link listener
            // changes so that the new listener reaches the view.
            TextAttributeAdapter.setTextValue(this.descriptionView, this.descriptionView.getResources().getString(2131952723), adapterStyle);
        }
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
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false and change nothing; id 372 unboxes its value, so a null value
        // there throws NullPointerException.
        boolean variableSet = true;
            if (17 == variableId) {
                setAddOn((AddOn) value);
            }
            else if (26 == variableId) {
                setAddonInfo((AddonInfo) value);
            }
            else if (372 == variableId) {
                setSelected((Boolean) value);
            }
            else if (518 == variableId) {
                setAdapterStyle((TextAttributeAdapter.OnLinkClickListener) value);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never start a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // includes, so no pending change is skipped.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor body before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the check box and button are found by id; they fill the two slots passed to the
        // parent constructor.
        sViewsWithIds.put(au.com.velnelor.express.R.id.checkBox, 6);
        sViewsWithIds.put(au.com.velnelor.express.R.id.button, 7);
    }
    /**
     * The six bound views are final and fixed at construction from slots 0 to 5.
     */
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final LabelValueAppearanceView valueView;
    private final TextView priceView;
    private final TextView gstView;
    private final TextView descriptionView;
}
