/*
 * Abstract binding for one plan inclusion row, holding seven views and eight bindable inputs: the
 * PlanInclusion itself, four flags and three strings. Subclasses implement every setter. Each
 * getter just returns the matching field, so it reflects a value only after the concrete setter
 * has stored it there.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.activation.model.PlanInclusion;

public abstract class PlanInclusionBinding3 extends ViewDataBinding {

    @Bindable
    protected PlanInclusion mPlanInclusion;
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected String mTitle;
    @Bindable
    protected boolean mHighlighted;
    @Bindable
    protected String mDescription;
    @Bindable
    protected String mPrice;
    public final TextView titleView;
    public final TextView priceView;
    /**
     * subtitleView, footerView, detailsContainer and iconView have no bindable field of their own
     * here.
     */
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView footerView;
    public final LinearLayout detailsContainer;
    public final ImageView iconView;

    /**
     * The views are final and assigned once, so subclasses must pass them in exactly this
     * parameter order.
     */
    protected PlanInclusionBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView priceView, TextView subtitleView, TextView descriptionView, TextView footerView, LinearLayout detailsContainer, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.detailsContainer = detailsContainer;
        this.iconView = iconView;
    }
    /**
     * Setters are abstract and nothing here fixes the order they are called in.
     */
    public abstract void setTitle(String Title);
    public abstract void setHighlighted(boolean Highlighted);
    public abstract void setPlanInclusion(PlanInclusion PlanInclusion);
    public abstract void setExpanded(boolean Expanded);
    public abstract void setSelected(boolean Selected);
    public abstract void setPrice(String Price);
    public abstract void setDescription(String Description);
    public abstract void setVisible(boolean Visible);

    /**
     * The string getters return null and the boolean getters false until a setter stores a value,
     * since those are the Java defaults for these fields.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public boolean getHighlighted() {
        return mHighlighted;
    }

    @Nullable
    public PlanInclusion getPlanInclusion() {
        return mPlanInclusion;
    }

    public boolean getExpanded() {
        return mExpanded;
    }

    public boolean getSelected() {
        return mSelected;
    }

    @Nullable
    public String getPrice() {
        return mPrice;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    /**
     * Reads mVisible only; no view state is consulted.
     */
    public boolean getVisible() {
        return mVisible;
    }
}
