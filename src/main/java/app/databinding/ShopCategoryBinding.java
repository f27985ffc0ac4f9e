/*
 * Binds a ShopCategory and a click listener to a card item. The category title becomes the label
 * text and the image's content description, and the listener is attached to the image. Each setter
 * stores its value and sets its own dirty bit. executeBindings then updates only the views tied to
 * the changed input, except on a full refresh, when it updates all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.shop.ShopCategory;

public class ShopCategoryBinding extends CardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slot 3, the CardView, is found by id; the image, the label and the root are found
     * through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(2131363218, 3);
    }

    public ShopCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots, with the root RelativeLayout at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShopCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Makes the first pass set the title and the listener even if one of the setters is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (434 == variableId) {
            setItem((ShopCategory) variable);
        }
        else if (436 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ShopCategory Item) {
        this.mItem = Item;
        // The flags are changed under the same lock that executeBindings uses, so a change made
        // during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(436);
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
        ShopCategory item = this.mItem;
        // Stays null when the item is null, which clears both the label and the content
        // description.
        String itemShopCategoryTitle = null;
        View.OnClickListener clickListener = this.mClickListener;

        // bit 0: item, bit 1: click listener, bit 2: initial bind
        long dirtyBits = (dirtyFlags & 0x5L);
        if (dirtyBits != 0) {

            if (item != null) {
                itemShopCategoryTitle = item.getShopCategoryTitle();
            }
        }

        long dirtyBitChecks = (dirtyFlags & 0x6L);
        // Example: after only setClickListener the flags are 0x2, so this block runs and the title
        // block below is skipped.
        if (dirtyBitChecks != 0) {

            // A null listener removes any listener set earlier on the image.
            this.imageView.setOnClickListener(clickListener);
        }

        if (dirtyBits != 0) {
                // The content description is set only when getBuildSdkInt() is at least 4; the
                // label text is set in either case.
                if (getBuildSdkInt() >= 4) {
                    this.imageView.setContentDescription(itemShopCategoryTitle);
                }
            TextViewBindingAdapter.setText(this.labelView, itemShopCategoryTitle);
        }
    }
}
