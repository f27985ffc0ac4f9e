/*
 * Binds a summary layout's nine flag and text variables to view visibility, text and content
 * descriptions, and drives one included note layout. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views whose mask overlaps them. Bit 0x400 marks a full
 * refresh and is part of every mask, so invalidateAll rewrites every view. The included note
 * shares the pass: invalidateAll and hasPendingBindings also reach it, and executeBindings ends by
 * running its bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.text.TextUtils;
import android.view.View;

import au.com.velnelor.express.general.util.AppUtils;
import app.databinding.BindingAdapters;

public class AccountSummaryBinding extends AccountSummaryBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View slot 5 is the parent of the included note layout, whose binding takes slot 18 among
        // the 27 slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(5, 
            new String[] {"layout_suspended_note"},
            new int[] {18},
            new int[] {R.layout.layout_suspended_note});
        // These views are found by resource id rather than by tag. The numbers are their slots in
        // the bindings array, 19 to 26, which the private constructor passes on to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.extra_list, 19);
        sViewsWithIds.put(R.id.sub_title_text_2, 20);
        sViewsWithIds.put(R.id.price_text, 21);
        sViewsWithIds.put(R.id.main_header_text, 22);
        sViewsWithIds.put(R.id.sub_title_text, 23);
        sViewsWithIds.put(R.id.action_text, 24);
        sViewsWithIds.put(R.id.value_text, 25);
        sViewsWithIds.put(R.id.content_view, 26);
    }
    /**
     * There is one bit per variable, 0x2 through 0x200 in setter order. Bit 0x1 marks a change
     * reported by the included note and 0x400 marks a full refresh. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @androidx.annotation.NonNull
    private final android.widget.TextView loyaltyText;
    @androidx.annotation.NonNull
    private final android.widget.TextView pricePlanText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout bottomLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout footerLayout;
    @androidx.annotation.NonNull
    private final android.view.View titleDivider;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout noteContainer;
    @androidx.annotation.NonNull
    private final android.widget.TextView billText;
    @androidx.annotation.NonNull
    private final android.view.View billDivider;

    /**
     * Maps all 27 view slots from root first, because the private constructor needs the filled
     * array before it can hand typed views to super.
     */
    public AccountSummaryBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects. Slot 18 is the included note's binding,
     * and slot 26 is wrapped in a new ServiceListHeaderBinding. The 1 passed to super declares one
     * local observable field slot, id 0, which onFieldChange routes to the note.
     */
    private AccountSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (au.com.velnelor.express.views.widgets.ToggleSwitch) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (CardSummaryBinding) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , new ServiceListHeaderBinding(bindingComponent, (View) bindings[26])
            );
        // Clears the tags that were used to locate each view during mapping. The views kept in
        // this class are read from their own slots and cleared the same way.
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.cardText.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.loyaltyText = (android.widget.TextView) bindings[10];
        this.loyaltyText.setTag(null);
        this.pricePlanText = (android.widget.TextView) bindings[12];
        this.pricePlanText.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[17];
        this.bottomLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.titleDivider = (android.view.View) bindings[4];
        this.titleDivider.setTag(null);
        this.noteContainer = (android.widget.LinearLayout) bindings[5];
        this.noteContainer.setTag(null);
        this.billText = (android.widget.TextView) bindings[6];
        this.billText.setTag(null);
        this.billDivider = (android.view.View) bindings[9];
        this.billDivider.setTag(null);
        this.listView.setTag(null);
        this.gridView.setTag(null);
        this.extraList.setTag(null);
        // Links the included note to this binding as its container, so the note's changes and
        // rebinds go through this binding.
        this.setContainedBinding(this.suspendedNote);
        // Ties root to this binding, after which invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x400 alone, which still matches every mask in
     * executeBindings. It then invalidates the note the same way before asking for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400;/* 1024 */
        }
        this.suspendedNote.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any bit is set here or the note has its own pending work. The note is
     * checked outside this binding's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (suspendedNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setters and returns false for any id not listed;
     * setShowFamilyGroup has no case here. Each Boolean cast unboxes into a boolean parameter, so
     * a null value for those ids throws NullPointerException, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (277 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (263 == variableId) {
            setShowBanner((Boolean) variable);
        }
        else if (455 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (337 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (247 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (279 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (260 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (499 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (276 == variableId) {
            setShowCard((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below keeps the same order: store the field, set its own bit under the lock,
     * notify its id, then request a rebind. For example, setExpanded sets 0x2, which the 0x402
     * mask picks up for pricePlanText and extraList.
     */
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    @Override
    public void setShowBanner(boolean ShowBanner) {
        this.mShowBanner = ShowBanner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(337);
        super.requestRebind();
    }
    /**
     * Null is accepted. executeBindings treats null and an empty title alike through
     * TextUtils.isEmpty.
     */
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(499);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, notifies no listener and requests no rebind,
     * and executeBindings never reads mShowFamilyGroup.
     */
    @Override
    public void setShowFamilyGroup(boolean ShowFamilyGroup) {
        this.mShowFamilyGroup = ShowFamilyGroup;
    }
    @Override
    public void setShowCard(boolean ShowCard) {
        this.mShowCard = ShowCard;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    /**
     * Local field 0 is the included note; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuspendedNote((CardSummaryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the note marks bit 0x1 and reports a change. No mask in executeBindings
     * tests 0x1, so the resulting pass only reruns the note's bindings at its end.
     */
    private boolean onChangeSuspendedNote(CardSummaryBinding SuspendedNote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the same owner on to the note, so both bindings observe one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.suspendedNote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        boolean showBanner = mShowBanner;
        boolean visible = mVisible;
        boolean enabled = mEnabled;
        java.lang.String title = mTitle;
        boolean selected = mSelected;
        boolean loading = mLoading;
        boolean highlighted = mHighlighted;
        boolean showCard = mShowCard;
        boolean notEnabled = false;
        boolean titleIsNotEmpty = false;

        // Derived values are computed only when their mask matches; otherwise they stay false and
        // the views using them are not touched. For example, setEnabled(false) gives flags 0x10,
        // and 0x10 & 0x410 is nonzero. So notEnabled becomes true, priceText is passed true and
        // bottomLayout is passed false.
        if ((dirtyFlags & 0x410L) != 0) {
            notEnabled = !enabled;
        }
        // TextUtils.isEmpty is true for both null and "". Either title makes titleIsNotEmpty
        // false, which passes false to footerLayout and titleDivider below.
        if ((dirtyFlags & 0x420L) != 0) {
            titleIsNotEmpty = !TextUtils.isEmpty(title);
        }
        // 0x400 is only set by invalidateAll, so the static content descriptions are applied on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            // Content descriptions are set only from API level 4, where View.setContentDescription
            // first exists. Each one is a format string resource filled with another string.
            if(getBuildSdkInt() >= 4) {

                this.headerText.setContentDescription(headerText.getResources().getString(2131951656, headerText.getResources().getString(2131952447)));
                this.priceText.setContentDescription(priceText.getResources().getString(2131951656, priceText.getResources().getString(2131952480)));
                this.loyaltyText.setContentDescription(loyaltyText.getResources().getString(2131951658, AppUtils.getStringRes(2131956093)));
                this.pricePlanText.setContentDescription(pricePlanText.getResources().getString(2131951658, AppUtils.getStringRes(2131956099)));
                this.billText.setContentDescription(billText.getResources().getString(2131951658, AppUtils.getStringRes(2131956092)));
            }
            // the included suspended note reads its text by this string id, as the account list sets it
            this.suspendedNote.setCount(2131956004);
        }
        // The single loading flag drives four views together.
        if ((dirtyFlags & 0x480L) != 0) {
            ViewBindingAdapters.setVisible(this.headerText, loading);
            ViewBindingAdapters.setVisible(this.billText, loading);
            ViewBindingAdapters.setVisible(this.billDivider, loading);
            ViewBindingAdapters.setVisible(this.listView, loading);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindingAdapters.setVisible(this.footerLayout, titleIsNotEmpty);
            ViewBindingAdapters.setVisible(this.titleDivider, titleIsNotEmpty);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            ViewBindingAdapters.setVisible(this.priceText, notEnabled);
            ViewBindingAdapters.setVisible(this.bottomLayout, enabled);
        }
        // The 0x600 mask covers setShowCard's 0x200 bit plus the full-refresh bit.
        if ((dirtyFlags & 0x600L) != 0) {
            ViewBindingAdapters.setVisible(this.cardText, showCard);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, visible);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            ViewBindingAdapters.setVisible(this.constraintRoot, highlighted);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            ViewBindingAdapters.setVisible(this.loyaltyText, showBanner);
            ViewBindingAdapters.setVisible(this.gridView, showBanner);
            // the nickname switch shows with the banner: the linked-services and pending lists take no nickname
            ViewBindingAdapters.setVisible(this.toggleSwitch, showBanner);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            ViewBindingAdapters.setVisible(this.pricePlanText, expanded);
            ViewBindingAdapters.setVisible(this.extraList, expanded);
        }
        // noteContainer is slot 5, the parent of the included note, so selected decides the
        // visibility passed for the note's container.
        if ((dirtyFlags & 0x440L) != 0) {
            ViewBindingAdapters.setVisible(this.noteContainer, selected);
        }
        // Runs the note's own pending bindings last, after its count may have been set earlier in
        // this pass.
        executeBindingsOn(suspendedNote);
    }
}
