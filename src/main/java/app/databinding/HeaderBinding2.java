/*
 * Abstract binding for a header made of an icon and a HeaderContentAppearanceView. It binds a
 * click handler and the header text through abstract setters that a concrete subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public abstract class HeaderBinding2 extends ViewDataBinding {

    public final ImageView icon;
    public final HeaderContentAppearanceView header;
    protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, HeaderContentAppearanceView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.header = header;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
    @Bindable
    protected View.OnClickListener clickHandler;

    public abstract void setHeaderText(String headerText);
    @Bindable
    protected String headerText;

    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public String getHeaderText() {
        return headerText;
    }
}
