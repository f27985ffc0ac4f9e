/*
 * Binds a direct-debit screen from one label string and one link-click listener, and hosts two
 * included layouts, a header and a footer. Each setter stores its value, ORs in a dirty bit,
 * notifies observers and requests a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views whose mask matches. A null label selects one button string, unchecks the
 * opt-in box and drives the body layout's visibility with true. A non-null label selects the other
 * string, checks the box and becomes the footer's account number. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to both included bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class DirectDebitBinding extends ActionCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includes =
            new ViewDataBinding.IncludedLayouts(9);
        // The two included layouts sit inside the root at slot 0 and take slots 6 and 7, which the
        // constructor casts to the header and footer bindings. The array size is 9 because slot 8
        // is the ID-mapped view.
        includes.setIncludes(0, 
            new String[]{"direct_debit_header", "bill_direct_debit"},
            new int[]{6, 7},
            new int[]{R.layout.direct_debit_header, R.layout.bill_direct_debit});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_layout, 8);
    }

    private final LinearLayout headerLayout;
    private final LinearLayout bodyLayout;
    private final TextView messageView;

    public DirectDebitBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 9,
                includes, viewIdMap));
    }
    private DirectDebitBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of observed local fields, which onFieldChange handles as ID 0 for
        // the footer binding and ID 1 for the header binding.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[8]
            , (TextView) bindings[3]
            , (CheckBox) bindings[2]
            , (TwoTextStatusBinding) bindings[6]
            , (AccountDetailsBinding2) bindings[7]
            );
        this.primaryButton.setTag(null);
        this.titleView.setTag(null);
        this.optInCheckBox.setTag(null);
        // Registers each included binding with this one as its container, before the remaining
        // slots are read.
        setContainedBinding(this.headerView);
        setContainedBinding(this.footerView);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x10 is set, and it is part of every mask in executeBindings (0x14, 0x18
            // and 0x10), so the next pass rewrites every view.
            mDirtyFlags = 0x10L;
        }
        headerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs both
        // of them at the end of every pass.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false, so the caller can tell that the variable is not handled
        // here.
        if (7 == variableId) {
            setLabel((String) variable);
        }
        else if (518 == variableId) {
            setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBill((AccountDetailsBinding2) object, fieldId);
            case 1 :
                return onChangeHeader((TwoTextStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBill(AccountDetailsBinding2 Bill, int fieldId) {
        // Only fieldId 0 marks the footer dirty, with bit 0x1. Any other field ID is reported as
        // unhandled and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(TwoTextStatusBinding Header, int fieldId) {
        // Same rule for the header binding, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified with the property ID, and the rebind is only requested, so the
        // views change on the next executeBindings pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener TextStyle) {
        this.textStyle = TextStyle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 selects the title update (mask 0x18) and leaves the label-driven views
        // untouched.
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = null;
        TextAttributeAdapter.OnLinkClickListener textStyle = null;
        boolean labelNull = false;
        boolean labelNotNull = false;
        java.lang.String primaryButtonAndroidStringDebitDoneStringMakePaymentLabel = null;

        label = this.label;
        textStyle = this.textStyle;

        // Mask 0x14 matches a label change (0x4) or a full invalidation (0x10). For example,
        // setLabel("12345678") makes labelNull false, adds 0x20, picks the second button string,
        // checks the box, passes the label to the footer and calls setVisible on the body with
        // false.
        if ((dirtyFlags & 0x14L) != 0) {
            // read (Label) == (null)
            labelNull = (label) == (null);
            // read (Label) != (null)
            labelNotNull = (label) != (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (labelNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // The button text is one of two string resources, chosen only by whether the label
                // is null. The label's own text never appears on the button.
                primaryButtonAndroidStringDebitDoneStringMakePaymentLabel = ((labelNull) ? (primaryButton.getResources().getString(2131952893)) : (primaryButton.getResources().getString(2131952516)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonAndroidStringDebitDoneStringMakePaymentLabel);
            CompoundButtonBindingAdapter.setChecked(this.optInCheckBox, labelNotNull);
            this.footerView.setAccountNumber(label);
            ViewBindingAdapters.setVisible(this.bodyLayout, labelNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The title is re-rendered with the current listener when the text style changes or on
            // a full invalidation (mask 0x18).
            TextAttributeAdapter.setTextValue(this.titleView, titleView.getResources().getString(2131952904), textStyle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The message has no variable input and no listener, so it is set only on a full
            // invalidation.
            TextAttributeAdapter.setTextValue(this.messageView, messageView.getResources().getString(2131952909), null);
        }
        // The included bindings execute after this binding's own views on every pass, whichever
        // bits were set.
        executeBindingsOn(headerView);
        executeBindingsOn(footerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): bill
        flag 1 (0x2L): header
        flag 2 (0x4L): label
        flag 3 (0x8L): textStyle
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): label != null
        flag 6 (0x40L): label == null
    flag mapping end*/
}
