/*
 * Binds a product model to an ImageContentView root: the plan name becomes the title, and the
 * product's service type supplies both the description text and the icon resource. setProduct
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings takes a copy of the bits
 * and clears them under the lock, reads the model, and sets all three view values in one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProductImageBinding extends ProductBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final au.com.velnelor.express.views.layouts.ImageContentView mboundView0;
    /**
     * Bit 0x1 marks a new product and 0x2 marks a full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProductImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProductImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 596 is handled; its value is cast to ProductModel, so a value of any
        // other type throws ClassCastException.
        if (596 == variableId) {
            setProduct((au.com.velnelor.express.moa.tmo.models.ProductModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(au.com.velnelor.express.moa.tmo.models.ProductModel Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(596);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.tmo.models.ProductModel product = this.product;
        java.lang.String serviceTypeDescription = null;
        int serviceTypeIcon = 0;
        java.lang.String productPlanName = null;
        au.com.velnelor.express.moa.tmo.models.ServiceType productServiceType = null;

        // Values are read only when the product changed or everything was invalidated (mask 0x3);
        // otherwise the locals keep their defaults and no view is touched.
        if ((dirtyFlags & 0x3l) != 0) {

            if (product != null) {
                // read product.getPlanName()
                productPlanName = product.getPlanName();
                // read product.getServiceType()
                productServiceType = product.getServiceType();
            }


            // A null product or a null service type leaves the icon at 0 and the description null.
            // For example, a product with a plan name but no service type gets its title, a null
            // description and icon resource 0.
            if (productServiceType != null) {
                // read product.getServiceType().getValue()
                serviceTypeDescription = productServiceType.getValue();
                // read product.getServiceType().getIcon()
                serviceTypeIcon = productServiceType.getIcon();
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            this.mboundView0.setIconResource(serviceTypeIcon);
            this.mboundView0.setTitle(productPlanName);
            this.mboundView0.setDescription(serviceTypeDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
