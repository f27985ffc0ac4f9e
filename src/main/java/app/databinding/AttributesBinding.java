/*
 * Binding base for a row of name, value and unit text views plus a divider, driven by a single
 * bindable Attributes object. The subclass's setAttributes decides how that object fills the
 * views, and no getter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.service.model.Attributes;

public abstract class AttributesBinding extends ViewDataBinding {
    public final TextView nameText;

    public final TextView valueText;

    public final TextView unitText;

    public final View dividerView;

    @Bindable
    protected Attributes attributes;

    /**
     * The divider is a plain View, stored the same way as the text views.
     */
    protected AttributesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView valueText, TextView unitText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.dividerView = dividerView;
    }

    public abstract void setAttributes(Attributes attributes);
}
