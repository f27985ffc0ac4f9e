/*
 * Binds a category object to a header row: the category's description becomes the
 * HeaderContentView title and its name becomes the tertiary text. setCategory stores the value,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes a copy
 * of the bits and clears them under the lock, then reads the stored category only when one of
 * those bits is set. The FrameLayout found under R.id.statsView is passed to the superclass and is
 * not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import au.com.velnelor.portal.express.mobileapi.model.bigdata.UsageCategory;

public class InsightsCategoryBinding3 extends InsightsCategoryBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView1;
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        // Maps the statsView id to slot 2, so mapBindings stores that view at bindings[2], which
        // the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statsView, 2);
    }

    public InsightsCategoryBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InsightsCategoryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Only variable id 102 is handled, and its value is cast before setCategory runs; any
        // other id changes nothing and returns false.
        if (102 == variableId) {
            setCategory((au.com.velnelor.express.moa.insights.InsightsCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(au.com.velnelor.express.moa.insights.InsightsCategory Category) {
        this.category = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsageCategory category = this.category;
        java.lang.String categoryName = null;
        java.lang.String categoryDescription = null;

        // Mask 0x3 matches a new category or a full invalidation; in any other pass the header
        // view is not touched.
        if ((dirtyFlags & 0x3l) != 0) {

            // A null category leaves both strings null, so the title and the tertiary text are set
            // to null rather than kept at their earlier values.
            if (category != null) {
                // read category.getName()
                categoryName = category.getName();
                // read category.getDescription()
                categoryDescription = category.getDescription();
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            this.mboundView1.setTitle(categoryDescription);
            this.mboundView1.setTertiaryText(categoryName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
