/*
 * Binds a card layout of six views to a click listener and three variables: visible, title and
 * enabled. Each setter stores its value, sets its own bit in mDirtyFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears those bits, and updates only the
 * views whose bit, or the full-refresh bit 0x4, is set. The constructor resolves the views once
 * through mapBindings and then calls invalidateAll, so the first pass writes every view.
 * rootLayout, iconView, titleView, statusInfo and cardStatus are inherited from CardStatusBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;

@SuppressWarnings("unchecked")
public class ActivityCardBinding extends CardStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views are located by id and placed in the listed binding-array slots; the
        // other slots are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.text_caption, 2);
    }

    /**
     * The bolt-on card's countdown and its two charts (tags binding_3, binding_4, binding_5).
     */
    public final au.com.velnelor.express.views.layouts.TimerLayout timer;
    public final au.com.velnelor.express.views.chart.DonutChart donutChart;
    public final au.com.velnelor.express.views.chart.DonutChart secondaryChart;
    @androidx.databinding.Bindable
    protected boolean visible;
    @androidx.databinding.Bindable
    protected String title;
    @androidx.databinding.Bindable
    protected boolean enabled;

    public ActivityCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a six-slot array, indexes 0 to 5, which
        // the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0; slots 0 to 2 go to the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.timer = (au.com.velnelor.express.views.layouts.TimerLayout) bindings[3];
        // The binding tag is no longer needed once the view has been found, so it is cleared; each
        // mapped view below gets the same treatment.
        this.timer.setTag(null);
        this.donutChart = (au.com.velnelor.express.views.chart.DonutChart) bindings[4];
        this.donutChart.setTag(null);
        this.secondaryChart = (au.com.velnelor.express.views.chart.DonutChart) bindings[5];
        this.secondaryChart.setTag(null);
        this.rootLayout.setTag(null);
        // Records this binding on the root view, which is how the binding can later be fetched
        // back from that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed in. The value 0x4 on its own matches
                // every mask in executeBindings (0x6, 0xc, 0x14 and 0x24), so every view is
                // rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two ids handled here, and false for any other id, so the
        // caller can tell the variable is not part of this layout. A value of the wrong type fails
        // the cast with a ClassCastException.
        if (101 == variableId) {
            setCardStatus((au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus) variable);
        }
        else if (97 == variableId) {
            setClickListener((au.com.velnelor.express.general.ui.DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable au.com.velnelor.express.general.ui.DebouncedClickListener ClickListener) {
        // The listener is kept in the inherited statusInfo field, which executeBindings sets on
        // the root layout; bit 0x2 marks it as changed.
        this.statusInfo = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * This setter only stores the value: it sets no bit and requests no rebind, and
     * executeBindings does not read cardStatus.
     */
    public void setCardStatus(@Nullable au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus CardStatus) {
        this.cardStatus = CardStatus;
    }

    public boolean getVisible() {
        return visible;
    }

    /** The pending mark: the header icon shows while the bolt-on is pending. */
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /** The end date shown in place of the countdown; null shows the countdown. */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public boolean getEnabled() {
        return enabled;
    }

    /** Whether the bolt-on is active: the countdown and the chart are drawn enabled. */
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        au.com.velnelor.express.general.ui.DebouncedClickListener statusInfo = null;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // this pass therefore sets a fresh bit and schedules another rebind, rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        statusInfo = this.statusInfo;

        // Mask 0x6 is the listener bit plus the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(statusInfo);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.binding.ViewBindingAdapters.setVisible(this.iconView, visible);
        }
        // Example: setTitle("x") sets 0x10, which matches 0x14, so the text becomes x, the title
        // view shows and the timer hides. setTitle(null) reverses both.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleView.setText(title);
            app.binding.ViewBindingAdapters.setVisible(this.titleView, title != null);
            app.binding.ViewBindingAdapters.setVisible(this.timer, title == null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Only the timer and the first chart follow enabled; secondaryChart is not touched
            // here.
            this.timer.setEnabled(enabled);
            this.donutChart.setEnabled(enabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): statusInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): visible
        flag 4 (0x10L): title
        flag 5 (0x20L): enabled
    flag mapping end*/
}
