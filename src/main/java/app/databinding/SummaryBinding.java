/*
 * Base binding for a summary row: a container and a value text view, plus three variables, a
 * heading, a caption and a flag for showing the caption. The constructor stores the two views it
 * is handed. The subclass implements the setters, and the getters return what was last stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.com.velnelor.express.R;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView valueText;

    /**
     * Null until setCaption is called.
     */
    @Bindable
    protected String caption;

    /**
     * A primitive, so it starts as false and the caption counts as hidden until
     * setShowCaption(true) is called.
     */
    @Bindable
    protected boolean showCaption;

    /**
     * Null until setHeading is called.
     */
    @Bindable
    protected String heading;

    /**
     * Stores only the two views that the code needs to reach; the rest of the layout is not
     * exposed.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.valueText = valueText;
    }

    public abstract void setHeading(@Nullable String heading);

    public abstract void setShowCaption(boolean showCaption);

    public abstract void setCaption(@Nullable String caption);

    @Nullable
    public String getHeading() {
        return heading;
    }

    public boolean getShowCaption() {
        return showCaption;
    }

    @Nullable
    public String getCaption() {
        return caption;
    }
}
