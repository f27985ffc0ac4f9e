/*
 * Abstract binding base for a service details view holding one button and six bindable strings:
 * subtitle, footer, price, caption, note and title. Each string has an abstract setter that a
 * subclass implements. None of them can be read back from this class, and the button is the only
 * view it references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mFooter;
    @Bindable
    protected String mPrice;
    @Bindable
    protected String mCaption;
    @Bindable
    protected String mNote;
    @Bindable
    protected String mTitle;

    protected ServiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setFooter(@Nullable String footer);

    public abstract void setPrice(@Nullable String price);

    public abstract void setCaption(@Nullable String caption);

    public abstract void setNote(@Nullable String note);

    public abstract void setTitle(@Nullable String title);

}
