/*
 * Shows one InsightsCategory as a row: a colour bar, the category name, its percentage and a lock
 * indicator. setCategory stores the object and marks bit 1, and invalidateAll marks bit 2.
 * executeBindings recomputes every derived value whenever either bit is set, reading the category
 * once into locals.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.moa.insights.InsightsCategory;

public class InsightsCategoryBinding extends CategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 1: category, bit 2: full rebind
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final ImageView indicatorView;

    public InsightsCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, divider 1, title 2, description 3, indicator 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InsightsCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorView = (ImageView)    bindings[4];
        this.indicatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 102 is accepted; a value of another type throws ClassCastException.
        if (102 != variableId) {
            return false;
        }
        setCategory((InsightsCategory) variable);
        return true;
    }

    @Override
    public void setCategory(InsightsCategory category) {
        this.mCategory = category;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(102);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InsightsCategory category = this.mCategory;
        String categoryName = null;
        String percentageFormatted = null;
        int indicatorVisibility = 0;
        String contentDescription = null;
        int indicatorColor = 0;
        if ((dirtyFlags & 3) != 0) {
            boolean isLocked = false;
            float categoryPercentage = 0.0f;
            // A null category leaves colour 0, unlocked, a null name and 0.0, so the row gets an
            // empty title and the text "0.0%".
            if (category != null) {
                indicatorColor = category.getColor();
                isLocked = category.isLocked();
                categoryName = category.getName();
                categoryPercentage = category.getPercentage();
            }
            if ((dirtyFlags & 3) != 0) {
                if (isLocked) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 4 and 0 are View.INVISIBLE and View.VISIBLE. INVISIBLE keeps the indicator's space
            // in the layout while hiding it.
            if (isLocked) {
                indicatorVisibility = 4;
            } else {
                indicatorVisibility = 0;
            }
            // The content description is a format resource filled with the category name; with a
            // null category the argument is null.
            contentDescription = this.titleText.getResources().getString(2131951656, new Object[]{categoryName});
            // One decimal place followed by a literal percent sign, so 12.345f becomes "12.3%".
            // The default locale is used, so the decimal separator can differ by device.
            percentageFormatted = String.format("%.1f%%", new Object[]{Float.valueOf(categoryPercentage)});
        }
        if ((dirtyFlags & 3) != 0) {
            // The colour int is wrapped in a drawable to serve as the divider's background.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(indicatorColor));
            TextViewBindingAdapter.setText(this.titleText, categoryName);
            TextViewBindingAdapter.setText(this.descriptionText, percentageFormatted);
            this.indicatorView.setVisibility(indicatorVisibility);
            // setContentDescription exists from API level 4, so the call is guarded on the build
            // SDK.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(contentDescription);
            }
        }
    }
}
