/*
 * Binds an email form whose title and section visibility come from two booleans, primaryEnabled
 * and secondaryEnabled. Each of these two setters stores its value, sets a dirty bit, notifies
 * observers and requests a rebind. executeBindings picks the title string from primaryEnabled. It
 * drives the form, message and hint visibility with secondaryEnabled and the second layout with
 * its negation, so the second layout is shown exactly when the others are not. The adapter and
 * listener setters only store their values.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import app.binding.ViewGroupBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public class EmailFormBinding3 extends EmailFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final TextView messageView2;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 6 to 10 come from view IDs, and the constructor passes them to the parent as the
        // form, the two email fields, the error text and the button. Slots 0 to 5 are read without
        // a map entry, and the count 11 covers slot 10.
        viewIdMap.put(R.id.form, 6);
        viewIdMap.put(R.id.first_edit_text, 7);
        viewIdMap.put(R.id.first_error_text, 8);
        viewIdMap.put(R.id.second_edit_text, 9);
        viewIdMap.put(R.id.button_view, 10);
    }

    public EmailFormBinding3(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 11,
                includes, viewIdMap));
    }
    private EmailFormBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // With zero local fields there is nothing to observe, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Button) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (EmailEditText) bindings[7]
            , (EmailEditText) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.titleView.setTag(null);
        this.formLayout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.messageView2 = (TextView) bindings[4];
        this.messageView2.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is part of both masks in executeBindings (0x14 and 0x18), so a full
            // invalidation refreshes the title and all four visibilities.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setServiceAdapter((au.com.velnelor.express.moa.adapters.MenuAdapter) variable);
        }
        else if (450 == variableId) {
            setListener((ViewGroupBindings.ItemClickListener) variable);
        }
        else if (361 == variableId) {
            // The Boolean is unboxed when it is passed to the primitive setter, so a null variable
            // throws a NullPointerException here. The same applies to ID 362 below.
            setSecondaryEnabled((Boolean) variable);
        }
        else if (362 == variableId) {
            setPrimaryEnabled((java.lang.Boolean) variable);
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

    public void setServiceAdapter(@Nullable au.com.velnelor.express.moa.adapters.MenuAdapter ServiceAdapter) {
        // Only stores the field. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this value. setListener below behaves the same way.
        this.adapter = ServiceAdapter;
    }
    public void setListener(@Nullable ViewGroupBindings.ItemClickListener Listener) {
        this.item = Listener;
    }
    @Override
    public void setSecondaryEnabled(boolean SecondaryEnabled) {
        this.secondaryEnabled = SecondaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    @Override
    public void setPrimaryEnabled(boolean PrimaryEnabled) {
        this.primaryEnabled = PrimaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = null;
        boolean secondaryDisabled = false;
        // The booleans are read once into locals, so the title and the visibilities in one pass
        // use the same values.
        boolean secondaryEnabled = this.secondaryEnabled;
        boolean primaryEnabled = this.primaryEnabled;

        if ((dirtyFlags & 0x14L) != 0) {
            // For example, secondaryEnabled true gives secondaryDisabled false: the form, message
            // and hint get true and the second layout gets false. A false value reverses all four.
            secondaryDisabled = !secondaryEnabled;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (primaryEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // primaryEnabled alone picks between two string resources for the title, and this is
            // recomputed only when bit 0x8 or 0x10 is set.
            titleText = titleView.getResources().getString(primaryEnabled ? 2131951688 : 2131951786);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // These calls run only on a secondaryEnabled change (0x4) or a full invalidation
            // (0x10). A primaryEnabled change alone leaves the visibilities as they were.
            ViewBindingAdapters.setVisible(this.formLayout, secondaryEnabled);
            ViewBindingAdapters.setVisible(this.secondLayout, secondaryDisabled);
            ViewBindingAdapters.setVisible(this.messageView2, secondaryEnabled);
            ViewBindingAdapters.setVisible(this.hintView, secondaryEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 2 (0x4L): secondaryEnabled
        flag 3 (0x8L): primaryEnabled
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): primaryEnabled == false
        flag 6 (0x40L): primaryEnabled == true
    flag mapping end*/
}
