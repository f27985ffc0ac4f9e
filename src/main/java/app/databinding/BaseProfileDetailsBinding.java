/*
 * Holds the views and bindable variables of a profile details layout so that a subclass can bind
 * them. The subclass finds four header views and a footer binding in the inflated root and passes
 * them to the constructor, which stores them in public final fields that screens use directly. The
 * five variables change through the abstract setters, and the subclass decides which views each
 * new value reaches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseProfileDetailsBinding extends ViewDataBinding {
    @NonNull
    public final HeaderContentView personalHeader;

    @NonNull
    public final HeaderContentView billingHeader;

    @NonNull
    public final HeaderContentView contactHeader;

    @NonNull
    public final HeaderContentView deviceHeader;

    /**
     * The footer is itself a binding (RowBinding), not a View, so its own variables are set
     * through this object.
     */
    @NonNull
    public final RowBinding footer;

    @Bindable
    protected boolean expanded;

    @Bindable
    protected CustomerProfileDetails profileDetails;

    @Bindable
    protected View.OnClickListener actionListener;

    @Bindable
    protected String heading;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it.
     * The views must arrive in the same order the subclass passes them: personal, billing,
     * contact, device, footer.
     */
    protected BaseProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderContentView personalHeader, HeaderContentView billingHeader, HeaderContentView contactHeader, HeaderContentView deviceHeader, RowBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personalHeader = personalHeader;
        this.billingHeader = billingHeader;
        this.contactHeader = contactHeader;
        this.deviceHeader = deviceHeader;
        this.footer = footer;
    }

    /**
     * Each setter is abstract, so storing the value, marking it dirty and redrawing are all left
     * to the subclass.
     */
    public abstract void setExpanded(boolean expanded);

    public abstract void setProfileDetails(@Nullable CustomerProfileDetails profileDetails);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setHeading(@Nullable String heading);

    public abstract void setActionListener(@Nullable View.OnClickListener actionListener);
}
