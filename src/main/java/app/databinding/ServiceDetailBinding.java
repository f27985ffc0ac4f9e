/*
 * Binds an info screen whose ConstraintLayout root contains the title, subtitle, counter and
 * footer texts, an action button, header, footer and content containers, a tab group, an info
 * view, and an included section_retry layout held as tabBar. Most setters store a value, set a
 * dirty bit, notify its property id and request a rebind, while invalidateAll sets 0x4000 and also
 * invalidates tabBar. executeBindings copies and clears the flags and derives visibility from
 * selectable, period, showBanner and showFooter, using extra branch bits above 0x4000. It then
 * updates each view whose mask is hit and finally runs tabBar's pending bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewGroupBindings;

public class ServiceDetailBinding extends InfoScreenBinding {

    private String mCaption2;
    private String mHint;
    private String mNote;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Sixteen slots; the section_retry layout is included under the root (slot 0), and its
        // binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"section_retry"}, new int[] {12}, new int[] {R.layout.section_retry});
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views that have no bound expressions are located by id into slots 13 to 15.
        sViewsWithIds.put(2131362294, 13);
        sViewsWithIds.put(2131364129, 14);
        sViewsWithIds.put(2131364826, 15);
    }

    public ServiceDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ServiceDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local id 0 is routed by onFieldChange to
        // the included retry binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (au.com.velnelor.express.views.layouts.InfoContentView) bindings[11]
            , (app.databinding.BadgeBinding) bindings[12]
            , (au.com.velnelor.express.views.widgets.SingleTabGroup) bindings[5]
            , (au.com.velnelor.express.views.layouts.ButtonLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.headerContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        this.counterText.setTag(null);
        this.infoView.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.tabBar);
        this.tabGroup.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included binding is invalidated too, and hasPendingBindings also asks it, so pending
        // work there counts as pending here.
        tabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Boolean arguments are unboxed into boolean setters, so null for ids 332, 579, 719, 690
        // or 412 throws NullPointerException; an unknown id returns false.
        if (602 == variableId) {
            setPrimaryLabel((java.lang.String) variable);
        }
        else if (332 == variableId) {
            setShowHeader((java.lang.Boolean) variable);
        }
        else if (102 == variableId) {
            setHeading((java.lang.String) variable);
        }
        else if (608 == variableId) {
            setSecondaryLabel((java.lang.String) variable);
        }
        else if (579 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setPeriod((swipe.ActionListener) variable);
        }
        else if (112 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (609 == variableId) {
            setCaption2((java.lang.String) variable);
        }
        else if (601 == variableId) {
            setNote((java.lang.String) variable);
        }
        else if (719 == variableId) {
            setShowBanner((java.lang.Boolean) variable);
        }
        else if (690 == variableId) {
            setSelectable((java.lang.Boolean) variable);
        }
        else if (320 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (412 == variableId) {
            setShowFooter((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits: 0x2 primaryLabel, 0x8 heading, 0x10 secondaryLabel, 0x20 highlighted, 0x40
     * period, 0x100 caption2, 0x400 showBanner, 0x800 selectable, 0x1000 caption, 0x2000
     * showFooter.
     */
    @Override
    public void setPeriod(@Nullable swipe.ActionListener Period) {
        this.period = Period;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowBanner(boolean ShowBanner) {
        this.showBanner = ShowBanner;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(719);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(boolean ShowFooter) {
        this.showFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }
    @Override
    public void setSecondaryLabel(@Nullable java.lang.String SecondaryLabel) {
        this.secondaryLabel = SecondaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(608);
        super.requestRebind();
    }
    @Override
    public void setSelectable(boolean Selectable) {
        this.selectable = Selectable;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }
    @Override
    public void setPrimaryLabel(@Nullable java.lang.String PrimaryLabel) {
        this.primaryLabel = PrimaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(602);
        super.requestRebind();
    }
    @Override
    public void setHeading(@Nullable java.lang.String Heading) {
        this.heading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(579);
        super.requestRebind();
    }
    public void setCaption2(@Nullable java.lang.String Caption2) {
        this.mCaption2 = Caption2;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(609);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read showHeader.
     */
    @Override
    public void setShowHeader(boolean ShowHeader) {
        this.showHeader = ShowHeader;
    }
    /**
     * setHint and setNote likewise only store their value; executeBindings reads neither mHint nor
     * mNote.
     */
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
    }
    public void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding shares this binding's lifecycle owner.
        tabBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRetrySection((app.databinding.BadgeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 sets bit 0x1 and returns true, so the base class treats
     * the change as relevant; other field ids return false.
     */
    private boolean onChangeRetrySection(app.databinding.BadgeBinding RetrySection, int fieldId) {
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
        // Flags are copied and cleared under the lock; the local copy then also gains branch bits
        // that never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryLabel = this.primaryLabel;
        java.lang.String heading = this.heading;
        java.lang.String secondaryLabel = this.secondaryLabel;
        boolean highlighted = this.highlighted;
        swipe.ActionListener period = this.period;
        java.lang.String caption2 = mCaption2;
        boolean showBanner = this.showBanner;
        boolean selectable = this.selectable;
        java.lang.String caption = this.caption;
        boolean showFooter = this.showFooter;

        // The counter text is shown only when secondaryLabel is non-null and non-empty; otherwise
        // this stays false.
        boolean secondaryLabelNotEmpty = (dirtyFlags & 0x4010L) != 0 ? !TextUtils.isEmpty(secondaryLabel) : false;
        long highlightedDirty = dirtyFlags & 0x4020L;
        String actionButtonText;
        // Bits 0x1000000 and 0x800000 record which branch highlighted took; the button text comes
        // from one of two string resources.
        if (highlightedDirty != 0) {
            if (highlightedDirty != 0) {
                dirtyFlags |= highlighted ? 0x1000000L : 0x800000L;
            }
            Resources resources;
            int stringId;
            if (highlighted) {
                resources = this.actionButton.getResources();
                stringId = 2131951750;
            } else {
                resources = this.actionButton.getResources();
                stringId = 2131952491;
            }
            actionButtonText = resources.getString(stringId);
        } else {
            actionButtonText = null;
        }
        boolean notSelectable;
        // Mask 0x6c40 covers every input of the derived visibilities. When notSelectable is true,
        // bits 0x10000 and 0x100000 let the period tests below run and 0x400000 lets showFooter be
        // read. When selectable is true, other bits are set instead, so those values stay false.
        if ((dirtyFlags & 0x6c40L) != 0) {
            notSelectable = !selectable;
            if ((dirtyFlags & 0x4840L) != 0) {
                if (notSelectable) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                dirtyFlags |= notSelectable ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                if (notSelectable) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            notSelectable = false;
        }
        long captionDirty = dirtyFlags & 0x5000L;
        // The subtitle is shown only for a non-empty caption.
        boolean captionNotEmpty = captionDirty != 0 ? !TextUtils.isEmpty(caption) : false;
        boolean hasPeriod;
        boolean noPeriod;
        // hasPeriod and noPeriod are computed only on the not-selectable branch; both stay false
        // when selectable is true.
        if ((dirtyFlags & 0x110000L) != 0) {
            hasPeriod = (dirtyFlags & 0x10000L) != 0 && period != null;
            noPeriod = (dirtyFlags & 0x100000L) != 0 && period == null;
        } else {
            noPeriod = false;
            hasPeriod = false;
        }
        boolean hideFooter;
        if ((dirtyFlags & 0x400000L) != 0) {
            hideFooter = !showFooter;
        } else {
            hideFooter = false;
        }
        long periodDirty = dirtyFlags & 0x4840L;
        boolean footerContainerVisible;
        boolean tabGroupVisible;
        // Example: selectable false and period null give notSelectable true, hasPeriod false and
        // noPeriod true, so the tab group is shown and the footer container hidden; selectable
        // true hides both.
        if (periodDirty != 0) {
            footerContainerVisible = !notSelectable ? false : hasPeriod;
            tabGroupVisible = !notSelectable ? false : noPeriod;
        } else {
            footerContainerVisible = false;
            tabGroupVisible = false;
        }
        long bannerDirty = dirtyFlags & 0x4c00L;
        boolean footerTextVisible;
        if (bannerDirty != 0) {
            // The footer text shows only when selectable is false and showBanner is true.
            footerTextVisible = notSelectable ? showBanner : false;
        } else {
            footerTextVisible = false;
        }
        long footerDirty = dirtyFlags & 0x6800L;
        // The content layout shows only when selectable is false and showFooter is false; for
        // example, selectable false with showFooter false gives true.
        boolean mainContainerVisible = footerDirty != 0 ? !notSelectable ? false : hideFooter : false;

        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        // Selectable hides the action button and the badge text, and the raw selectable value is
        // passed to the retry binding.
        if ((dirtyFlags & 0x4800L) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, notSelectable);
            this.tabBar.setRetry(selectable);
            ViewBindingAdapters.setVisible(this.badgeText, notSelectable);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            ViewBindingAdapters.setVisible(this.headerContainer, showBanner);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, primaryLabel);
        }
        // On a full invalidation the title text is hidden; no setter's bit reaches this block.
        if ((dirtyFlags & 0x4000L) != 0) {
            ViewBindingAdapters.setVisible(this.titleText, false);
        }
        if (captionDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, caption);
            ViewBindingAdapters.setVisible(this.subtitleText, captionNotEmpty);
        }
        if (periodDirty != 0) {
            ViewBindingAdapters.setVisible(this.footerContainer, footerContainerVisible);
            ViewBindingAdapters.setVisible(this.tabGroup, tabGroupVisible);
        }
        // The period object is handed to the footer container, with a null third argument,
        // whenever period changes or everything is invalidated.
        if ((dirtyFlags & 0x4040L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.footerContainer, period, null);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, heading);
        }
        if (bannerDirty != 0) {
            ViewBindingAdapters.setVisible(this.footerText, footerTextVisible);
        }
        if (footerDirty != 0) {
            ViewBindingAdapters.setVisible(this.contentLayout, mainContainerVisible);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, secondaryLabel);
            ViewBindingAdapters.setVisible(this.counterText, secondaryLabelNotEmpty);
        }
        // caption2 feeds the info view only on bit 0x100 or on full invalidation.
        if ((dirtyFlags & 0x4100L) != 0) {
            this.infoView.setCaption(caption2);
        }
        // Runs the included binding's pending work after this binding's views are updated.
        executeBindingsOn(tabBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Stores the value only; this class sets no dirty bit for it.
     */
    @Override
    public void setTertiaryLabel(String TertiaryLabel) {
        this.tertiaryLabel = TertiaryLabel;
    }
}
