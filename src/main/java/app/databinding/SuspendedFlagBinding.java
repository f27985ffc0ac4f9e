/*
 * Binds a progress-state item layout that includes a title-value sub-layout. Boolean flags show or
 * hide icons, a title, a progress bar and the included layout; a status text is set, the name text
 * is coloured, and an icon's content description is kept in step with two text views. Setters
 * store a value, set one dirty bit and request a rebind, and watchers on the name and status views
 * set bits 0x800 and 0x400 when their text changes. executeBindings snapshots the bits, derives
 * combined visibilities, updates each view whose mask overlaps them, then runs the included
 * binding; 0x1000 is full invalidation and 0x1 a change inside the included layout.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.general.util.AppUtils;

public class SuspendedFlagBinding extends ProgressStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    static {
        // The included title-value layout sits inside the view at slot 1 and fills slot 10; slots
        // 11 to 13 are found by id.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(1
            , new String[] {"layout_suspended_flag"}
            , new int[] {10}
            , new int[] {R.layout.layout_suspended_flag});
        sparseIds = new SparseIntArray();
        sparseIds.put(2131364434, 11);
        sparseIds.put(2131364427, 12);
        sparseIds.put(2131364385, 13);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    private final android.widget.ImageView iconLeft;
    @NonNull
    private final android.widget.ImageView iconRight;
    @NonNull
    private final android.widget.LinearLayout container;

    public SuspendedFlagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sparseIds));
    }
    private SuspendedFlagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the included binding, whose
        // changes then reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (TitleValueBinding) bindings[10]
            );
        this.itemLayout.setTag(null);
        this.iconView.setTag(null);
        this.detailView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.title.setTag(null);
        this.iconLeft = (android.widget.ImageView) bindings[5];
        this.iconLeft.setTag(null);
        this.iconRight = (android.widget.ImageView) bindings[6];
        this.iconRight.setTag(null);
        this.secondaryIcon.setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        // Registers the included binding as a child, so its changes are reported through
        // onFieldChange with local field id 0.
        setContainedBinding(this.titleValue);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-invalidation bit, and every view mask in executeBindings
                // includes it; the included binding is invalidated too, so both rebind.
                mDirtyFlags = 0x1000L;
        }
        titleValue.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, so callers waiting on this binding
        // wait for the child as well.
        if (titleValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each id calls its matching setter; any other id returns false, and the Boolean casts
            // are unboxed by the setters, so a null value throws NullPointerException.
            if (451 == variableId) {
                setSwitching((java.lang.Boolean) variable);
            }
            else if (417 == variableId) {
                setSuspended((java.lang.Boolean) variable);
            }
            else if (13 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else if (111 == variableId) {
                setIconVisible((java.lang.Boolean) variable);
            }
            else if (399 == variableId) {
                setPendingBroadband((java.lang.Boolean) variable);
            }
            else if (498 == variableId) {
                setNicknameMode((java.lang.Boolean) variable);
            }
            else if (110 == variableId) {
                setStatusText((java.lang.String) variable);
            }
            else if (398 == variableId) {
                setMarked((java.lang.Boolean) variable);
            }
            else if (208 == variableId) {
                setElite((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setSwitching(boolean Switching) {
        this.switching = Switching;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(451);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setPendingBroadband(boolean PendingBroadband) {
        this.pendingBroadband = PendingBroadband;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(399);
        super.requestRebind();
    }
    @Override
    public void setNicknameMode(boolean NicknameMode) {
        this.nicknameMode = NicknameMode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable java.lang.String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setSuspended(boolean Suspended) {
        this.suspended = Suspended;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }
    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setMarked(boolean Marked) {
        this.marked = Marked;
    }
    /**
     * Like setMarked, these state setters only store their value.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setIdle(boolean Idle) {
        this.mIdle = Idle;
    }
    @Override
    public void setShowRetry(boolean ShowRetry) {
        this.mShowRetry = ShowRetry;
    }
    @Override
    public void setDetailVisible(boolean DetailVisible) {
        this.mDetailVisible = DetailVisible;
    }
    @Override
    public void setError(boolean Error) {
        this.mError = Error;
    }
    @Override
    public void setComplete(boolean Complete) {
        this.mComplete = Complete;
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setElite(boolean Elite) {
        this.elite = Elite;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; changes from any other field are not
                // handled.
                return handleFlagChange((TitleValueBinding) object, fieldId);
        }
        return false;
    }
    private boolean handleFlagChange(TitleValueBinding object, int baseId) {
        switch(baseId) {
            // Field id 0 is the whole-object change; it sets 0x1 so hasPendingBindings reports
            // work, and returning true tells the base class a rebind is needed.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it observes against the same
        // lifecycle as this one.
        this.titleValue.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; the branch bits OR-ed into the local copy below never
        // reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals under these names: expanded is the switching flag, active
        // the icon flag, collapsed the nickname mode, selected the suspended flag, badgeShown the
        // elite flag and loading the pending-broadband flag.
        boolean expanded = this.switching;
        boolean active = this.mIconVisible;
        String statusText = this.mStatusText;
        boolean visible = this.mVisible;
        boolean collapsed = this.nicknameMode;
        boolean selected = this.suspended;
        boolean badgeShown = this.elite;
        boolean loading = this.pendingBroadband;
        String statusIconDescription;
        // When either text or everything changed, the description is rebuilt from the current name
        // text then status text; a view with null text passes null in its place.
        if ((dirtyFlags & 0x1c00L) != 0) {
            CharSequence progressTextText = this.statusView.getText();
            CharSequence messageViewText = this.nameText.getText();
            String progressTextString = progressTextText != null ? progressTextText.toString() : null;
            statusIconDescription = AppUtils.getStringRes(2131956191, messageViewText != null ? messageViewText.toString() : null, progressTextString);
        } else {
            statusIconDescription = null;
        }
        // bits 0x2000 to 0x40000 record which branch of a conditional binding was taken
        if ((dirtyFlags & 0x1060L) != 0) {
            // Records the branch taken on the visible flag, 0x10000 for true, and 0x8000 for
            // false.
            if (visible) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            if (collapsed) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        int messageViewColor;
        // The suspended flag picks between two colour resources for the name text and sets its own
        // branch bit.
        if ((dirtyFlags & 0x1080L) != 0) {
            if (selected) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            messageViewColor = getColorFromResource(this.nameText, selected ? 2131100586 : 2131099725);
        } else {
            messageViewColor = 0;
        }
        boolean visibleNotCollapsed;
        // iconRight visibility is visible and not collapsed: with visible true and nickname mode
        // false, 0x10000 is set and this becomes true.
        if ((dirtyFlags & 0x10000L) != 0) {
            if ((dirtyFlags & 0x10c0L) != 0) {
                if (collapsed) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            visibleNotCollapsed = !collapsed;
        } else {
            visibleNotCollapsed = false;
        }
        // Forces false when the visible mask is clear or visible is false, whatever the branch
        // bits say.
        if ((dirtyFlags & 0x1060L) == 0 || !visible) {
            visibleNotCollapsed = false;
        }
        boolean collapsedNotSelected;
        // The secondary icon is shown for collapsed and not selected: nickname mode true with
        // suspended false gives true, and suspended true hides it.
        if ((dirtyFlags & 0x40000L) != 0) {
            if ((dirtyFlags & 0x1080L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            collapsedNotSelected = !selected;
        } else {
            collapsedNotSelected = false;
        }
        long collapsedDirty = dirtyFlags & 0x10c0L;
        if (collapsedDirty == 0 || !collapsed) {
            collapsedNotSelected = false;
        }
        // Content descriptions and both text watchers are set only on the first pass and after
        // invalidateAll, since 0x1000 is set nowhere else.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(this.iconView.getResources().getString(2131951656, ""));
                this.iconRight.setContentDescription(this.iconRight.getResources().getString(2131951656, this.iconRight.getResources().getString(2131955964)));
            }
            // Only the text-changed listener is passed, so editing either view triggers a rebind
            // of the secondary icon's description.
            TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, textListenerA);
            TextViewBindingAdapter.setTextWatcher(this.statusView, null, null, null, textListenerB);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            ViewBindingAdapters.setVisible(this.iconView, active);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, statusText);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            ViewBindingAdapters.setVisible(this.title, badgeShown);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            ViewBindingAdapters.setVisible(this.iconLeft, loading);
        }
        if ((dirtyFlags & 0x1060L) != 0) {
            ViewBindingAdapters.setVisible(this.iconRight, visibleNotCollapsed);
        }
        if ((dirtyFlags & 0x1c00L) != 0 && getBuildSdkInt() >= 4) {
            this.secondaryIcon.setContentDescription(statusIconDescription);
        }
        if (collapsedDirty != 0) {
            ViewBindingAdapters.setVisible(this.secondaryIcon, collapsedNotSelected);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.nameText.setTextColor(messageViewColor);
            // The included layout is shown exactly when suspended is true, in step with the name
            // text colour.
            this.titleValue.setVisible(selected);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, expanded);
        }
        // Runs last, so the included binding's pending work, including the visibility just handed
        // to it, is executed in this same pass.
        executeBindingsOn(this.titleValue);
    }
    /**
     * Fires when nameText's text changes and sets 0x800, so the next pass rebuilds the secondary
     * icon's description.
     */
    private androidx.databinding.InverseBindingListener textListenerA = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized(SuspendedFlagBinding.this) {
                mDirtyFlags |= 0x800L;
            }
            SuspendedFlagBinding.this.requestRebind();
        }
    };
    /**
     * Same as above for statusView, using bit 0x400.
     */
    private androidx.databinding.InverseBindingListener textListenerB = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized(SuspendedFlagBinding.this) {
                mDirtyFlags |= 0x400L;
            }
            SuspendedFlagBinding.this.requestRebind();
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
