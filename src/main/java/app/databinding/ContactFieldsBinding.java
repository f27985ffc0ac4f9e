/*
 * Binds three optional strings to three text views in a contact-fields layout, and rebuilds only
 * the views whose inputs changed. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views they cover. Bit 0x8 means a full refresh, set by invalidateAll, and it is
 * part of every mask, so the first pass fills all three views. The first string is formatted into
 * a string resource before it reaches its view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ContactFieldsBinding extends ContactFieldsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 10 of the bindings array, so mapBindings can find views that
     * carry no binding expression; it is filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout root;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8. Bits:
     * 0x1 first text, 0x2 second text, 0x4 third text, 0x8 full refresh.
     */
    private long mDirtyFlags = -1;

    // Views without binding expressions, mapped to their index in the bindings array.
    static {
        sViewsWithIds.put(2131364405, 4);
        sViewsWithIds.put(2131362148, 5);
        sViewsWithIds.put(2131362825, 6);
        sViewsWithIds.put(2131364695, 7);
        sViewsWithIds.put(2131362295, 8);
        sViewsWithIds.put(2131364087, 9);
        sViewsWithIds.put(2131364085, 10);
    }

    public ContactFieldsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eleven slots: 0 is the root, 1 to 3 are the bound text views, and 4 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, ContactFieldsBinding.sIncludes, ContactFieldsBinding.sViewsWithIds));
    }

    private ContactFieldsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives the views in its own argument order, not array order: slot 5
        // comes first and slot 1 second, so any layout change must keep both the slot count and
        // this argument list in step.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (Button) bindings[10], (Button) bindings[9], (ImageView) bindings[4], (View) bindings[7]);
        // Clears the tags the layout used to mark the bound views and the root.
        this.thirdTextView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so every view is filled even if no setter is ever called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x8 alone already selects every update in
            // executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            this.setFirstText((String) variable);
        } else if (205 == variableId) {
            this.setSecondText((String) variable);
        } else if (36 == variableId) {
            this.setThirdText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstText(@Nullable final String firstText) {
        // The value is stored before its bit is set, so a pass that sees the bit reads the new
        // value.
        this.firstText = firstText;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable maps to this value, then requests a
        // rebind.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setThirdText(@Nullable final String thirdText) {
        this.thirdText = thirdText;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable final String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String firstText = this.firstText;
        String secondText = this.secondText;
        String thirdText = this.thirdText;
        String textViewOneText = null;
        // 0x9 is the first-text bit plus the refresh bit. Example: after only setSecondText the
        // flags are 0x2; 0x2 & 0x9 is 0, 0x2 & 0xA is 0x2 and 0x2 & 0xC is 0, so only the second
        // view is rewritten.
        final long dirtyTextOne = dirtyFlags & 0x9L;
        if (dirtyTextOne != 0L) {
            // firstText is used as a format argument, and the formatted result, not the raw
            // string, goes to the view.
            textViewOneText = this.firstTextView.getResources().getString(2131952299, firstText);
        }
        final long dirtyTextTwo = dirtyFlags & 0xAL;
        if ((dirtyFlags & 0xCL) != 0x0L) {
            TextViewBindingAdapter.setText(this.thirdTextView, thirdText);
        }
        if (dirtyTextOne != 0L) {
            // Uses the project's own adapter for this view instead of the standard setText
            // adapter.
            TextAttributeAdapter.setFourDigits(this.firstTextView, textViewOneText);
        }
        if (dirtyTextTwo != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, secondText);
        }
    }
}
