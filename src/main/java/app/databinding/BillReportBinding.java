/*
 * Binds a bill-report layout. A title string and a highlighted flag are stored, marked dirty and
 * pushed into the views on the next executeBindings pass. The root includes one child layout in
 * slot 7 and two views found by ID in slots 8 and 9; the other views are located by binding tags.
 * Each setter ORs a bit into dirtyFlags, notifies observers by property id and requests a rebind.
 * executeBindings then snapshots and clears the bits, updates only the views whose bits are set
 * and finally runs the included binding.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ReverseContentAppearanceView;


public class BillReportBinding extends ReverseContentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Ten slots in all: 0 is the root, 1–6 are tagged views, 7 is the include and 8–9 are the
        // views found by ID.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
                new String[] {"bill_report_payment_include_bcc"},
                new int[] {7},
                new int[] {R.layout.bill_report_payment_include_bcc});
        viewIds = new SparseIntArray();
        viewIds.put(2131362389, 8);
        viewIds.put(2131362374, 9);
    }

    private final LinearLayout rootLayout;
    private final TextView bccLabel;
    private final View divider;

    /**
     * Bit 1 marks the included child, 2 highlighted, 4 title and 8 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public BillReportBinding(final DataBindingComponent bindingComponent,
                             final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private BillReportBinding(final DataBindingComponent bindingComponent,
                              final View root,
                              final Object[] bindings) {
        // A localFieldCount of 1 covers the included child, which is watched as local field 0.
        super(bindingComponent, root, 1, (SelectableBinding) bindings[7], (Button) bindings[9], (Button) bindings[8], (ImageView) bindings[2], (ReverseContentAppearanceView) bindings[6], (ReverseContentAppearanceView) bindings[4], (ReverseContentAppearanceView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bccLabel = (TextView) bindings[1];
        this.bccLabel.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.iconView.setTag(null);
        this.firstContent.setTag(null);
        this.secondContent.setTag(null);
        this.thirdContent.setTag(null);
        setContainedBinding(this.headerRow);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the "all properties" id, marks the include dirty.
     */
    private boolean onBccChanged(final SelectableBinding bccBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        // The value is stored before the bit is set, so the next executeBindings reads it. The id
        // 66 is the same one setVariable accepts for the title.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        // Uses bit 2 and property id 838, the id that setVariable routes here.
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a setter called during this pass sets a
        // new bit and schedules another rebind.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean highlighted = this.highlighted;
        String constantsViewUsageEntryDailyTemplateBccConcat = null;
        String title = this.title;

        // 0xC covers the title bit (4) and full invalidation (8). For example, after setTitle
        // alone the snapshot is 0x4, and 0x4 & 0xC is non-zero, so the label string is rebuilt
        // with the title as its format argument. After setHighlighted alone (0x2) this step is
        // skipped.
        if ((dirtyFlagsLocal & 0xCL) != 0) {
            constantsViewUsageEntryDailyTemplateBccConcat = this.bccLabel.getResources().getString(2131952299, title);
        }
        // Bit 0x8 is only set by invalidateAll, so the static descriptions are applied once per full rebind
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            // View content descriptions exist from API level 4, so builds reporting a lower level
            // skip this block.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(this.iconView.getResources().getString(2131952383));
                // Each description is one shared format string filled with two further string
                // resources.
                this.firstContent.setContentDescription(this.firstContent.getResources().getString(2131957220, this.firstContent.getResources().getString(2131957221), this.firstContent.getResources().getString(2131957214)));
                this.secondContent.setContentDescription(this.secondContent.getResources().getString(2131957220, this.secondContent.getResources().getString(2131957226), this.secondContent.getResources().getString(2131957225)));
                this.thirdContent.setContentDescription(this.thirdContent.getResources().getString(2131957220, this.thirdContent.getResources().getString(2131957227), this.thirdContent.getResources().getString(2131957235)));
            }
        }
        // Applies the string built under the same 0xC guard above. When the guard is clear the
        // local stays null and is never applied.
        if ((dirtyFlagsLocal & 0xCL) != 0) {
            TextAttributeAdapter.setFourDigits(this.bccLabel, constantsViewUsageEntryDailyTemplateBccConcat);
        }
        // 0xA covers highlighted (2) and full invalidation (8). The divider and the second content
        // view always share the same visibility.
        if ((dirtyFlagsLocal & 0xAL) != 0) {
            ViewBindingAdapters.setVisible(this.divider, highlighted);
            ViewBindingAdapters.setVisible(this.secondContent, highlighted);
        }
        // The include's bindings run on every pass, whatever this binding's bits are.
        ViewDataBinding.executeBindingsOn(this.headerRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation sets only bit 8, which each of the checks (0xC, 0x8, 0xA)
            // contains, so every view here is refreshed.
            dirtyFlags = 8;
        }
        this.headerRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBccChanged((SelectableBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isVariableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false.
        if (838 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (66 == variableId) {
            setTitle((String) variable);
        }
        else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
