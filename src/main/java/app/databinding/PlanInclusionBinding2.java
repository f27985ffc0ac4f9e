/*
 * Binds one plan-inclusion row from two inputs. priceText (bit 0x1) fills the name view and hides
 * it when empty. An inclusion object (bit 0x2) supplies the text for the price and description
 * views and the icon resource. invalidateAll sets 0x4, which is included in both the 0x5 and 0x6
 * masks, so a full pass updates all four bound views.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;
import app.binding.ViewBindingAdapters;

@SuppressWarnings("unchecked")
public class PlanInclusionBinding2 extends PlanInclusionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The CheckBox is found by ID into slot 5. It is passed to the superclass but its tag is
        // not cleared below.
        sViewsWithIds.put(R.id.checked, 5);
    }

    public PlanInclusionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlanInclusionBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull final Object[] bindings) {
        // The slot order differs from the argument order. Slot 3 is name, 5 is the checkbox, 2 is
        // price, 4 is description, 1 is icon and 0 is the root container.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.name.setTag(null);
        this.price.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 89 sets priceText and id 316 sets the inclusion. Any other id returns false.
        if (89 == variableId) {
            setPriceText((java.lang.String) variable);
        } else if (316 == variableId) {
            setInclusion((au.com.velnelor.express.moa.activation.model.PlanInclusion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPriceText(@Nullable String PriceText) {
        this.priceText = PriceText;
        synchronized (this) {
            // Bit 0x1 pairs with 0x4 in mask 0x5, which covers the name view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setInclusion(@Nullable au.com.velnelor.express.moa.activation.model.PlanInclusion Inclusion) {
        this.inclusion = Inclusion;
        synchronized (this) {
            // Bit 0x2 pairs with 0x4 in mask 0x6, which covers the price, description and icon
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(316);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value1PriceText = this.priceText;
        java.lang.String price1 = null;
        boolean price = false;
        java.lang.Integer icon1Icon = null;
        java.lang.String description1 = null;
        au.com.velnelor.express.moa.activation.model.PlanInclusion value = this.inclusion;
        int icon = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // TextUtils.isEmpty is true for null or "", so a missing or blank priceText hides the
            // name view.
            price = !TextUtils.isEmpty(value1PriceText);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null inclusion leaves the price text, description text and icon as null.
            if (value != null) {
                price1 = value.getValue();
                description1 = value.getPriceDisplay();
                icon1Icon = value.getIcon();
            }

            // safeUnbox turns a null icon Integer into 0, and that 0 is passed to setSrcResource.
            icon = ViewDataBinding.safeUnbox(icon1Icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The name view shows priceText, and the visibility call below hides it when priceText
            // is empty.
            TextViewBindingAdapter.setText(this.name, value1PriceText);
            ViewBindingAdapters.setVisible(this.name, price);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The inclusion's getValue goes to the price view and getPriceDisplay to the
            // description view.
            TextViewBindingAdapter.setText(this.price, price1);
            TextViewBindingAdapter.setText(this.description, description1);
            ImageViewBindings.setSrcResource(this.icon, icon);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
