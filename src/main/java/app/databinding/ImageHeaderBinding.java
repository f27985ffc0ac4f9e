/*
 * Holds a header layout's two image slots, a label, an icon and a CoordinatorLayout root, plus
 * four bindable inputs: title, subtitle, message and a visibility flag. A subclass implements all
 * four setters. Getters exist only for message and subtitle, and each returns its stored field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.ImageContentView imageOne;
    @NonNull
    public final au.com.velnelor.express.views.layouts.ImageContentView imageTwo;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // variables
    @Bindable
    protected String mTitle;
    /**
     * This flag is a boxed Boolean, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean mVisible;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mMessage;

    protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.layouts.ImageContentView imageOne, au.com.velnelor.express.views.layouts.ImageContentView imageTwo, android.widget.TextView labelView
        , android.widget.ImageView iconView, androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelView = labelView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
    /**
     * Title and visibility have setters but no getter in this class, so callers cannot read them
     * back through this type.
     */
    public abstract void setTitle(@Nullable String Title);
    public abstract void setVisible(@Nullable Boolean Visible);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
}
