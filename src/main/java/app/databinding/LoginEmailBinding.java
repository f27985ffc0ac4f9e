/*
 * Binds a login profile, two click listeners, a message and three flags to a screen. The screen
 * has three header views, two text views, a text view and two image views for the email
 * verification state, and an included alert layout used as the footer. Setters store a value, set
 * one dirty bit from 0x2 to 0x80 and request a rebind; invalidateAll sets 0x100 and also
 * invalidates the footer. executeBindings clears the mask, derives header text, visibility, the
 * second header's listener and content, writes the views whose masks hit, then runs the footer.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails;

public class LoginEmailBinding extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots; slot 9 under the root is filled by inflating layout_alert and reaches the
        // superclass as the footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"layout_alert"}, new int[] {9}, new int[] {R.layout.layout_alert});
        // No views are found by id; every view comes from slots 0 to 9 bound by the layout.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 footer change, 0x2 showDetails, 0x4 profile, 0x8 secondary listener, 0x10 primary
     * listener, 0x20 showPrice, 0x40 message, 0x80 showBadge, 0x100 full rebind; higher bits up to
     * 0x40000 are set only inside executeBindings to record which branch was taken.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public LoginEmailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the footer, as onFieldChange
        // shows.
        super(bindingComponent, root, 1
            , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[1]
            , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (app.databinding.AlertLayoutBinding) bindings[9]
            );
        this.header.setTag(null);
        this.thirdHeader.setTag(null);
        this.secondHeader.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Registering the footer from slot 9 makes this binding its parent for rebinds.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100, yet every mask tested in executeBindings includes 0x100, so all
                // views are rewritten.
                mDirtyFlags = 0x100L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending for this binding.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Seven ids are taken; the three boolean setters unbox, so null for ids 401, 49 or 454
        // throws NullPointerException, while the other four accept null.
        if (401 == variableId) {
            setShowDetails((boolean) variable);
        }
        else if (600 == variableId) {
            setProfile((au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails) variable);
        }
        else if (836 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (254 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setShowPrice((boolean) variable);
        }
        else if (572 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (454 == variableId) {
            setShowBadge((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(600);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(836);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setShowPrice(boolean ShowPrice) {
        this.mShowPrice = ShowPrice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(572);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(454);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToastMessage((app.databinding.AlertLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToastMessage(app.databinding.AlertLayoutBinding ToastMessage, int fieldId) {
        // A footer change with field id 0 marks bit 0x1 and reports true; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDetails = mShowDetails;
        LoginProfileDetails profile = mProfile;
        View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        View.OnClickListener primaryClickListener = mPrimaryClickListener;
        boolean showPrice = mShowPrice;
        String message = mMessage;
        boolean showBadge = mShowBadge;

        // 0x102 is showDetails or full rebind. Example: showDetails true picks resource 2131958028
        // for the header title, false picks 2131958035.
        long showDetailsFlags = dirtyFlags & 0x102L;
        String headerText;
        if (showDetailsFlags != 0L) {
            if (showDetailsFlags != 0L) {
                dirtyFlags |= showDetails ? 65536L : 32768L;
            }
            Resources resources;
            int stringId;
            if (showDetails) {
                resources = header.getResources();
                stringId = 2131958028;
            } else {
                resources = header.getResources();
                stringId = 2131958035;
            }
            headerText = resources.getString(stringId);
        } else {
            headerText = null;
        }

        // 0x10c covers profile, secondary listener and full rebind; a null profile counts as not
        // pending verification.
        long profileFlags = dirtyFlags & 0x10cL;
        boolean profileIsLoginEmailPendingVerfication;
        boolean notProfileIsLoginEmailPendingVerfication;
        if (profileFlags != 0L) {
            if (profile != null) {
                profileIsLoginEmailPendingVerfication = profile.isLoginEmailPendingVerfication();
            } else {
                profileIsLoginEmailPendingVerfication = false;
            }
            // The negation drives the second header's listener and mboundView3's visibility.
            notProfileIsLoginEmailPendingVerfication = !profileIsLoginEmailPendingVerfication;
            if (profileFlags != 0L) {
                dirtyFlags |= notProfileIsLoginEmailPendingVerfication ? 4096L : 2048L;
            }
        } else {
            profileIsLoginEmailPendingVerfication = false;
            notProfileIsLoginEmailPendingVerfication = false;
        }

        // 0x124 covers showPrice, profile and full rebind; 0x40000 records price shown and 0x20000
        // price hidden, and 0x20000 later allows the login email to be read.
        long showPriceFlags = dirtyFlags & 0x124L;
        if (showPriceFlags != 0L && showPriceFlags != 0L) {
            if (showPrice) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }

        // 0x1a0 covers showBadge, showPrice and full rebind.
        long showBadgeFlags = dirtyFlags & 0x1a0L;
        boolean notShowBadge;
        if (showBadgeFlags != 0L) {
            if (showBadgeFlags != 0L) {
                dirtyFlags |= showBadge ? 16384L : 8192L;
            }
            notShowBadge = !showBadge;
            if ((dirtyFlags & 0x1a0L) != 0L) {
                dirtyFlags |= notShowBadge ? 1024L : 512L;
            }
        } else {
            notShowBadge = false;
        }

        boolean notShowPrice;
        // showBadge true sets 0x4000 and false makes notShowBadge set 0x400, so whenever the badge
        // mask hit, this block runs and notShowPrice is computed.
        if ((dirtyFlags & 0x4400L) != 0L) {
            if ((dirtyFlags & 0x124L) != 0L) {
                if (showPrice) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            notShowPrice = !showPrice;
        } else {
            notShowPrice = false;
        }

        // subHeader shows without badge, badgeText with badge; both only while the price is hidden
        long visibilityFlags = dirtyFlags & 0x1a0L;
        boolean badgeTextVisible;
        boolean subHeaderVisible;
        if (visibilityFlags != 0L) {
            // Example: showBadge true with showPrice false gives badgeTextVisible true and
            // subHeaderVisible false; showPrice true makes both false.
            badgeTextVisible = showBadge ? notShowPrice : false;
            subHeaderVisible = notShowBadge ? notShowPrice : false;
        } else {
            subHeaderVisible = false;
            badgeTextVisible = false;
        }

        long secondHeaderListenerFlags = dirtyFlags & 0x10cL;
        // The second header is clickable only while the profile is not pending verification;
        // otherwise its listener is set to null.
        View.OnClickListener secondHeaderClickListener = secondHeaderListenerFlags != 0L
                ? notProfileIsLoginEmailPendingVerfication ? secondaryClickListener : null
                : null;
        // The login email is read only when the price-hidden bit 0x20000 was set this pass. With
        // showPrice true it is replaced by string 2131956990, and when 0x124 is clear the content
        // is nulled but never written.
        String secondHeaderContent = (dirtyFlags & 0x20000L) != 0L && profile != null ? profile.getLoginEmail() : null;
        long secondHeaderContentFlags = dirtyFlags & 0x124L;
        if (secondHeaderContentFlags != 0L) {
            if (showPrice) {
                secondHeaderContent = secondHeader.getResources().getString(2131956990);
            }
        } else {
            secondHeaderContent = null;
        }

        // 0x108: the secondary listener goes to both the header and the title view.
        if ((0x108L & dirtyFlags) != 0L) {
            this.header.setOnClickListener(secondaryClickListener);
            this.titleView.setOnClickListener(secondaryClickListener);
        }
        if ((0x102L & dirtyFlags) != 0L) {
            this.header.setTitle(headerText);
        }
        // 0x180 covers showBadge and full rebind; header and title view follow showBadge directly.
        if ((0x180L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.header, showBadge);
            ViewBindingAdapters.setVisible(this.titleView, showBadge);
        }
        if (visibilityFlags != 0L) {
            ViewBindingAdapters.setVisible(this.thirdHeader, subHeaderVisible);
            ViewBindingAdapters.setVisible(this.subtitleView, badgeTextVisible);
        }
        if (secondHeaderListenerFlags != 0L) {
            this.secondHeader.setOnClickListener(secondHeaderClickListener);
        }
        if (secondHeaderContentFlags != 0L) {
            this.secondHeader.setPrimaryText(secondHeaderContent);
        }
        if ((0x140L & dirtyFlags) != 0L) {
            this.secondHeader.setSecondaryText(message);
        }
        // 0x104: mboundView2 and mboundView4 show while verification is pending, mboundView3 while
        // it is not, so exactly one set is visible.
        if ((0x104L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView2, profileIsLoginEmailPendingVerfication);
            ViewBindingAdapters.setVisible(this.mboundView3, notProfileIsLoginEmailPendingVerfication);
            ViewBindingAdapters.setVisible(this.mboundView4, profileIsLoginEmailPendingVerfication);
        }
        // Footer title and subtitle are constant resources, set only on a full invalidation.
        if ((0x100L & dirtyFlags) != 0L) {
            this.footer.setTitle(getRoot().getResources().getString(2131952212));
            this.footer.setSubtitle(getRoot().getResources().getString(2131952213));
        }
        if ((0x110L & dirtyFlags) != 0L) {
            this.footer.setClickListener(primaryClickListener);
        }
        // 0x120: the footer is closeable exactly when showPrice is true.
        if ((dirtyFlags & 0x120L) != 0L) {
            this.footer.setCloseable(showPrice);
        }
        // Runs last so the footer values set above take effect in this same pass.
        executeBindingsOn(this.footer);
    }
}
