/*
 * Binds an alert section: a root LinearLayout holding a title TextView, a divider View, a footer
 * LinearLayout and an included row binding. Each of the three setters stores its value, ORs its
 * own bit into dirtyFlags and requests a rebind. executeBindings later takes a snapshot of those
 * bits, clears them and pushes only the affected values into the views and the row. invalidateAll
 * sets bit 8, which every mask in executeBindings contains, so a full rebind refreshes everything.
 * The row is invalidated, given the lifecycle owner and executed together with this binding, so
 * parent and child stay in step.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataPackAdapter;

public class AlertSectionBinding extends TabDesignBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Bits 1, 2 and 4 mark visibleFlag, enabledFlag and tabDesign as changed, and bit 8 marks a
     * full rebind; bits 16 and 32 are only set inside executeBindings. The -1 start is replaced by
     * 8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final RowBinding alertBinding;
    private final TextView titleView;
    private final View dividerView;
    private final LinearLayout footerLayout;

    static {
        // Five binding slots; slot 0, the root, contains the layout_alert include, whose binding
        // is stored in slot 4.
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"layout_alert"}, new int[]{4}, new int[]{R.layout.layout_alert});
        viewIdMap = null;
    }

    public AlertSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private AlertSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots are 0 root, 1 title, 2 divider, 3 footer and 4 the included row; each plain view's
        // tag is cleared once it has been taken from the array.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        RowBinding rowBinding = (RowBinding) bindings[4];
        this.alertBinding = rowBinding;
        setContainedBinding(rowBinding);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag((Object) null);
        View view = (View) bindings[2];
        this.dividerView = view;
        view.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        this.footerLayout = linearLayout2;
        linearLayout2.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTabDesign(DataPackAdapter tabDesign) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value; id 16 matches the branch in setVariable.
        this.tabDesign = tabDesign;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag2) {
        this.visibleFlag = visibleFlag2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag2) {
        this.enabledFlag = enabledFlag2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(393);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean enabled;
        boolean noVisibility;
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks its bit for the next pass instead of losing it.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visibleFlag2 = this.visibleFlag;
        Boolean enabledFlag2 = this.enabledFlag;
        DataPackAdapter tabDesign2 = this.tabDesign;
        // Mask 11 is visibleFlag, enabledFlag or a full rebind, which are the inputs of the row's
        // checked state; a null enabledFlag unboxes to false.
        if ((11 & dirtyFlags2) != 0) {
            enabled = ViewDataBinding.safeUnbox(enabledFlag2);
            // Bit 32 marks that the visible flag is needed, bit 16 that it is not
            if (enabled) {
                dirtyFlags2 |= 32;
            } else {
                dirtyFlags2 |= 16;
            }
            // Mask 10 is enabledFlag or a full rebind, so a change to visibleFlag alone leaves the
            // title and divider untouched.
            if ((10 & dirtyFlags2) != 0) {
                noVisibility = ViewDataBinding.safeUnbox(Boolean.valueOf(!enabled));
            } else {
                noVisibility = false;
            }
        } else {
            enabled = false;
            noVisibility = false;
        }
        boolean dataPack = (12 & dirtyFlags2) != 0;
        // checked is true only when both flags are true: enabled false gives false without reading
        // visibleFlag, and enabled true with visibleFlag null or false also gives false.
        boolean checked = ((32 & dirtyFlags2) != 0 ? ViewDataBinding.safeUnbox(visibleFlag2) : false) && (11 & dirtyFlags2) != 0 && enabled;
        if ((8 & dirtyFlags2) != 0) {
            // The row title is a fixed string resource, so it is set only on a full rebind.
            this.alertBinding.setTitle(getRoot().getResources().getString(2131952067));
        }
        if ((11 & dirtyFlags2) != 0) {
            this.alertBinding.setChecked(checked);
        }
        if ((10 & dirtyFlags2) != 0) {
            // The title and divider receive the negation of enabled, which is true when
            // enabledFlag is false or null.
            ViewBindingAdapters.setVisible(this.titleView, noVisibility);
            ViewBindingAdapters.setVisible(this.dividerView, noVisibility);
        }
        if (dataPack) {
            app.binding.ViewGroupBindings.populateAdapter(this.footerLayout, tabDesign2, null);
        }
        // Runs the row's own pending bindings in this same pass, including the title and checked
        // values just set.
        ViewDataBinding.executeBindingsOn(this.alertBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.alertBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Also invalidates the row, so both bindings do a full rebind together.
        this.alertBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.alertBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the three variable ids to their setters; any other id returns false, meaning the
        // variable does not belong to this layout.
        if (255 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else if (393 == variableId) {
            setEnabledFlag((Boolean) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setTabDesign((DataPackAdapter) variable);
        }
        return true;
    }
}
