/*
 * Abstract binding base for a FrameLayout container bound to one InsightsCategory. A subclass
 * stores and applies the category through setCategory.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.insights.InsightsCategory;

public abstract class InsightsCategoryBinding2 extends ViewDataBinding {

    public final FrameLayout container;

    @Bindable
    protected InsightsCategory category;

    protected InsightsCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setCategory(InsightsCategory category);
}
