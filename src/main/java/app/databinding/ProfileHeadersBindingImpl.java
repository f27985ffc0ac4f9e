/*
 * Binds the four HeaderContentView headers of the profile screen. Only setActionListener (bit 0x1)
 * and setProfileDetails (bit 0x4) mark dirty and request a rebind. The expanded flag, heading and
 * click listener are only stored. Bit 0x2 is set only by invalidateAll. executeBindings snapshots
 * and clears the flags under the lock. It then gives the action listener to all four headers when
 * 0x1 or 0x2 is set, and fills and tags the contact rows when 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails;

/**
 * Binding of layout profile_headers: the four section headers of the customer's details. The
 * action listener goes to every header; the contact header shows the profile's number, email and
 * address; the other variables are kept for the screen.
 */
public class ProfileHeadersBindingImpl extends ProfileHeadersBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four headers are looked up by id into slots 1 to 4; the root is slot 0.
        sViewsWithIds.put(R.id.personalHeader, 1);
        sViewsWithIds.put(R.id.billingHeader, 2);
        sViewsWithIds.put(R.id.contactHeader, 3);
        sViewsWithIds.put(R.id.deviceHeader, 4);
    }

    /**
     * Every bit set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeadersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four headers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileHeadersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has no alert footer, so footer stays null.
        super(bindingComponent, root, 0, (HeaderContentView) bindings[1], (HeaderContentView) bindings[2],
                (HeaderContentView) bindings[3], (HeaderContentView) bindings[4], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x6 reaches both groups: 0x6 & 0x3 is 0x2 for the listeners, 0x6 & 0x6 is 0x6 for
            // the contact rows.
            mDirtyFlags = 0x6L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Marks no bit and requests no rebind, and executeBindings never reads the flag.
        this.mExpanded = Expanded;
    }

    @Override
    public void setProfileDetails(@Nullable CustomerProfileDetails ProfileDetails) {
        this.mProfileDetails = ProfileDetails;
        synchronized (this) {
            // Only the contact rows rebind: 0x4 & 0x3 is 0, so the listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setActionListener(@Nullable View.OnClickListener ActionListener) {
        this.mActionListener = ActionListener;
        synchronized (this) {
            // For example, after only setActionListener the flags are 0x1: 0x1 & 0x3 hands the
            // listener out, and 0x1 & 0x6 is 0, so the contact texts are untouched.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setHeading(@Nullable String Heading) {
        // Stored only; no pass reads it.
        this.mHeading = Heading;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stored only; the headers get mActionListener, not this listener.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing inside the lock means a setter running during the pass
            // marks bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.personalHeader.setActionListener(mActionListener);
            this.billingHeader.setActionListener(mActionListener);
            this.contactHeader.setActionListener(mActionListener);
            this.deviceHeader.setActionListener(mActionListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the contact rows: each is tagged with the id the screen's action listener tells them by
            CustomerProfileDetails details = mProfileDetails;
            // A null profile clears all three texts rather than keeping earlier ones.
            this.contactHeader.setPrimaryText(details == null ? null : details.getContactPhone());
            this.contactHeader.setSecondaryText(details == null ? null : details.getContactEmail());
            this.contactHeader.setTertiaryText(details == null ? null : details.getContactAddress());
            // Relies on the header's own layout holding views with these ids; findViewById returns
            // null for an id it lacks, and the setTag call would then throw.
            this.contactHeader.findViewById(R.id.primary_text).setTag(R.string.event_label, R.id.number);
            this.contactHeader.findViewById(R.id.secondary_text).setTag(R.string.event_label, R.id.email);
            this.contactHeader.findViewById(R.id.tertiary_text).setTag(R.string.event_label, R.id.address);
        }
    }
}
