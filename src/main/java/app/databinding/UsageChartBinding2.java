/*
 * Binds a usage chart layout made of an animated path, a bar, a title, a footer and a message
 * container, with one variable, a plan-details model. setViewModel only stores the model in
 * chartData. executeBindings clears the dirty flags and writes nothing to any view, so a rebind
 * pass never changes these views. The constructor still calls invalidateAll, so hasPendingBindings
 * reports true until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.chart.UsageBar;
import au.com.velnelor.express.views.view.AnimatedPath;

public class UsageChartBinding2 extends UsageChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Every view except the root is found by ID, filling slots 1 to 5. Slot 0 is the root
        // layout read in the constructor, which is why the array size is 6.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.message_view, 2);
        viewIdMap.put(R.id.bar_view, 3);
        viewIdMap.put(R.id.footer, 4);
        viewIdMap.put(R.id.chart_view, 5);
    }

    public UsageChartBinding2(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 6,
                includes, viewIdMap));
    }
    private UsageChartBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AnimatedPath) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (UsageBar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidateAll bit 0x2. hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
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
        // ID 16 is the only one accepted. The value is cast to PlanDetails, so an object of
        // another type throws ClassCastException, while null is stored as is.
        if (16 == variableId) {
            setViewModel((UsageModels.PlanDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UsageModels.PlanDetails ViewModel) {
        // No dirty bit is set and no rebind is requested, so storing a model does not make
        // hasPendingBindings true.
        this.chartData = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
