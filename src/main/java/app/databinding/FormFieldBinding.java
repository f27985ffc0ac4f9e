/*
 * Binds four variables of an edit form through a bit mask of pending changes. Each setter stores
 * its value, sets its bit and requests a rebind. executeBindings later takes and clears the mask
 * under the object's lock and applies only the parts whose bits are set. The spinner's visibility
 * follows busy and the search field's text follows text. textStyle and inputType are stored and
 * marked, but no view here depends on them. Through setVariable only text can be set, by id 764.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;

import au.com.velnelor.express.moa.myaccount.helpers.EditTextType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView;

/**
 * Binding of layout fragment_address_update: the root is slot 0, the views of EditFormBinding in
 * slots 1 to 6. Each variable is kept for the screen and marks its own dirty bit; 0x10 is a full
 * rebind. busy shows the spinner and text is the search field's text.
 */
public class FormFieldBinding extends EditFormBinding {

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FormFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatCheckBox) bindings[5]
            , (DelayedAutoCompleteTextView) bindings[6]);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both the spinner visibility
        // and the search text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (764 == variableId) {
            // The cast throws ClassCastException if a non-String value is passed with this id. A
            // null passes through and clears the text.
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener textStyle) {
        this.textStyle = textStyle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Only text announces a property change. The other setters mark their bit without
        // notifying observers.
        notifyPropertyChanged(764);
        super.requestRebind();
    }

    @Override
    public void setInputType(@Nullable EditTextType inputType) {
        this.inputType = inputType;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and gets its own rebind, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x11 is busy's bit plus the full-rebind bit. After setBusy alone the mask is 0x1 and
        // only the spinner is touched. After only setTextStyle the mask is 0x2, which matches
        // neither this test nor the 0x14 test below.
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapters.setVisible(this.spinner, busy);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.searchField, text);
        }
    }
}
