/*
 * Fills the list of layout profile_header_2 with one row per entry of the DataValueAdapter view
 * model, via ViewGroupBindings.populateAdapter. The action button is found by its id and handed to
 * ProfileHeaderBinding2, and the list is kept privately here. There is one dirty bit: setViewModel
 * and invalidateAll both set 0x1. executeBindings repopulates the list on every pass without
 * checking the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;
import app.core.DataValueAdapter;

/**
 * Binding of layout profile_header_2: the service category dialog, whose list holds a row of the
 * adapter for each category, and its action button.
 */
public class ProfileHeaderBinding2Impl extends ProfileHeaderBinding2 {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // action_button has no binding tag, so it is looked up by id into slot 2; the list in slot
        // 1 is found by its binding tag.
        sViewsWithIds.put(R.id.action_button, 2);
    }

    @NonNull
    private final LinearLayout list;

    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, the list in 1, the button in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileHeaderBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Kept private rather than exposed on the base binding, so only executeBindings fills it.
        this.list = (LinearLayout) bindings[1];
        // Clears the binding tag left from mapping, so the view carries no layout tag after
        // construction.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole binding, so a full rebind and a view model change look
            // the same.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id gives false; the view model can only be set through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable DataValueAdapter viewModel) {
        // The field is stored before the bit is marked, so the pending pass reads the new adapter.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs unconditionally on each pass and supplies no item click listener, so rows get their
        // content from the adapter alone.
        ViewGroupBindings.populateAdapter(this.list, viewModel, null);
    }
}
