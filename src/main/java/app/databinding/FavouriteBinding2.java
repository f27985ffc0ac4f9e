/*
 * Binds a favourite recharge row: the label and value texts, a discount icon shown only for
 * ELIGIBLE favourites, and a tint on the first icon. setFavourite sets bit 1 and invalidateAll
 * sets bit 2. The texts and icon refresh for either bit, but the tint is applied only on full
 * invalidation because it depends only on a colour resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;
import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.favourite.Favourite;

public class FavouriteBinding2 extends FavouriteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The top guideline has an id and no expression; it takes slot 5 and reaches the parent
        // class as the second ImageView.
        sViewsWithIds.put(R.id.top_guideline, 5);
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final ImageView iconView;

    private long dirtyFlags = -1;

    public FavouriteBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: container, title, info, discount icon, first icon and the
        // guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavouriteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        // Of the parent's views only firstIcon's tag is cleared; the guideline's tag is not
        // touched.
        this.firstIcon.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setFavourite(@Nullable Favourite favourite) {
        this.mFavourite = favourite;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Favourite favourite = this.mFavourite;
        String favouriteValue = null;
        boolean favouritePrepaidDiscountEnumEligible = false;
        String favouriteLabel = null;

        // A null favourite leaves both texts null, which clears them, and leaves the discount flag
        // false, which hides the icon.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (favourite != null) {
                    favouriteValue = favourite.getValue();
                    RechargeUtil.RechargeDiscount favouritePrepaidDiscount = favourite.getPrepaidDiscount();
                    favouriteLabel = favourite.getLabel();
                    // Compared by reference with the enum constant; any other discount value, or
                    // null, hides the icon.
                    favouritePrepaidDiscountEnumEligible = (favouritePrepaidDiscount) == (RechargeUtil.RechargeDiscount.ELIGIBLE);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, favouriteLabel);
            TextViewBindingAdapter.setText(this.infoText, favouriteValue);
            ViewBindingAdapters.setVisible(this.iconView, favouritePrepaidDiscountEnumEligible);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The same colour resource is passed for both tint arguments. This runs only for bit
            // 2, so later favourite changes do not re-tint.
            ImageViewBindings.applyTint(this.firstIcon, ViewDataBinding.getColorFromResource(firstIcon, 2131100600), ViewDataBinding.getColorFromResource(firstIcon, 2131100600));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches both the 0x3 and 0x2 masks, so the first pass sets the texts, the icon
            // visibility and the tint.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (236 == variableId) {
            setFavourite((Favourite) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
