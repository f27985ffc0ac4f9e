/*
 * Builds a panel title by formatting a string resource with the selected string as its argument.
 * The panel's other five views are located by id and handed to the superclass. setSelected marks
 * bit 0x1 and invalidateAll marks 0x2, and executeBindings rebuilds the title whenever either bit
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpinnerPanelBinding extends SpinnerBinding {

    final private static ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Five views without binding expressions are found by id and placed in slots 2 to 6. The
     * constructor passes them to the superclass as two spinners, a text view, a frame layout and a
     * button.
     */
    final private static android.util.SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags;
    final private android.widget.LinearLayout container;
    final private android.widget.TextView titleView;

    // view ids without bindings, mapped to their index in the views array
    static {
        viewIdToIndex.put(2131364500, 2);
        viewIdToIndex.put(2131364864, 3);
        viewIdToIndex.put(2131364499, 4);
        viewIdToIndex.put(2131363009, 5);
        viewIdToIndex.put(2131362374, 6);
    }

    public SpinnerPanelBinding(DataBindingComponent bindingComponent, View aRoot) {
        this(bindingComponent, aRoot, mapBindings(bindingComponent, aRoot, 7, includedLayouts, viewIdToIndex));
    }

    /**
     * Slot 0 is the root container and slot 1 the title view; these are the only two views this
     * class updates itself.
     */
    private SpinnerPanelBinding(DataBindingComponent bindingComponent, View aRoot, Object[] views) {
        super(bindingComponent, aRoot, 0, (android.widget.Button) views[6]
                , (android.widget.FrameLayout) views[5], (android.widget.Spinner) views[4], (android.widget.Spinner) views[2], (android.widget.TextView) views[3]);
        this.dirtyFlags = 0xffffffffffffffffL;
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.titleView = (TextView) views[1];
        this.titleView.setTag(null);
        setRootTag(aRoot);
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable java.lang.String selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String aSelected = this.selected;
        java.lang.String androidStringFormatTitleViewAndroidStringTitleSelectedAselected = null;
        android.content.res.Resources titleViewResources = null;

        // Mask 0x3 covers both setSelected and a full refresh, so the title is re-formatted from
        // the current selection in either case, including the first pass after construction.
        if ((dirtyFlags & 0x3L) != 0) {

            titleViewResources = titleView.getResources();
            androidStringFormatTitleViewAndroidStringTitleSelectedAselected = titleViewResources.getString(2131958450, aSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the formatted title through TextAttributeAdapter with a null second argument,
            // not through TextViewBindingAdapter.
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.titleView, androidStringFormatTitleViewAndroidStringTitleSelectedAselected, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 31 is recognised; it routes to setSelected, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setSelected((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
