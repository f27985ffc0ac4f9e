/*
 * Drives four header views and an included footer row from profile details, an expanded flag, a
 * heading text and two click listeners. Bit 0x1 marks a change in the footer binding, 0x2
 * profileDetails, 0x4 the clickListener field, 0x8 the actionListener field, 0x10 expanded, 0x20
 * heading and 0x40 a full refresh. executeBindings adds the branch bits 0x80 to 0x1000 during a
 * pass to record whether the view is expanded. The footer is a child binding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it, and its
 * changes come back through onFieldChange as local field 0.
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

public class ProfileDetailsBindingImpl extends BaseProfileDetailsBinding {

    // Field parameters ----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Six binding slots; layout_alert, included directly under the root (index 0), gets slot 5
        // for its own binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0
                , new String[]{"layout_alert"}
                , new int[]{5}
                , new int[]{R.layout.layout_alert});
    }

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final LinearLayout headerLayout;

    private long mDirtyFlags = -1L;


    // Constructor ---------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    public ProfileDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the footer binding, watched as field 0.
        // Slots 1 to 4 are the headers and slot 5 is the included row.
        super(bindingComponent, root, 1
                , (HeaderContentView) bindings[4]
                , (HeaderContentView) bindings[3]
                , (HeaderContentView) bindings[1]
                , (HeaderContentView) bindings[2]
                , (RowBinding) bindings[5]
        );
        this.personalHeader.setTag(null);
        this.billingHeader.setTag(null);
        this.contactHeader.setTag(null);
        this.deviceHeader.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        // Registers the footer as a child, so its rebind requests go through this binding.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }


    // Field Accessors -----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0x10 falls inside the 0x52 and 0x50 masks, so it changes both the header titles
            // and the footer's checked state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setProfileDetails(@Nullable CustomerProfileDetails profileDetails) {
        this.profileDetails = profileDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stored in the actionListener field, which executeBindings gives to the footer under bit
        // 0x8.
        this.actionListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setHeading(@Nullable String heading) {
        this.heading = heading;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(572);
        super.requestRebind();
    }

    @Override
    public void setActionListener(@Nullable View.OnClickListener actionListener) {
        // Stored in the clickListener field, which executeBindings gives to all four headers under
        // bit 0x4.
        this.clickListener = actionListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(836);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAlertChanged((RowBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CustomerProfileDetails profileDetails = this.profileDetails;
        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener actionListener = this.actionListener;
        boolean expanded = this.expanded;
        String heading = this.heading;
        // Mask 0x52 is profileDetails (0x2), expanded (0x10) or a full refresh (0x40), which are
        // the inputs the header titles depend on.
        long dirtyFlagsAndExpanded = dirtyFlags & 0x52L;

        if (dirtyFlagsAndExpanded != 0L) {
            if (dirtyFlagsAndExpanded != 0L) {
                if (expanded) {
                    // Only the collapsed bits 0x80, 0x200 and 0x800 are read below. For example,
                    // new details while collapsed give flags 0x2, which becomes 0xa82 here, and
                    // 0xa82 & 0xa80 is nonzero, so the phone, email and address are read.
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                }
            }
        }
        long dirtyFlagsAndHeading = dirtyFlags & 0x60L;

        String profileDetailsContactEmail;
        String profileDetailsContactAddress;
        String profileDetailsContactPhone;
        // The three contact getters are called only while collapsed; when expanded, every header
        // shows the same resource string instead.
        if ((dirtyFlags & 0xa80L) != 0L) {
            profileDetailsContactEmail = (dirtyFlags & 0x200L) != 0L && profileDetails != null
                    ? profileDetails.getContactEmail() : null;
            profileDetailsContactAddress = (dirtyFlags & 0x800L) != 0L && profileDetails != null
                    ? profileDetails.getContactAddress() : null;
            profileDetailsContactPhone = (dirtyFlags & 0x80L) != 0L && profileDetails != null
                    ? profileDetails.getContactPhone() : null;
        }
        else {
            profileDetailsContactPhone = null;
            profileDetailsContactAddress = null;
            profileDetailsContactEmail = null;
        }

        long dirtyFlagsAndTitles = dirtyFlags & 0x52L;
        String contactHeaderTitle;
        String billingHeaderTitle;
        String deviceHeaderTitle;
        if (dirtyFlagsAndTitles != 0L) {
            // Device header shows the phone, contact header the email and billing header the
            // address. Any of these is null when profileDetails is null.
            deviceHeaderTitle = expanded
                    ? deviceHeader.getResources().getString(2131956990) : profileDetailsContactPhone;
            contactHeaderTitle = expanded
                    ? contactHeader.getResources().getString(2131956990) : profileDetailsContactEmail;
            billingHeaderTitle = expanded
                    ? billingHeader.getResources().getString(2131956990) : profileDetailsContactAddress;
        }
        else {
            contactHeaderTitle = null;
            billingHeaderTitle = null;
            deviceHeaderTitle = null;
        }

        // Mask 0x44 is the clickListener field or a full refresh. personalHeader gets only the
        // listener and never a title or default text.
        if ((dirtyFlags & 0x44L) != 0L) {
            personalHeader.setOnClickListener(clickListener);
            billingHeader.setOnClickListener(clickListener);
            contactHeader.setOnClickListener(clickListener);
            deviceHeader.setOnClickListener(clickListener);
        }
        if (dirtyFlagsAndTitles != 0L) {
            billingHeader.setTitle(billingHeaderTitle);
            contactHeader.setTitle(contactHeaderTitle);
            deviceHeader.setTitle(deviceHeaderTitle);
        }
        // Mask 0x60 is heading or a full refresh. The same heading becomes the default text on
        // three headers.
        if (dirtyFlagsAndHeading != 0L) {
            billingHeader.setDefaultText(heading);
            contactHeader.setDefaultText(heading);
            deviceHeader.setDefaultText(heading);
        }
        // Footer title and subtitle come only from resources, so they are set on a full refresh
        // alone.
        if ((dirtyFlags & 0x40L) != 0L) {
            footer.setTitle(getRoot().getResources().getString(2131952212));
            footer.setSubtitle(getRoot().getResources().getString(2131952213));
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            footer.setClickListener(actionListener);
        }
        // The footer's checked state follows expanded, and it updates on a full refresh as well.
        if ((dirtyFlags & 0x50L) != 0L) {
            footer.setChecked(expanded);
        }
        // Runs on every pass whatever the flags are, so the footer's own pending work is done in
        // the same frame as this binding's.
        ViewDataBinding.executeBindingsOn(footer);
    }

    private boolean onAlertChanged(RowBinding alertBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and asks for no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * @param variableId the variable id
     * @param variable   the variable
     * @return true if the variable was set, else false
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (124 == variableId) {
            setProfileDetails((CustomerProfileDetails) variable);
        }
        else if (836 == variableId) {
            setActionListener((View.OnClickListener) variable);
        }
        else if (254 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            // A null value for id 49 throws NullPointerException when it is unboxed into
            // setExpanded.
            setExpanded((Boolean) variable);
        }
        else if (572 == variableId) {
            setHeading((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout still counts as pending while the footer has work left, even if this
        // binding's own flags are clear.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 falls inside every mask in executeBindings, and through 0x52 it also
            // reaches the collapsed contact lookups. The footer is invalidated as well, so the
            // whole layout is rebuilt.
            mDirtyFlags = 0x40L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner, so both bindings follow the same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

}
