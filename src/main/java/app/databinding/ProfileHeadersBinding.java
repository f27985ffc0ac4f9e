/*
 * Holds four HeaderContentView sections (personal, billing, contact and device) and a footer of
 * type AlertLayoutBinding. It also carries five bindable inputs: an expanded flag,
 * CustomerProfileDetails, a heading string and two click listeners. A subclass implements all five
 * setters, and only profile details and heading have getters here, each returning its stored
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails;

public abstract class ProfileHeadersBinding extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView personalHeader;
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView billingHeader;
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView contactHeader;
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView deviceHeader;
    /**
     * The footer is held as an AlertLayoutBinding object rather than a View field, so its content
     * is reached through that object.
     */
    @NonNull
    public final AlertLayoutBinding footer;
    // variables
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected CustomerProfileDetails mProfileDetails;
    /**
     * mActionListener and mClickListener are separate inputs that can be set independently;
     * neither has a getter in this class.
     */
    @Bindable
    protected android.view.View.OnClickListener mActionListener;
    @Bindable
    protected String mHeading;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected ProfileHeadersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.layouts.HeaderContentView personalHeader, au.com.velnelor.express.views.layouts.HeaderContentView billingHeader, au.com.velnelor.express.views.layouts.HeaderContentView contactHeader
        , au.com.velnelor.express.views.layouts.HeaderContentView deviceHeader, AlertLayoutBinding footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personalHeader = personalHeader;
        this.billingHeader = billingHeader;
        this.contactHeader = contactHeader;
        this.deviceHeader = deviceHeader;
        this.footer = footer;
    }
    /**
     * The expanded flag is a primitive, so it reads false until it is set.
     */
    public abstract void setExpanded(boolean Expanded);
    public abstract void setProfileDetails(@Nullable CustomerProfileDetails ProfileDetails);
    public abstract void setActionListener(@Nullable android.view.View.OnClickListener ActionListener);
    public abstract void setHeading(@Nullable String Heading);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    @Nullable
    public CustomerProfileDetails getProfileDetails() {
        return mProfileDetails;
    }

    @Nullable
    public String getHeading() {
        return mHeading;
    }
}
