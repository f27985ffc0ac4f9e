/*
 * Binds a banner layout with an included alert row to four variables: an icon flag, a subtitle
 * flag, an enabled flag and a label string. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock, updates only the views whose inputs changed, then runs the included row's bindings.
 * invalidateAll sets bit 0x10, which also does the one-time wiring of click callbacks, row texts
 * and the remote image, so the constructor calls it last. Clicks come back through ClickHandler
 * ids to onClick, which opens a URL resource.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import images.ImageLoader;
import app.listeners.ClickHandler;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class AccountBannerBinding extends LabelValueBinding2 implements ClickHandler.ClickListener {

    /**
     * Fifteen view slots; slot 2 hosts the included alert layout, whose own binding fills slot 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x1 showSubtitle, 0x2 showIcon, 0x4 enabledState, 0x8 labelText, 0x10 full refresh.
     * Higher bits are set only inside executeBindings. The -1 start value is replaced by 0x10 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final RelativeLayout bannerContainer;
    private final View divider;
    private final LinearLayout contentLayout;
    private final RowBinding mboundView12;
    private final TextView labelView;
    private final LinearLayout secondaryLayout;
    private final LabelValueAppearanceView rowLayout;
    private final View separator;
    /**
     * Each callback forwards to onClick with its own id: 1 for leadingIcon, 2 for noteText, 3 for
     * rowLayout and 4 for bannerContainer, as wired in executeBindings.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    static {
        sIncludes.setIncludes(2,
            new String[] {"layout_alert"},
            new int[] {12},
            new int[] {R.layout.layout_alert});
        sViewsWithIds = new SparseIntArray();
        // Two views located by resource id, not by binding tag, fill slots 13 and 14 of the
        // bindings array.
        sViewsWithIds.put(2131363808, 13);
        sViewsWithIds.put(2131362640, 14);
    }

    public AccountBannerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 15-slot array that the private
        // constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AccountBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (LabelValueAppearanceView) bindings[6]
            , (LabelValueAppearanceView) bindings[5]
            , (TextView) bindings[13]
            );
        // Removes the binding tags that mapBindings used to find each view, which leaves the tag
        // free for other use.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerContainer = (RelativeLayout) bindings[10];
        this.bannerContainer.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.mboundView12 = (RowBinding) bindings[12];
        // Registers the included row binding as a child, so lifecycle changes and rebinding reach
        // it.
        setContainedBinding(this.mboundView12);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[4];
        this.secondaryLayout.setTag(null);
        this.rowLayout = (LabelValueAppearanceView) bindings[7];
        this.rowLayout.setTag(null);
        this.separator = (View) bindings[9];
        this.separator.setTag(null);
        this.trailingIcon.setTag(null);
        this.noteText.setTag(null);
        this.leadingIcon.setTag(null);
        setRootTag(root);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Must run after the four callbacks exist, because the 0x10 pass it schedules attaches
        // them to views.
        invalidateAll();
    }

    // Opens the URL resource that belongs to the clicked view
    @Override
    public final void onClick(int handlerId, View callbackArg_0) {
        // Ids 3 and 4 share a target, so the row and the banner open the same resource. An id
        // outside 1 to 4 does nothing.
        switch (handlerId) {
            case 1:
                AppUtils.openUrlFromResource(getRoot().getContext(), 2131955529);
                break;
            case 2:
                AppUtils.openUrlFromResource(getRoot().getContext(), 2131955519);
                break;
            case 3:
            case 4:
                AppUtils.openUrlFromResource(getRoot().getContext(), 2131955516);
                break;
        }
    }

    /**
     * Every setter keeps the same order: store the field, set its dirty bit under the lock, notify
     * observers with its BR id, then request a rebind. Without the bit, executeBindings would skip
     * the views that depend on the value.
     */
    @Override
    public void setShowIcon(boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setShowSubtitle(boolean ShowSubtitle) {
        this.mShowSubtitle = ShowSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLabelText(String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setEnabledState(boolean EnabledState) {
        this.mEnabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean showSubtitle = mShowSubtitle;
        boolean showIcon = mShowIcon;
        boolean enabledState = mEnabledState;
        String labelText = mLabelText;
        // Mask 0x13 covers showSubtitle, showIcon and a full refresh, which are all the inputs of
        // the visibilities computed below.
        long iconDirty = dirtyFlags & 0x13L;
        boolean hideIcon;
        if (iconDirty != 0L) {
            if (iconDirty != 0L) {
                // Records which showIcon branch was taken: 1024 when shown, 512 when hidden.
                // Together with 0x100/0x80 and 4096/2048 below, these bits steer the showSecondary
                // test.
                dirtyFlags |= showIcon ? 1024L : 512L;
            }
            hideIcon = !showIcon;
            if ((dirtyFlags & 0x13L) != 0L) {
                long flagsWithIcon;
                long iconVisibilityFlag;
                if (hideIcon) {
                    flagsWithIcon = dirtyFlags | 0x100L;
                    iconVisibilityFlag = 4096L;
                } else {
                    flagsWithIcon = dirtyFlags | 0x80L;
                    iconVisibilityFlag = 2048L;
                }
                dirtyFlags = flagsWithIcon | iconVisibilityFlag;
            }
        } else {
            hideIcon = false;
        }
        // Mask 0x18 means the label is recomputed only when it was set or on a full refresh.
        long labelDirty = dirtyFlags & 0x18L;
        boolean labelTextEmpty;
        if (labelDirty != 0L) {
            labelTextEmpty = TextUtils.isEmpty(labelText);
            if (labelDirty != 0L) {
                dirtyFlags |= labelTextEmpty ? 64L : 32L;
            }
        } else {
            labelTextEmpty = false;
        }
        long labelTextDirty = 0x18L & dirtyFlags;
        if (labelTextDirty != 0L) {
            // An empty or null label falls back to a string resource read from the label view's
            // resources.
            if (labelTextEmpty) {
                labelText = labelView.getResources().getString(2131955522);
            }
        } else {
            labelText = null;
        }
        boolean showSecondary;
        // Both masks match whenever the 0x13 block ran, because showIcon true sets 0x400 and false
        // sets 0x100. So this yields !showSubtitle whenever visibility is being recomputed.
        if ((0xd00L & dirtyFlags) != 0L && (0x500L & dirtyFlags) != 0L) {
            showSecondary = !showSubtitle;
        } else {
            showSecondary = false;
        }
        long visibilityDirty = 0x13L & dirtyFlags;
        boolean showActionButton;
        boolean showBanner;
        // Trace: showIcon=true, showSubtitle=false hides the action button, shows the secondary
        // layout and hides banner, divider and separator. showIcon=false, showSubtitle=false shows
        // the action button, hides the secondary layout and shows the banner. showSubtitle=true
        // shows the banner and hides both the action button and the secondary layout.
        if (visibilityDirty != 0L) {
            showActionButton = hideIcon ? showSecondary : false;
            if (!showIcon) {
                showSecondary = false;
            }
            if (hideIcon) {
                showBanner = true;
            } else {
                showBanner = showSubtitle;
            }
        } else {
            showBanner = false;
            showActionButton = false;
            showSecondary = false;
        }
        if (visibilityDirty != 0L) {
            ViewBindingAdapters.setVisible(this.actionButton, showActionButton);
            ViewBindingAdapters.setVisible(this.bannerContainer, showBanner);
            ViewBindingAdapters.setVisible(this.divider, showBanner);
            ViewBindingAdapters.setVisible(this.secondaryLayout, showSecondary);
            ViewBindingAdapters.setVisible(this.separator, showBanner);
        }
        // Runs only on a full refresh. It wires the four click callbacks, sets the included row's
        // fixed title and subtitle strings, and starts loading the trailing image from a
        // CMS-supplied URL with the extra arguments 0 and null.
        if ((0x10L & dirtyFlags) != 0L) {
            this.bannerContainer.setOnClickListener(mCallback4);
            this.mboundView12.setTitle(getRoot().getResources().getString(2131955511));
            this.mboundView12.setSubtitle(getRoot().getResources().getString(2131955510));
            this.rowLayout.setOnClickListener(mCallback3);
            ImageLoader.loadImage(this.trailingIcon, CMS.getValue(CmsKey.ENTERTAINMENT_MCAFEE_BANNER_URL), 0, null);
            this.noteText.setOnClickListener(mCallback2);
            this.leadingIcon.setOnClickListener(mCallback1);
        }
        // enabledState (0x4) or a full refresh toggles the content area and the trailing image
        // together.
        if ((0x14L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.contentLayout, enabledState);
            ViewBindingAdapters.setVisible(this.trailingIcon, enabledState);
        }
        // The included row's checked state mirrors showSubtitle.
        if ((0x11L & dirtyFlags) != 0L) {
            this.mboundView12.setChecked(showSubtitle);
        }
        if (labelTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        // The label is visible exactly when the icon is hidden. Mask 0x12 ensures hideIcon was
        // computed above rather than left at its false default.
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewBindingAdapters.setVisible(this.labelView, hideIcon);
        }
        // Flushes the included row in this same pass, so the title, subtitle and checked values
        // just set reach its views.
        ViewDataBinding.executeBindingsOn(mboundView12);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the included row still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 is in every mask used by executeBindings and
            // so reruns each block any single-variable bit would.
            mDirtyFlags = 0x10L;
        }
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the typed setter. A null Boolean fails on unboxing, and an
        // unknown id returns false.
        if (32 == variableId) {
            setShowSubtitle((Boolean) variable);
        } else if (13 == variableId) {
            setShowIcon((Boolean) variable);
        } else if (443 == variableId) {
            setEnabledState((Boolean) variable);
        } else {
            if (133 != variableId) {
                return false;
            }
            setLabelText((String) variable);
        }
        return true;
    }
}
