/*
 * Binds a single String variable, title, into one TextView. The constructor collects two slots and
 * keeps slot 1 as titleText. setTitle and setVariable with id 783 store the value, set bit 0x1,
 * notify observers of property 783 and schedule a rebind. invalidateAll sets bit 0x2.
 * executeBindings ignores which bits were set and always writes the current title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout profile_address_row: one line of text in slot 1, showing the title variable.
 */
public class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Nullable
    protected String mTitle;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills slot 1 only from a view tagged for binding, and slot 0
        // is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 783 is the only one accepted. Any other id returns false, and a non-String value
        // throws a ClassCastException at the cast.
        if (783 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 783 are notified before the rebind is queued.
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags and reading mTitle under the same lock means a concurrent setTitle is
        // either read here or sets a new bit that triggers another pass.
        String title;
        synchronized (this) {
            mDirtyFlags = 0L;
            title = mTitle;
        }
        // The text is written on every pass, and a null title is passed to setText unchanged.
        titleText.setText(title);
    }
}
