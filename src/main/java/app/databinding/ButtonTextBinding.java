package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with one button and two bindable strings. Subclasses implement the setters that
 * store the title and subtitle.
 */
public abstract class ButtonTextBinding extends ViewDataBinding {

    public final Button actionButton;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setSubtitle(String subtitle);
    @Bindable
    protected String subtitle;

    public abstract void setTitle(String title);
    @Bindable
    protected String title;

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
