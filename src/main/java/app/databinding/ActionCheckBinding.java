/*
 * Abstract data-binding holder for a layout with two buttons, a title text, a check box and two
 * nested bindings for the header and footer. It holds two bindable variables: a link-click
 * listener kept in textStyle, and a label string. Their setters are left abstract for an
 * implementing class, and the getters just return the stored fields. The views are handed in once
 * through the constructor and exposed as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class ActionCheckBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;
    @Bindable
    protected String label;
    // views
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleView;
    public final CheckBox optInCheckBox;
    public final AccountDetailsBinding2 footerView;
    public final TwoTextStatusBinding headerView;

    /**
     * Header and footer arrive in that order, after the check box. The field declarations list
     * them the other way round, so callers must follow this parameter order.
     */
    protected ActionCheckBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , TextView titleView
        , android.widget.CheckBox optInCheckBox
        , TwoTextStatusBinding headerView
        , AccountDetailsBinding2 footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.optInCheckBox = optInCheckBox;
        this.headerView = headerView;
        this.footerView = footerView;
    }
    public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle);
    public abstract void setLabel(@Nullable String label);
    /**
     * Returns whatever the implementing setter last stored, or null if no label has been set yet.
     */
    public @Nullable String getLabel() {
        return label;
    }

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getTextStyle() {
        return textStyle;
    }
}
