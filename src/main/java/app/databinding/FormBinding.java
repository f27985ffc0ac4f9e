/*
 * Abstract base for a binding with six views and six bindable values: a visibility flag, a
 * selection flag, a count and three lines of text. Subclasses implement the setters, and the
 * getters here read the protected fields. A setter must therefore store its value in the matching
 * field, or its getter goes on returning the old one. The static inflate methods build the layout
 * through the data binding library and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FormBinding extends ViewDataBinding {
    /**
     * The bindable fields start as false or null until a subclass setter writes them.
     */
    @Bindable
    protected boolean visible;
    @Bindable
    protected boolean selected;
    @Bindable
    protected Integer count;
    @Bindable
    protected String firstLine;
    @Bindable
    protected String secondLine;
    @Bindable
    protected String thirdLine;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView secondView;
    @NonNull
    public final TextView thirdView;

    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView titleView, RelativeLayout contentLayout, ImageView iconView, TextView firstView, TextView secondView, TextView thirdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default DataBindingComponent, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // The cast throws a ClassCastException if the inflated layout's binding is not a
        // FormBinding.
        return (FormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_modem_tile, root, attachToRoot, component);
    }
    public abstract void setCount(@Nullable Integer count);

    public abstract void setVisible(boolean visible);

    public abstract void setSelected(boolean selected);

    public abstract void setFirstLine(@Nullable String firstLine);

    public abstract void setSecondLine(@Nullable String secondLine);

    public abstract void setThirdLine(@Nullable String thirdLine);

    /**
     * The field is a boxed Integer, so this returns null until a setter stores a count.
     */
    @Nullable
    public Integer getCount() {
        return count;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getSelected() {
        return selected;
    }

    @Nullable
    public String getFirstLine() {
        return firstLine;
    }

    @Nullable
    public String getSecondLine() {
        return secondLine;
    }

    @Nullable
    public String getThirdLine() {
        return thirdLine;
    }
}
