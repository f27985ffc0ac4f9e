/*
 * Binds three values to a labelled row: a visibility flag for container, a text for labelText and
 * a text for valueText. Each setter stores its value in an inherited field and sets its own dirty
 * bit (1 for the caption field, 2 for the heading field, 4 for showCaption), then requests a
 * rebind. invalidateAll sets bit 8. executeBindings snapshots and clears the bits and updates only
 * the views whose own bit, or bit 8, is set. setVariable routes the numeric ids 10, 333 and 652 to
 * setHeading, setShowCaption and setCaption.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;

public class SummaryBinding2 extends SummaryBinding  {

    // Invalidate flag
    private long mDirtyFlags = -1L;

    // Views
    private final LinearLayout container2;
    private final TextView labelText;
    private final TextView valueText;

    // Includes
    private static final IncludedLayouts sIncludes = null;

    // View Map
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Only R.id.valueText is listed, mapped to slot 4, so mapBindings also records that view
        // by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.valueText, 4);
    }

    public SummaryBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // The array has five slots: the root and two text views at slots 0 to 2, plus slots 3 and
        // 4, which are handed to the superclass.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private SummaryBinding2(DataBindingComponent component, View root, Object[] objs) {
        // The views at slots 3 and 4 go to the superclass constructor; container, whose tag is
        // cleared next, is inherited and not declared here.
        super(component, root, 0, (LinearLayout) objs[3], (TextView) objs[4]);
        container.setTag(null);
        container2 = (LinearLayout) objs[0];
        container2.setTag(null);
        labelText = (TextView) objs[1];
        labelText.setTag(null);
        valueText = (TextView) objs[2];
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHeading(@Nullable String heading) {
        // The value goes into the caption field, which executeBindings writes to valueText; dirty
        // bit 1 belongs to that field.
        this.caption = heading;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowCaption(boolean showCaption) {
        this.showCaption = showCaption;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        super.notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        // The value goes into the heading field, which executeBindings writes to labelText under
        // dirty bit 2.
        this.heading = caption;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        super.notifyPropertyChanged(652);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String caption = SummaryBinding2.this.caption;
        String heading = SummaryBinding2.this.heading;
        boolean showCaption = SummaryBinding2.this.showCaption;
        // Each mask is the value's own bit plus bit 8 from invalidateAll. For example, after only
        // setShowCaption the flags are 4, so only mask 12 matches and only the visibility of
        // container is updated; after construction the flags are 8 and all three views are
        // written.
        boolean captionChanged = (9L & flags) != 0L;
        boolean headingChanged = (10L & flags) != 0L;
        boolean showCaptionChanged = (12L & flags) != 0L;
        if (showCaptionChanged) {
            ViewBindingAdapters.setVisible(container, showCaption);
        }
        if (headingChanged) {
            TextViewBindingAdapter.setText(labelText, heading);
        }
        if (captionChanged) {
            TextViewBindingAdapter.setText(valueText, caption);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No setter uses bit 8, so it can mark a full rebind that every one of the three masks
            // matches.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldID) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableID, @Nullable Object value) {
        boolean bound = true;
        // Each id matches the one its setter notifies, and an unknown id returns false. A null
        // value for id 333 throws when it is unboxed to boolean.
        if (10 == variableID) {
            setHeading((String) value);
        }
        else if (333 == variableID) {
            setShowCaption((boolean) value);
        }
        else if (652 == variableID) {
            setCaption((java.lang.String) value);
        }
        else {
            bound = false;
        }
        return bound;
    }
}
