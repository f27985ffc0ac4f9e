/*
 * Holds ten TextViews of a details layout, titleView among them, and two variables, title and
 * collapsed. A subclass passes the views to the constructor and implements setTitle and
 * setCollapsed, which write the protected fields.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class DetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.widget.TextView textView6;

    @NonNull
    public final android.widget.TextView textView7;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView textView9;

    /**
     * This field is null until the implementation of setTitle stores a value.
     */
    @Bindable
    protected java.lang.String title;

    /**
     * This is a primitive, so it reads false before any setter runs, not null.
     */
    @Bindable
    protected boolean collapsed;

    /**
     * The super call comes first, and then the ten TextViews are stored in parameter order. They
     * all share one type, so only their order decides which view lands in which field.
     */
    protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5, android.widget.TextView textView6, android.widget.TextView textView7, android.widget.TextView titleView, android.widget.TextView textView8, android.widget.TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.titleView = titleView;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    /**
     * This is abstract; the subclass chooses whether a new title marks a dirty bit and triggers a
     * rebind.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setCollapsed(boolean Collapsed);
}
