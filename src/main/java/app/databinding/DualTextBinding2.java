/*
 * Binds a layout with two titled sections and fills the second section's container from an adapter
 * and a click listener. setSelected and setOptions store values in inherited fields, set a dirty
 * bit and request a rebind. executeBindings later takes and clears those bits under the lock and
 * applies only the parts that changed. invalidateAll sets bit 0x4, which sets both content
 * descriptions and also repopulates the container, because the populate mask 0x7 includes 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import app.binding.ViewGroupBindings.ItemClickListener;
import setup.modem.ModemTypeAdapter;

/**
 * Binding for a layout with four mapped views. The selected and options fields it reads are
 * declared in SelectionBinding2.
 */
public class DualTextBinding2 extends SelectionBinding2 {

    private final TextView firstTitleView;
    private final TextView secondTitleView;
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;
    /**
     * Pending-change bits are 0x1 for selected, 0x2 for options and 0x4 for a full refresh. They
     * are read and written only inside synchronized(this).
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    public DualTextBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the root's tagged views. There are no includes
        // and no id map, so slots 0 to 3 hold the two containers and the two titles in the order
        // the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private DualTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // This all-ones start value is replaced straight away when invalidateAll runs at the end
        // of the constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.firstContainer = (android.widget.LinearLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.firstTitleView = (android.widget.TextView) bindings[1];
        this.firstTitleView.setTag(null);
        this.secondContainer = (android.widget.LinearLayout) bindings[2];
        this.secondContainer.setTag(null);
        this.secondTitleView = (android.widget.TextView) bindings[3];
        this.secondTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full refresh already covers any
                // single-variable bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable is not part of
        // this layout.
        if (450 == variableId) {
            setSelected((ItemClickListener) variable);
        }
        else if (16 == variableId) {
            setOptions((ModemTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A setter that runs during
            // the bind then re-marks its bit for the next pass, and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener selected = this.selected;
        ModemTypeAdapter options = this.options;

        if ((dirtyFlags & 0x4L) != 0) {
            // Content descriptions are set only on build SDK level 4 or higher. Each one is a
            // format string resource filled with a second string resource.
            if (getBuildSdkInt() >= 4) {
                    this.firstTitleView.setContentDescription(this.firstTitleView.getResources().getString(2131951658, this.firstTitleView.getResources().getString(2131955829)));
                    this.secondTitleView.setContentDescription(this.secondTitleView.getResources().getString(2131951658, this.secondTitleView.getResources().getString(2131955832)));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when selected (0x1), options (0x2) or a full refresh (0x4) is pending.
            // firstContainer is never populated in this method.
            ViewGroupBindings.populateAdapter(this.secondContainer, options, selected);
        }
    }

    @Override
    public void setSelected(ItemClickListener Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of variable 450 are told at once. The views themselves change only on the next
        // scheduled executeBindings.
        notifyPropertyChanged(450);
        super.requestRebind();
    }
    @Override
    public void setOptions(ModemTypeAdapter Options) {
        this.options = Options;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
