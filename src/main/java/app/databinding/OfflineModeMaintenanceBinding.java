/*
 * Shows and hides parts of a layout from four Boolean flags (title, subtitle, badge and divider
 * visibility) and fills its texts from CMS values. Each setter stores its flag, marks one dirty
 * bit and requests a rebind. executeBindings then snapshots and clears the dirty mask, works out
 * which views the changed flags affect and writes only those. A full rebind, requested by
 * invalidateAll, also reloads every static CMS text. Views come from a 16-slot array filled by
 * mapBindings: four slots go to the AbstractToggleBinding constructor and the rest to private
 * fields.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.featureflags.FeatureFlags;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

public class OfflineModeMaintenanceBinding extends AbstractToggleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The one entry sends a view found by id to slot 15 of the bindings array, a slot that is
        // passed on to the superclass constructor.
        sViewsWithIds.put(2131364010, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public OfflineModeMaintenanceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-element array, slots 0 through 15, with the views it locates
        // under the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OfflineModeMaintenanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed objects are tracked. Slots 8, 15, 4 and 11 go
        // to the superclass in that order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (au.com.velnelor.express.views.widgets.ToggleSwitch) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once lookup is done, here and for each view below, so the views no
        // longer carry the markers mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.leftButton.setTag(null);
        this.container.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass, which writes every view, starts only after all fields
        // above are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any per-variable bits. 0x10 alone is enough
                // because every variable mask tested in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, for example 355 for
        // setTitleVisible. The cast lets null through but throws ClassCastException for a
        // non-Boolean value. An unknown id changes nothing and returns false.
        if (406 == variableId) {
            setDividerVisible((Boolean) variable);
        }
        else if (390 == variableId) {
            setSubtitleVisible((Boolean) variable);
        }
        else if (411 == variableId) {
            setBadgeVisible((Boolean) variable);
        }
        else if (355 == variableId) {
            setTitleVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleVisible(@Nullable Boolean TitleVisible) {
        // The value is stored before the bit is set, so a pass that sees bit 0x8 reads the new
        // value. The subtitle, divider and badge setters repeat these steps with bits 0x2, 0x1 and
        // 0x4.
        this.titleVisible = TitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }
    @Override
    public void setSubtitleVisible(@Nullable Boolean SubtitleVisible) {
        this.subtitleVisible = SubtitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }
    @Override
    public void setDividerVisible(@Nullable Boolean DividerVisible) {
        this.dividerVisible = DividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }
    @Override
    public void setBadgeVisible(@Nullable Boolean BadgeVisible) {
        this.badgeVisible = BadgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(411);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset use the same lock as the setters, so a setter that runs during
            // this pass sets a bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bits 0x1-0x8 mark the four variables, 0x10 marks a full rebind
        java.lang.String notifyBodyText = null;
        java.lang.Boolean dividerVisible = this.dividerVisible;
        java.lang.Boolean subtitleVisible = this.subtitleVisible;
        java.lang.Boolean badgeVisible = this.badgeVisible;
        java.lang.Boolean titleVisible = this.titleVisible;
        boolean dividerVisibleUnboxed;
        // safeUnbox turns a null Boolean into false, here and for every flag below, so an unset
        // flag acts as false.
        if ((dirtyFlags & 0x11L) != 0) {
            dividerVisibleUnboxed = ViewDataBinding.safeUnbox(dividerVisible);
        }
        else {
            dividerVisibleUnboxed = false;
        }
        long badgeDirtyFlags = dirtyFlags & 0x14L;
        boolean badgeVisibleUnboxed;
        // Bits 0x40000 (badge shown) and 0x20000 (badge hidden) are local markers. Of the two,
        // only 0x40000 is tested later, to decide whether to read the feature flag.
        if (badgeDirtyFlags != 0) {
            badgeVisibleUnboxed = ViewDataBinding.safeUnbox(badgeVisible);
            if (badgeDirtyFlags != 0) {
                if (badgeVisibleUnboxed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            badgeVisibleUnboxed = false;
        }
        boolean titleVisibleUnboxed;
        boolean titleHidden;
        boolean iconVisible;
        // The title feeds every view group except the divider row and the badge-driven container,
        // so it is read whenever divider, subtitle, title or a full rebind is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {
            titleVisibleUnboxed = ViewDataBinding.safeUnbox(titleVisible);
            if ((dirtyFlags & 0x19L) != 0) {
                if (titleVisibleUnboxed) {
                        // 0x400 records a visible title while the divider or title changed, and it
                        // gates the paragraph calculation below.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (titleVisibleUnboxed) {
                        // 0x1000 and 0x10000, like 0x80 below, mark a visible title; only then is
                        // the subtitle read further down.
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                titleHidden = !titleVisibleUnboxed;
                if ((dirtyFlags & 0x18L) != 0) {
                    if (titleHidden) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (titleHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // while the title is hidden the push-off message replaces the notify body
                    notifyBodyText = CMS.getValue(titleHidden ? CmsKey.OFFLINE_MODE_MAINTENANCE_PUSH_OFF_MESSAGE
                            : CmsKey.OFFLINE_MODE_MAINTENANCE_NOTIFY_BODY);
                    // mboundView10 is shown only while the title is hidden.
                    iconVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(titleHidden));
                }
                else {
                    iconVisible = false;
                }
            }
            else {
                iconVisible = false;
                titleHidden = false;
            }
        }
        else {
            titleVisibleUnboxed = false;
            iconVisible = false;
            titleHidden = false;
        }
        boolean para1Visible;
        // Paragraph visibility is the inverse of the divider flag, but only under a visible title;
        // a later check clears it otherwise. For example, title true with divider false shows
        // mboundView12, while title true with divider true, or title false, hides it.
        if ((dirtyFlags & 0x400L) != 0) {
            dividerVisibleUnboxed = ViewDataBinding.safeUnbox(dividerVisible);
            para1Visible = !dividerVisibleUnboxed;
        }
        else {
            para1Visible = false;
        }
        boolean newNotifyOptionOn;
        // The feature flag is consulted only when the badge is visible.
        if ((dirtyFlags & 0x40000L) != 0) {
            newNotifyOptionOn = FeatureFlags.isShowNewNotifyMeOptionOn();
        }
        else {
            newNotifyOptionOn = false;
        }
        boolean subtitleVisibleUnboxed;
        boolean subtitleHidden;
        // 0x11080 holds only bits set for a visible title, so while the title is hidden the
        // subtitle is never read and stays false.
        if ((dirtyFlags & 0x11080L) != 0) {
            subtitleVisibleUnboxed = ViewDataBinding.safeUnbox(subtitleVisible);
            if ((dirtyFlags & 0x10080L) != 0) {
                subtitleHidden = !subtitleVisibleUnboxed;
            }
            else {
                subtitleHidden = false;
            }
        }
        else {
            subtitleVisibleUnboxed = false;
            subtitleHidden = false;
        }
        boolean notifyContainerVisible;
        boolean toggleVisible;
        if ((dirtyFlags & 0x1aL) != 0) {
            // With the title hidden, the block mboundView5 shows and both leftButton and the
            // toggle hide. With title and subtitle both shown, only leftButton shows. With the
            // title shown and the subtitle hidden, mboundView5 and the toggle show.
            notifyContainerVisible = titleHidden ? true : subtitleHidden;
            if (!titleVisibleUnboxed) {
                subtitleVisibleUnboxed = false;
            }
            toggleVisible = !titleVisibleUnboxed ? false : subtitleHidden;
        }
        else {
            subtitleVisibleUnboxed = false;
            notifyContainerVisible = false;
            toggleVisible = false;
        }
        if ((dirtyFlags & 0x19L) == 0 || !titleVisibleUnboxed) {
            para1Visible = false;
        }
        long notifyShowDirtyFlags = dirtyFlags & 0x14L;
        boolean notifyShowEnabled;
        if (notifyShowDirtyFlags != 0) {
            // container shows only when the badge is visible, the feature flag is on and the CMS
            // value equals the exact, case-sensitive string "true". For example, a CMS value of
            // "TRUE" keeps it hidden.
            if (!badgeVisibleUnboxed) {
                newNotifyOptionOn = false;
            }
            if (notifyShowDirtyFlags != 0) {
                if (newNotifyOptionOn) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if (newNotifyOptionOn) {
                notifyShowEnabled = CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_NOTIFY_SHOW).equals("true");
            }
            else {
                notifyShowEnabled = false;
            }
        }
        else {
            notifyShowEnabled = false;
        }
        // Static CMS texts load only on a full rebind, so a CMS change appears after
        // invalidateAll, not after a flag setter. mboundView3 is hidden when its body text is null
        // or empty.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_TITLE));
            TextViewBindingAdapter.setText(this.mboundView12, CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_PARA1));
            TextViewBindingAdapter.setText(this.mboundView14, CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_ERROR_MESSAGE));
            TextViewBindingAdapter.setText(this.mboundView2, CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_SUBTITLE));
            TextViewBindingAdapter.setText(this.mboundView3, CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_BODY));
            ViewBindingAdapters.setVisible(this.mboundView3, !TextUtils.isEmpty(CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_BODY)));
            TextViewBindingAdapter.setText(this.mboundView6, CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_NOTIFY_TITLE));
            TextViewBindingAdapter.setText(this.mboundView9, CMS.getValue(CmsKey.OFFLINE_MODE_MAINTENANCE_ENABLED));
        }
        // Each block below writes only the views whose inputs fall under its mask, the same mask
        // used when those inputs were worked out.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView10, iconVisible);
            TextViewBindingAdapter.setText(this.mboundView7, notifyBodyText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView12, para1Visible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView13, dividerVisibleUnboxed);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView5, notifyContainerVisible);
            ViewBindingAdapters.setVisible(this.leftButton, subtitleVisibleUnboxed);
            ViewBindingAdapters.setVisible(this.toggleSwitch, toggleVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setVisible(this.container, notifyShowEnabled);
        }
    }
}
