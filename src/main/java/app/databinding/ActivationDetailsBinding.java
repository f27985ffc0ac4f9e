/*
 * Binds an activation record, a click listener and four boolean flags onto a fixed tree of views.
 * Each setter stores its value, sets its own bit in mDirtyFlags, announces the property id and
 * asks for a rebind. executeBindings then takes and clears the bits under the object lock and
 * updates only the views whose inputs changed. invalidateAll sets a single bit that every update
 * mask in executeBindings includes, so a full rebind touches every view. The container gets its
 * items from ViewGroupBindings.populateAdapter; the other views get visibility, a height and
 * accessibility text.
 */
package app.databinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.activation.ActivationInfo;
import au.com.velnelor.express.views.layouts.InfoContentView;

public class ActivationDetailsBinding extends ActivationStatusBinding {
    /**
     * No included layouts, so mapBindings only fills slots for views in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are found by id and put into slots 9 to
        // 13 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.name_layout, 10);
        sViewsWithIds.put(R.id.action_layout, 11);
        sViewsWithIds.put(R.id.action_header, 12);
        sViewsWithIds.put(R.id.action_view, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout extrasLayout;
    @NonNull
    private final LinearLayout nameLayout;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final InfoContentView contentView;
    @NonNull
    private final LinearLayout noticeLayout;

    public ActivationDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 14 views into an array indexed by slot, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot mapBindings gave that view; a wrong index would hand the
        // superclass a different view or throw ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
        );
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extrasLayout = (LinearLayout) bindings[1];
        this.extrasLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.contentView = (InfoContentView) bindings[7];
        this.contentView.setTag(null);
        this.noticeLayout = (LinearLayout) bindings[8];
        this.noticeLayout.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass, so every view is set once before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops other pending bits; nothing is lost because
            // every mask executeBindings tests includes 0x40.
            mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is decided by the dirty bits alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known variable id to its setter and returns false for any other id.
        boolean variableSet = true;
        if (51 == variableId) {
            setActivation((au.com.velnelor.express.moa.activation.ActivationInfo) variable);
        }
        else if (450 == variableId) {
            setStatus((ViewGroupBindings.ItemClickListener) variable);
        }
        else if (588 == variableId) {
            // The Boolean is unboxed for the primitive setter, so a null value for ids 588, 707,
            // 192 or 218 throws NullPointerException.
            setEnabled((java.lang.Boolean) variable);
        }
        else if (707 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (192 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (218 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivation(@Nullable au.com.velnelor.express.moa.activation.ActivationInfo Activation) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.activation = Activation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter, so property listeners can follow
        // the change.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ViewGroupBindings.ItemClickListener Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(588);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(707);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during the pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivationInfo activation = this.activation;
        ViewGroupBindings.ItemClickListener status = this.status;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean loading = this.loading;
        boolean active = this.active;

        // 0x44 is the enabled bit or the full-rebind bit.
        long enabledFlags = dirtyFlags & 0x44L;
        boolean notEnabled;
        float contentHeight;
        if (enabledFlags != 0) {
            if (enabledFlags != 0) {
                if (enabled) {
                    // Bits 0x80 to 0x1000 live only in this local copy, record which branch was
                    // taken and are never written back to mDirtyFlags.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            notEnabled = !enabled;
            // The height resource is picked by enabled; when enabled is not dirty contentHeight
            // stays 0, but the height update is then skipped too, since it also needs 0x44.
            contentHeight = contentView.getResources().getDimension(enabled ? 2131165383 : 2131165270);
        } else {
            contentHeight = 0.0F;
            notEnabled = false;
        }
        // 0x4c is the enabled, visible or full-rebind bit.
        long visibleFlags = dirtyFlags & 0x4cL;
        if (visibleFlags != 0 && visibleFlags != 0) {
            if (visible) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        // 0x70 is the loading, active or full-rebind bit.
        long loadingFlags = dirtyFlags & 0x70L;
        boolean notLoading;
        if (loadingFlags != 0) {
            notLoading = !loading;
            if (loadingFlags != 0) {
                dirtyFlags |= notLoading ? 0x100L : 0x80L;
            }
        } else {
            notLoading = false;
        }
        // When visible is false the action layout depends on notEnabled, so it is recomputed from
        // the current enabled field. Example: enabled is false and only setVisible(false) was
        // called, so dirty is 0x8; the first block left notEnabled false, this branch sets it
        // true, and the action layout shows.
        if ((dirtyFlags & 0x800L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            notEnabled = !enabled;
        }
        long noticeFlags = dirtyFlags & 0x70L;
        // the notice only shows while active and not loading
        if (noticeFlags == 0 || !notLoading) {
            // Example: active true and loading true hides the notice; with loading false and only
            // active dirty (0x20), noticeFlags is 0x20 and notLoading is true, so active stays
            // true and the notice shows.
            active = false;
        }
        long actionFlags = 0x4cL & dirtyFlags;
        // If visible is true the action layout shows; otherwise it shows only when not enabled.
        // Example: visible false, enabled true gives false.
        boolean showAction = actionFlags != 0 ? visible ? true : notEnabled : false;

        // 0x43 is the activation, status or full-rebind bit; populateAdapter gets both values
        // together.
        if ((dirtyFlags & 0x43L) != 0) {
            ViewGroupBindings.populateAdapter(this.container, activation, status);
        }
        // The button and name layout follow enabled and the header follows its inverse, so only
        // one of button or header is visible at a time.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, enabled);
            ViewBindingAdapters.setVisible(this.headerText, notEnabled);
            ViewBindingAdapters.setVisible(this.nameLayout, enabled);
            ViewVisibilityUtils.setLayoutHeight(this.contentView, contentHeight);
        }
        // The text comes only from fixed resources, so it is set on a full rebind, and it is
        // skipped below SDK 4.
        if ((dirtyFlags & 0x40L) != 0 && getBuildSdkInt() >= 4) {
            this.headerText.setContentDescription(this.headerText.getResources().getString(2131951658, this.headerText.getResources().getString(2131951749)));
        }
        // 0x50 is the loading or full-rebind bit; the extras layout is visible only while loading.
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdapters.setVisible(this.extrasLayout, loading);
        }
        if (actionFlags != 0) {
            ViewBindingAdapters.setVisible(this.actionLayout, showAction);
        }
        if (noticeFlags != 0) {
            ViewBindingAdapters.setVisible(this.noticeLayout, active);
        }
    }
    // dirty flag, bits 0-5: activation, status, enabled, visible, loading, active; bit 6: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
