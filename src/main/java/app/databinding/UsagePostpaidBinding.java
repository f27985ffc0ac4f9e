/*
 * Concrete binding for a postpaid usage layout made of a root LinearLayout and seven included tile
 * layouts, each bound as a DrawableRowBinding. Setters and tile change callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits and
 * works out each tile's selected state from showTotal, showBreakdown, the usage data, the donate
 * feature switch and the current service. On a full rebind it also sets titles and icons, and it
 * then runs each tile's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * cascade to the seven tiles.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.usage.model.PostpaidData;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import app.donate.DonateReminder;
import resources.DrawableResolver;

public class UsagePostpaidBinding extends PostpaidUsageBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight bound views: index 0 is the root, and the seven includes, all of the same layout,
        // sit inside it at binding indices 1 to 7; no other views need id lookup, so sViewsWithIds
        // is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"usage_postpaid_my_plan_button", "usage_postpaid_my_plan_button", "usage_postpaid_my_plan_button", "usage_postpaid_my_plan_button", "usage_postpaid_my_plan_button", "usage_postpaid_my_plan_button", "usage_postpaid_my_plan_button"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.usage_postpaid_my_plan_button, R.layout.usage_postpaid_my_plan_button, R.layout.usage_postpaid_my_plan_button, R.layout.usage_postpaid_my_plan_button, R.layout.usage_postpaid_my_plan_button, R.layout.usage_postpaid_my_plan_button, R.layout.usage_postpaid_my_plan_button});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // Dirty bits: 0x1-0x40 included tiles, 0x80 showTotal, 0x100 showBreakdown, 0x200 usage, 0x400 full rebind
    private long mDirtyFlags = -1L;
    public UsagePostpaidBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UsagePostpaidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven tiles are taken from binding indices 1 to 7 in this non-sequential order, and
        // 7 is the number of observed local fields, one per tile slot handled in onFieldChange.
        super(bindingComponent, root, 7
            , (DrawableRowBinding) bindings[4]
            , (DrawableRowBinding) bindings[1]
            , (DrawableRowBinding) bindings[2]
            , (DrawableRowBinding) bindings[5]
            , (DrawableRowBinding) bindings[7]
            , (DrawableRowBinding) bindings[6]
            , (DrawableRowBinding) bindings[3]
            );
        // Each tile is registered as contained in this binding, so a rebind request from a tile is
        // routed through this binding rather than scheduled on its own.
        setContainedBinding(this.callTile);
        setContainedBinding(this.dataTile);
        setContainedBinding(this.extrasTile);
        setContainedBinding(this.roamingTile);
        setContainedBinding(this.internetTile);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.smsTile);
        setContainedBinding(this.voiceTile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x680, 0x500, 0x480, 0x600) includes
                // 0x400, so this one bit makes the next pass recompute every tile's state.
                mDirtyFlags = 1024L;
        }
        dataTile.invalidateAll();
        extrasTile.invalidateAll();
        voiceTile.invalidateAll();
        callTile.invalidateAll();
        roamingTile.invalidateAll();
        smsTile.invalidateAll();
        internetTile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of pending work, checking this binding's own bits
        // before each tile in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataTile.hasPendingBindings()) {
            return true;
        }
        if (extrasTile.hasPendingBindings()) {
            return true;
        }
        if (voiceTile.hasPendingBindings()) {
            return true;
        }
        if (callTile.hasPendingBindings()) {
            return true;
        }
        if (roamingTile.hasPendingBindings()) {
            return true;
        }
        if (smsTile.hasPendingBindings()) {
            return true;
        }
        if (internetTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 294, 291 and 584 map to showTotal, showBreakdown and usage, the same ids the
            // setters pass to notifyPropertyChanged. The two Boolean casts are unboxed, so those
            // ids need a non-null Boolean; any other id returns false and changes nothing.
            if (294 == variableId) {
                setShowTotal((Boolean) variable);
            }
            else if (291 == variableId) {
                setShowBreakdown((Boolean) variable);
            }
            else if (584 == variableId) {
                setUsage((au.com.velnelor.express.moa.usage.model.PostpaidData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setShowTotal(boolean ShowTotal) {
        this.showTotal = ShowTotal;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }
    @Override
    public void setShowBreakdown(boolean ShowBreakdown) {
        this.showBreakdown = ShowBreakdown;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    @Override
    public void setUsage(au.com.velnelor.express.moa.usage.model.PostpaidData Usage) {
        this.usage = Usage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(584);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataTile.setLifecycleOwner(lifecycleOwner);
        extrasTile.setLifecycleOwner(lifecycleOwner);
        voiceTile.setLifecycleOwner(lifecycleOwner);
        callTile.setLifecycleOwner(lifecycleOwner);
        roamingTile.setLifecycleOwner(lifecycleOwner);
        smsTile.setLifecycleOwner(lifecycleOwner);
        internetTile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 go to the matching slot handler, which ORs bit 1 << slot (slot 3
        // sets 0x8); any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSlot0((DrawableRowBinding) object, fieldId);
            case 1 :
                return onChangeSlot1((DrawableRowBinding) object, fieldId);
            case 2 :
                return onChangeSlot2((DrawableRowBinding) object, fieldId);
            case 3 :
                return onChangeSlot3((DrawableRowBinding) object, fieldId);
            case 4 :
                return onChangeSlot4((DrawableRowBinding) object, fieldId);
            case 5 :
                return onChangeSlot5((DrawableRowBinding) object, fieldId);
            case 6 :
                return onChangeSlot6((DrawableRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlot0(DrawableRowBinding tile, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other field id is left
        // unhandled and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot1(DrawableRowBinding tile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot2(DrawableRowBinding tile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot3(DrawableRowBinding tile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot4(DrawableRowBinding tile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot5(DrawableRowBinding tile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot6(DrawableRowBinding tile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showTotal = this.showTotal;
        boolean showBreakdown = this.showBreakdown;
        PostpaidData usage = this.usage;
        // 0x600 combines the usage and full-rebind bits. The higher bits record derived choices
        // for this pass only: 0x10000 or 0x8000 for donate on or off, then 0x2000 or 0x4000 the
        // same way.
        long donateDirty = dirtyFlags & 0x600L;
        if (donateDirty != 0L) {
            if (donateDirty != 0L) {
                if (DonateReminder.isDonateFeatureEnabled()) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x600L) != 0L) {
                dirtyFlags |= !DonateReminder.isDonateFeatureEnabled() ? 0x4000L : 0x2000L;
            }
        }
        // 0x680 adds the showTotal bit. hideTotal is computed only in that case, and 0x800 records
        // that the total is shown, which later makes usage.unlimitedData() needed.
        long showTotalDirty = dirtyFlags & 0x680L;
        boolean hideTotal;
        if (showTotalDirty != 0L) {
            hideTotal = !showTotal;
            if (showTotalDirty != 0L) {
                dirtyFlags |= hideTotal ? 0x1000L : 0x800L;
            }
        } else {
            hideTotal = false;
        }
        // hideBreakdown is refreshed only when showBreakdown or a full rebind is dirty; the same
        // 0x500 mask guards its use below, so the false default is never applied.
        boolean hideBreakdown = (dirtyFlags & 0x500L) != 0L ? !showBreakdown : false;
        boolean usageUnlimitedData;
        boolean usageLimitedData;
        // usage.unlimitedData() is only read when one of the dependent expressions needs it
        if ((dirtyFlags & 0x12800L) != 0L) {
            // 0x12800 covers donate on (0x10000 or 0x2000) and total shown (0x800); with donate
            // off and the total hidden, no later step needs the value. A null usage counts as not
            // unlimited, and usageLimitedData is filled only with donate on, the one case the sms
            // tile reads it.
            if (usage != null) {
                usageUnlimitedData = usage.unlimitedData();
            } else {
                usageUnlimitedData = false;
            }
            if ((0x10000L & dirtyFlags) != 0L) {
                usageLimitedData = !usageUnlimitedData;
            } else {
                usageLimitedData = false;
            }
        } else {
            usageUnlimitedData = false;
            usageLimitedData = false;
        }
        // The call tile is selected when the total is hidden, data is unlimited, the service is
        // mobile broadband or the category is HOME_WIRELESS_BROADBAND. These are tested in that
        // order with short-circuiting, so the service lookups are skipped once an earlier test is
        // true. For example, showTotal true, limited data, not mobile broadband and category
        // HOME_WIRELESS_BROADBAND gives callTileSelected true.
        long callTileDirty = dirtyFlags & 0x680L;
        boolean callTileSelected;
        if (callTileDirty != 0L) {
            boolean hideTotalOrUnlimited;
            if (hideTotal) {
                hideTotalOrUnlimited = true;
            } else {
                hideTotalOrUnlimited = usageUnlimitedData;
            }
            if (callTileDirty != 0L) {
                dirtyFlags |= hideTotalOrUnlimited ? 0x100000L : 0x80000L;
            }
            boolean hideOrMobileBroadband;
            if (hideTotalOrUnlimited) {
                hideOrMobileBroadband = true;
            } else {
                hideOrMobileBroadband = Service.isMobileBroadband();
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                dirtyFlags |= hideOrMobileBroadband ? 0x40000L : 0x20000L;
            }
            if (hideOrMobileBroadband || Service.getServiceCategory() == ServiceCategory.HOME_WIRELESS_BROADBAND) {
                callTileSelected = true;
            } else {
                callTileSelected = false;
            }
        } else {
            callTileSelected = false;
        }
        // With donate off, the roaming tile is always selected and the sms tile never is. With
        // donate on, roaming follows unlimited data and sms its opposite: for example,
        // unlimitedData() false, or a null usage, gives roaming false and sms true.
        long donateBindDirty = 0x600L & dirtyFlags;
        boolean roamingTileSelected;
        boolean smsTileSelected;
        if (donateBindDirty != 0L) {
            roamingTileSelected = !DonateReminder.isDonateFeatureEnabled() ? true : usageUnlimitedData;
            smsTileSelected = DonateReminder.isDonateFeatureEnabled() ? usageLimitedData : false;
        } else {
            smsTileSelected = false;
            roamingTileSelected = false;
        }
        // Titles and icons are constant resources, so they are set only on a full rebind. Strings
        // come from the root's resources, and drawables come from DrawableResolver with the root's
        // context.
        if ((dirtyFlags & 0x400L) != 0L) {
            callTile.setTitle(getRoot().getResources().getString(2131958465));
            callTile.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231152));
            dataTile.setTitle(getRoot().getResources().getString(2131958483));
            dataTile.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231178));
            extrasTile.setTitle(getRoot().getResources().getString(2131958495));
            extrasTile.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231233));
            roamingTile.setTitle(getRoot().getResources().getString(2131958539));
            roamingTile.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231246));
            internetTile.setTitle(getRoot().getResources().getString(2131958561));
            internetTile.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231270));
            smsTile.setTitle(getRoot().getResources().getString(2131958624));
            smsTile.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231620));
            voiceTile.setTitle(getRoot().getResources().getString(2131958626));
            voiceTile.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231485));
        }
        // Each selected state is pushed only when one of its inputs changed: the call tile on
        // 0x680, data and extras on 0x500, roaming and sms on 0x600, voice on 0x480; the internet
        // tile only gets a title and icon.
        if ((dirtyFlags & 0x680L) != 0L) {
            this.callTile.setSelected(callTileSelected);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            // The data and extras tiles always take opposite states, so exactly one of them is
            // selected.
            this.dataTile.setSelected(showBreakdown);
            this.extrasTile.setSelected(hideBreakdown);
        }
        if (donateBindDirty != 0L) {
            this.roamingTile.setSelected(roamingTileSelected);
            this.smsTile.setSelected(smsTileSelected);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            this.voiceTile.setSelected(showTotal);
        }
        // The tile passes run after all the setters above, so each tile binds the values set in
        // this pass.
        executeBindingsOn(dataTile);
        executeBindingsOn(extrasTile);
        executeBindingsOn(voiceTile);
        executeBindingsOn(callTile);
        executeBindingsOn(roamingTile);
        executeBindingsOn(smsTile);
        executeBindingsOn(internetTile);
    }
}
