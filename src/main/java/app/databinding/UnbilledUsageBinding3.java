/*
 * Base binding for an unbilled-usage layout that holds two included bindings, a text field and a
 * donut card, plus a container and a title label. Seven bindable values are kept in protected
 * fields: a click listener, a menu adapter, a usage record, a subtitle and three flags. Setters
 * for most of them are abstract, and only visible and loading have getters here, which return the
 * fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UnbilledUsageBinding3 extends ViewDataBinding {
    @NonNull
    public final TextFieldBinding textField;

    @NonNull
    public final DonutCardBinding2 donutView;

    @NonNull
    public final LinearLayout usageContainer;

    @NonNull
    public final TextView titleLabel;

    @Bindable
    protected app.binding.ViewGroupBindings.ItemClickListener mode;

    @Bindable
    protected au.com.velnelor.express.moa.adapters.MenuAdapter title;

    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage usage;

    @Bindable
    protected boolean visible;

    @Bindable
    protected String subtitle;

    @Bindable
    protected boolean loading;

    @Bindable
    protected boolean enabled;

    protected UnbilledUsageBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextFieldBinding textField, DonutCardBinding2 donutView, LinearLayout usageContainer, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textField = textField;
        this.donutView = donutView;
        this.usageContainer = usageContainer;
        this.titleLabel = titleLabel;
    }

    public abstract void setMode(@Nullable app.binding.ViewGroupBindings.ItemClickListener mode);

    public abstract void setTitle(@Nullable au.com.velnelor.express.moa.adapters.MenuAdapter title);

    public boolean isVisible() {
        return visible;
    }

    public abstract void setVisible(boolean visible);

    public boolean isLoading() {
        return loading;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setSubtitle(@Nullable String subtitle);

    protected au.com.velnelor.express.moa.adapters.MenuAdapter adapter;

    public abstract void setAdapter(au.com.velnelor.express.moa.adapters.MenuAdapter adapter);
}
