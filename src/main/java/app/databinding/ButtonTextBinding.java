/*
 * Abstract binding for a layout built around an action button, with optional extra buttons and a
 * status label. It declares a title, a subtitle, an action text and two flags as bindable
 * variables, and a concrete subclass implements their setters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final Button actionButton;

    // Views of the biometric offer (enable_biometric) and of the order confirmation (button_text),
    // found by id in the inflated layout; null in a layout that lacks them.
    public final Button enableButton;
    public final Button skipButton;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView statusLabel;

    /**
     * Only actionButton is supplied by the caller; the other five views are looked up on the root
     * each time a binding is built.
     */
    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.enableButton = _root.findViewById(R.id.enable_button);
        this.skipButton = _root.findViewById(R.id.skip_button);
        this.primaryButton = _root.findViewById(R.id.primary_button);
        this.secondaryButton = _root.findViewById(R.id.secondary_button);
        this.statusLabel = _root.findViewById(R.id.status_label);
    }

    public abstract void setSubtitle(String subtitle);
    @Bindable
    protected String subtitle;

    public abstract void setTitle(String title);
    @Bindable
    protected String title;

    /**
     * Returns null until setSubtitle stores a value; the title and action text getters behave the
     * same way.
     */
    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setSelected(boolean selected);
    @Bindable
    protected boolean selected;

    public abstract void setActionText(String actionText);
    @Bindable
    protected String actionText;

    public abstract void setShowDetails(boolean showDetails);
    @Bindable
    protected boolean showDetails;

    /**
     * The boolean getters return false until the matching setter runs, because primitive fields
     * start at false.
     */
    public boolean getSelected() {
        return selected;
    }

    @Nullable
    public String getActionText() {
        return actionText;
    }

    public boolean getShowDetails() {
        return showDetails;
    }
}
