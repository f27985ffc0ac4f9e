/*
 * Maps five views by id and drives them from four variables. setLoaded and setPending mark bit
 * 0x1, and setAdapter and setItemClickListener mark 0x2, through markDirty. executeBindings
 * snapshots and clears the bits. On 0x1 it sets the visibility and enabled state of the progress
 * bar, switch and note. On 0x2 it repopulates the menu. invalidateAll sets both bits, and
 * getChecked reads the switch itself, not a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

/**
 * Binds the legacy roaming settings screen (layout fragment_roaming_setting): the roaming switch,
 * the note shown while a roaming order is pending, the roaming menu and the travel pack button.
 * Until the status is loaded only the progress bar shows, and the switch takes no input while an
 * order is pending.
 */
public class RoamingSettingBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All five views are looked up by id into slots 1 to 5; the root stays in slot 0.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.toggle_switch, 2);
        sViewsWithIds.put(R.id.pending_text, 3);
        sViewsWithIds.put(R.id.menu_list, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToggleSwitch toggleSwitch;

    @NonNull
    public final TextView pendingText;

    @NonNull
    public final LinearLayout menuList;

    @NonNull
    public final Button actionButton;

    /**
     * False until setLoaded(true), so the first pass shows the progress bar and hides the switch.
     */
    @Bindable
    protected boolean loaded;

    @Bindable
    protected boolean pending;

    @Bindable
    protected MenuAdapter adapter;

    @Bindable
    protected ViewGroupBindings.ItemClickListener itemClickListener;

    /** 0x1 loaded or pending, 0x2 menu; every bit set until the first pass. */
    private long pendingFlags = -1L;

    public RoamingSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RoamingSettingBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) views[1];
        this.toggleSwitch = (ToggleSwitch) views[2];
        this.pendingText = (TextView) views[3];
        this.menuList = (LinearLayout) views[4];
        this.actionButton = (Button) views[5];
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Whether the roaming switch is on. */
    public boolean getChecked() {
        // Reads the live view, so it reflects the user's toggling; no pass ever sets the checked
        // state.
        return toggleSwitch.isChecked();
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        // Shares bit 0x1 with pending because both feed the same four view states.
        markDirty(0x1L);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
        markDirty(0x1L);
    }

    public void setAdapter(@Nullable MenuAdapter adapter) {
        this.adapter = adapter;
        // Bit 0x2 repopulates the whole menu on the next pass.
        markDirty(0x2L);
    }

    public void setItemClickListener(@Nullable ViewGroupBindings.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Changing only the listener repopulates the whole menu too, since it shares bit 0x2 with
        // the adapter.
        markDirty(0x2L);
    }

    /**
     * All four setters funnel through here, so marking and the rebind request stay in one place.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            // ORs, so bits from earlier setters are kept until the pass clears them.
            pendingFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 runs both groups; setting -1 again would work the same, since only bits 0x1 and
            // 0x2 are tested.
            pendingFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Clearing inside the lock lets a setter called during the pass mark bits for the next
            // pass.
            pendingFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // For example, loaded true with pending true gives progress bar GONE, switch VISIBLE
            // but disabled, note VISIBLE; loaded false with pending true gives progress bar
            // VISIBLE, switch GONE and disabled, note VISIBLE.
            progressBar.setVisibility(loaded ? View.GONE : View.VISIBLE);
            toggleSwitch.setVisibility(loaded ? View.VISIBLE : View.GONE);
            toggleSwitch.setEnabled(loaded && !pending);
            pendingText.setVisibility(pending ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is passed in along with the adapter, so rows are rebuilt with the
            // current pair.
            ViewGroupBindings.populateAdapter(menuList, adapter, itemClickListener);
        }
    }
}
