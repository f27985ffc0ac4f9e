/*
 * Binds a panel made of a ListView filled from a TopUpOptionsAdapter and a message TextView that
 * shows an optional subtitle. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later reads those bits and updates only the views whose inputs changed.
 * Bit 0x1 tracks the selection, 0x2 the subtitle, and 0x4 a full refresh set by invalidateAll, so
 * the first pass after construction updates every view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewGroupBindings;
import app.databinding.BindingAdapters.ViewVisibilityUtils;
import adapters.TopUpOptionsAdapter;

public class ActionPanelBinding extends SelectionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array, for views reached by id rather than by
     * layout tag; here that is slots 3 and 4, the two buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131362389, 3);
        sViewsWithIds.put(2131362374, 4);
    }

    public ActionPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns five slots, with the root LinearLayout
        // at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (ListView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields; the two buttons were found by id, so they need no such step.
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        // Sets every bit as pending, so the first executeBindings pushes both variables and the
        // one-time list setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier partial bits are dropped; the 0x4 bit on
                // its own already covers every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns that this layout has no such
        // variable.
        if (16 == variableId) {
            setSelection((TopUpOptionsAdapter) variable);
        }
        else if (845 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(TopUpOptionsAdapter Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(845);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and zeroing the field in one locked step means a setter called
            // during this pass queues a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpOptionsAdapter selection = this.mSelection;
        boolean subtitleNotEmpty = false;
        String subtitle = this.mSubtitle;

        long dirtyBits = (dirtyFlags & 0x5L);

        long dirtyBitChecks = (dirtyFlags & 0x6L);
        if (dirtyBitChecks != 0) {

            // TextUtils.isEmpty treats both null and "" as empty, so either value hides the
            // message view.
            subtitleNotEmpty = !TextUtils.isEmpty(subtitle);
        }

        if (dirtyBitChecks != 0) {
            TextViewBindingAdapter.setText(this.messageView, subtitle);
            ViewBindingAdapters.setVisible(this.messageView, subtitleNotEmpty);
        }

        // Only a full refresh enables nested scrolling; later calls to setSelection or setSubtitle
        // do not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewVisibilityUtils.setNestedScrollingEnabled(this.itemsList, true);
        }

        if (dirtyBits != 0) {

            // Runs when the selection changed or on a full refresh; selection is still null here
            // if setSelection was never called.
            app.binding.ViewGroupBindings.populateAdapter(this.itemsList, selection, null);
        }
    }
}
