/*
 * Binds a shop category section: its title text from the ShopCategorySection and its
 * RecyclerView's adapter. The setters store values in fields of ClickableAdapterBinding, mark bit
 * 0x1 or 0x2 and request a rebind. executeBindings snapshots the bits. The title is rewritten when
 * 0x1 or 0x4 is set, and the adapter when 0x2 or 0x4 is set. invalidateAll sets 0x4, so the first
 * pass does both.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.ShopCategorySection;
import au.com.velnelor.express.moa.adapters.ShopCategoryAdapter;

/**
 * Binding of layout shop_category_section: the root is slot 0, the section's title slot 1 and its
 * list of categories slot 2. Each variable is kept for the screen and marks its own dirty bit; 0x4
 * is a full rebind.
 */
public class SectionListBinding extends ClickableAdapterBinding {

    /**
     * Every bit set until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView1;
    private final RecyclerView mboundView2;

    public SectionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots found by binding tags alone: root, title, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the binding tag left from mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks tested by executeBindings: 0x4 & 0x5 and 0x4 & 0x6 are both
            // non-zero.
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
        // Every id gives false; only the typed setters store values.
        return false;
    }

    @Override
    public void setContractUsage(@Nullable ShopCategorySection contractUsage) {
        this.mContractUsage = contractUsage;
        synchronized (this) {
            // Only the title group follows: 0x1 & 0x6 is 0, so the adapter is not reset.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPlanAdapterItem(@Nullable ShopCategoryAdapter planAdapterItem) {
        this.mPlanAdapterItem = planAdapterItem;
        synchronized (this) {
            // Only the adapter group follows: 0x2 & 0x5 is 0, so the title is left as it was.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called mid-pass marks bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopCategorySection contractUsage = this.mContractUsage;
        // Stays null when the section is null, so clearing the section empties the title.
        String contractUsageShopSectionTitle = null;

        // 0x5: the section changed or a full rebind is due
        if ((dirtyFlags & 0x5L) != 0) {
            if (contractUsage != null) {
                contractUsageShopSectionTitle = contractUsage.getShopSectionTitle();
            }
            // The androidx adapter skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, contractUsageShopSectionTitle);
        }
        // 0x6: the categories' adapter changed or a full rebind is due
        if ((dirtyFlags & 0x6L) != 0) {
            // A null adapter detaches the list's current adapter.
            this.mboundView2.setAdapter(this.mPlanAdapterItem);
        }
    }
}
