package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.shop.ShopCategorySection;
import au.com.velnelor.express.moa.adapters.ShopCategoryAdapter;

/**
 * Binding of layout shop_category_section: the root is slot 0. Each variable is kept for the
 * screen and marks its own dirty bit; 0x4 is a full rebind.
 */
public class SectionListBinding extends ClickableAdapterBinding {

    private long mDirtyFlags = -1L;

    public SectionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
        return false;
    }

    @Override
    public void setContractUsage(@Nullable ShopCategorySection contractUsage) {
        this.mContractUsage = contractUsage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPlanAdapterItem(@Nullable ShopCategoryAdapter planAdapterItem) {
        this.mPlanAdapterItem = planAdapterItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
