/*
 * Abstract base for a title and value text pair bound to a visible flag and a text string. A
 * subclass applies each through its setter; until then visible is false and text is null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;

    @Bindable
    protected boolean visible;

    @Bindable
    protected String text;

    protected TitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
            AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setText(String text);
}
