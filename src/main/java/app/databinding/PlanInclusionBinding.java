/*
 * Holds the views of one inclusion row: name, price, description, an icon, a select checkbox and a
 * ConstraintLayout container. It also holds a bindable PlanInclusion and a separate priceText
 * string.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.activation.model.PlanInclusion;

public abstract class PlanInclusionBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;

    @NonNull
    public final CheckBox selectCheckbox;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    protected PlanInclusion inclusion;

    /**
     * priceText is a variable of its own; nothing in this class derives it from inclusion.
     */
    @Bindable
    protected String priceText;

    /**
     * The arguments arrive in the order name, checkbox, price, description, icon, container. Name,
     * price and description are all TextViews, so swapping any of them compiles and wires the
     * wrong view.
     */
    protected PlanInclusionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, CheckBox selectCheckbox, TextView price, TextView description, ImageView icon, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.selectCheckbox = selectCheckbox;
        this.price = price;
        this.description = description;
        this.icon = icon;
        this.container = container;
    }

    public abstract void setPriceText(String priceText);

    public abstract void setInclusion(PlanInclusion inclusion);

    /**
     * Both getters return null until the matching setter has stored a value.
     */
    @Nullable
    public String getPriceText() {
        return priceText;
    }

    @Nullable
    public PlanInclusion getInclusion() {
        return inclusion;
    }
}
