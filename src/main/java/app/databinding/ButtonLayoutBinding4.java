/*
 * Describes a layout with a ButtonLayout, two buttons, primary and secondary labels, a divider, a
 * footer and a close view, plus four bindable strings. The constructor keeps each view reference
 * as a final field, so none can be reassigned after binding. Writing the strings is left to the
 * abstract setters of a concrete subclass. There are no getters, so the text values are reachable
 * only from subclasses and classes in this package.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

public abstract class ButtonLayoutBinding4 extends ViewDataBinding {

    /**
     * The four text fields start as null; the abstract setters below are the public way to change
     * them.
     */
    @Bindable
    protected String primaryText;

    @Bindable
    protected String secondaryText;

    @Bindable
    protected String actionText;

    @Bindable
    protected String footerText;

    public final ButtonLayout buttonLayout;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    public final View divider;

    public final TextView footerLabel;

    public final LinearLayout footer;

    public final View closeButton;

    protected ButtonLayoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonLayout buttonLayout, Button primaryButton, Button secondaryButton,
            TextView primaryLabel, TextView secondaryLabel, View divider, TextView footerLabel,
            LinearLayout footer, View closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.divider = divider;
        this.footerLabel = footerLabel;
        this.footer = footer;
        this.closeButton = closeButton;
    }

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setActionText(String actionText);

    public abstract void setFooterText(String footerText);

}
