/*
 * Binds a settings screen whose header, status text, info box, toggle, footer and list area are
 * driven by five variables: mVisible, mAnimated, toggleOn, a MenuAdapter and an item-click
 * listener. The setters mark bits 1, 2, 4, 8 and 16 of mDirtyFlags, and invalidateAll marks 32.
 * executeBindings derives each view's state from the bit combinations: mVisible picks the header
 * text appearance and the info box visibility. mVisible together with mAnimated decides the title,
 * status text, content and toggle visibility, and toggleOn gates the list layout, the footer and
 * adapter population.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.express.views.widgets.ToggleSwitch;
import app.binding.ViewGroupBindings;
import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class SettingsBinding extends ToggleSettingsBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS = null;

    private final LinearLayout mboundView0;

    private final LinearLayout mboundView1;

    private final LinearLayout mboundView2;

    private final AppCompatTextView mboundView3;

    private final InfoBoxView mboundView5;

    private final AppCompatTextView mboundView7;

    /**
     * Backing field for setAnimated, held in this class rather than inherited.
     */
    private boolean mAnimated;

    private long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots, all located by tag since VIEWS is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 8 becomes rootLayout, slot 2 headerView and slot 3 toggle. The field mboundView2
        // holds slot 4 and mboundView3 holds slot 5, so field suffixes do not match slot numbers.
        super(bindingComponent, view, 0, (LinearLayout) bindings[8], (HeaderContentAppearanceView) bindings[2], (ToggleSwitch) bindings[3]);
        this.rootLayout.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag(null);
        LinearLayout headerLayout = (LinearLayout) bindings[1];
        this.mboundView1 = headerLayout;
        headerLayout.setTag(null);
        LinearLayout contentLayout = (LinearLayout) bindings[4];
        this.mboundView2 = contentLayout;
        contentLayout.setTag(null);
        AppCompatTextView statusTextView = (AppCompatTextView) bindings[5];
        this.mboundView3 = statusTextView;
        statusTextView.setTag(null);
        InfoBoxView infoBoxView = (InfoBoxView) bindings[6];
        this.mboundView5 = infoBoxView;
        infoBoxView.setTag(null);
        AppCompatTextView footerTextView = (AppCompatTextView) bindings[7];
        this.mboundView7 = footerTextView;
        footerTextView.setTag(null);
        this.headerView.setTag(null);
        this.toggle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setToggleOn(boolean toggleOn) {
        this.mToggleOn = toggleOn;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setListAdapter(MenuAdapter listAdapter) {
        this.mListAdapter = listAdapter;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(470);
        super.requestRebind();
    }

    @Override
    public void setSelection(ViewGroupBindings.ItemClickListener selection) {
        this.mSelection = selection;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean enabled) {
        this.mVisible = enabled;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(564);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The local names shift: enabled holds mVisible, and the local mVisible holds mAnimated.
        // The rest of the method works with these local names.
        boolean enabled = this.mVisible;
        boolean mVisible = this.mAnimated;
        boolean toggleOn = this.mToggleOn;
        MenuAdapter menuAdapter = this.mListAdapter;
        ViewGroupBindings.ItemClickListener bindingAction = this.mSelection;
        // Mask 33 is setVisible (1) or full refresh (32), the only inputs to the appearance
        // choice.
        long appearanceChanged = dirtyFlags & 33;
        boolean contentVisible = false;
        int appearance;
        if (appearanceChanged != 0) {
            if (appearanceChanged != 0) {
                dirtyFlags = enabled ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            // Picks one of two style resource ids, later passed to both the title and the
            // description appearance setters.
            appearance = enabled ? 2132017718 : 2132017642;
        } else {
            appearance = 0;
        }
        // Mask 35 adds setAnimated (2) to mask 33, since the status text and the toggle visibility
        // depend on both values.
        long stateChanged = dirtyFlags & 35;
        boolean notVisible;
        if (stateChanged != 0) {
            if (stateChanged != 0) {
                dirtyFlags |= mVisible ? 524288 : 262144;
            }
            notVisible = !mVisible;
            if ((dirtyFlags & 35) != 0) {
                dirtyFlags |= notVisible ? 8192 : 4096;
            }
        } else {
            notVisible = false;
        }
        int visibility;
        // Mask 60 covers toggleOn (4), adapter (8), selection (16) and full refresh; mask 36
        // narrows it to toggleOn or full refresh.
        if ((dirtyFlags & 60) != 0) {
            if ((dirtyFlags & 36) != 0) {
                dirtyFlags = toggleOn ? dirtyFlags | 2048 : dirtyFlags | 1024;
            }
            if ((dirtyFlags & 60) != 0) {
                dirtyFlags = toggleOn ? dirtyFlags | 32768 : dirtyFlags | 16384;
            }
            if ((dirtyFlags & 36) != 0) {
                // toggleOn gives -2 and off gives -1; the value is handed unchanged to
                // ViewVisibilityUtils.setVisibility for mboundView1.
                visibility = toggleOn ? -2 : -1;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }
        boolean notEnabled;
        // 532480 is 524288 plus 8192. 524288 is set when the local mVisible is true, and 8192 when
        // notVisible is true, so one of them is present whenever mask 35 matched and notEnabled is
        // then computed.
        if ((dirtyFlags & 532480) != 0) {
            if ((dirtyFlags & 33) != 0) {
                dirtyFlags = enabled ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            notEnabled = !enabled;
        } else {
            notEnabled = false;
        }
        long textChanged = dirtyFlags & 35;
        String title;
        String statusText;
        boolean toggleVisible;
        if (textChanged != 0) {
            // the toggle shows only while neither visible nor enabled is set
            toggleVisible = notVisible ? notEnabled : false;
            if (mVisible) {
                // contentVisible ends true only when mAnimated is true and mVisible is false. For
                // example, setAnimated(true) with setVisible(false) shows mboundView2 and passes a
                // null header title.
                contentVisible = notEnabled;
            }
            if (textChanged != 0) {
                long flag;
                if (contentVisible) {
                    dirtyFlags |= 128;
                    flag = 131072;
                } else {
                    dirtyFlags |= 64;
                    flag = 65536;
                }
                dirtyFlags |= flag;
            }
            // A null title is passed when contentVisible is true; otherwise the title is a string
            // resource read through headerView's resources.
            title = contentVisible ? null : this.headerView.getResources().getString(2131958015);
            // The status text picks between two string resources using the same contentVisible
            // decision.
            statusText = this.mboundView3.getResources().getString(contentVisible ? 2131958017 : 2131958016);
        } else {
            contentVisible = false;
            toggleVisible = false;
            title = null;
            statusText = null;
        }
        long adapterChanged = dirtyFlags & 60;
        // The adapter passed on is replaced with null when toggleOn is false, so switching the
        // toggle off repopulates rootLayout with null while the stored mListAdapter is kept.
        if (adapterChanged == 0 || !toggleOn) {
            menuAdapter = null;
        }
        // On a toggleOn change or a full refresh, rootLayout and the footer mboundView7 follow
        // toggleOn, and mboundView1 takes the -2 or -1 value.
        if ((dirtyFlags & 36) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, toggleOn);
            ViewVisibilityUtils.setVisibility(this.mboundView1, visibility);
            ViewBindingAdapters.setVisible(this.mboundView7, toggleOn);
        }
        if (adapterChanged != 0) {
            // Runs on any change to toggleOn, the adapter, the selection listener, or a full
            // refresh, so a new click listener alone repopulates with the current adapter.
            app.binding.ViewGroupBindings.populateAdapter(this.rootLayout, menuAdapter, bindingAction);
        }
        if ((dirtyFlags & 35) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView2, contentVisible);
            TextViewBindingAdapter.setText(this.mboundView3, statusText);
            this.headerView.setTitle(title);
            ViewBindingAdapters.setVisible(this.toggle, toggleVisible);
        }
        // Only setVisible or a full refresh reapplies the info box visibility and the header
        // appearances.
        if ((dirtyFlags & 33) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView5, enabled);
            this.headerView.setDescriptionAppearance(appearance);
            this.headerView.setTitleAppearance(appearance);
        }
    }

    @Override
    public void setAnimated(boolean visible) {
        // Sets bit 2 and notifies id 742, which setVariable routes back to this method.
        this.mAnimated = visible;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(742);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Five ids map to the five setters, and any other id returns false. The Boolean branches
        // unbox their value, so a null value throws NullPointerException.
        if (564 == variableId) {
            setVisible((Boolean) variable);
            return true;
        } else if (742 == variableId) {
            setAnimated((Boolean) variable);
            return true;
        } else if (137 == variableId) {
            setToggleOn((Boolean) variable);
            return true;
        } else if (470 == variableId) {
            setListAdapter((MenuAdapter) variable);
            return true;
        } else if (473 != variableId) {
            return false;
        } else {
            setSelection((ViewGroupBindings.ItemClickListener) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
