/*
 * Abstract binding base for a row that shows one contact. It stores six view references supplied
 * by the subclass and declares three bindable variables: a title, a ContactInfo and an expanded
 * flag. The subclass implements the setters that fill those variables.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ApprovedRequestBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView collapsedView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView expandedView;

    @NonNull
    public final TextView numberView;

    /**
     * Null until setTitle runs, and setTitle also accepts null.
     */
    @Bindable
    protected String title;

    /**
     * Nullable like the title, so a row can exist with no contact set.
     */
    @Bindable
    protected ContactInfo contact;

    /**
     * False until setExpanded stores true.
     */
    @Bindable
    protected boolean expanded;

    /**
     * The arguments map one to one onto the final fields in this order. The four TextViews share a
     * type, so swapping them would compile but bind the wrong view.
     */
    protected ApprovedRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout relativeLayout, ImageView imageView, TextView collapsedView, TextView nameView, TextView expandedView, TextView numberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.collapsedView = collapsedView;
        this.nameView = nameView;
        this.expandedView = expandedView;
        this.numberView = numberView;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setContact(@Nullable ContactInfo Contact);

    public abstract void setExpanded(boolean Expanded);
}
