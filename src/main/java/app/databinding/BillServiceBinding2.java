/*
 * Tracks changes to a click listener and a bill service model with a dirty-flag word for layout
 * smb_billing_detail_item. Each setter stores its value, sets its bit and requests a rebind, and
 * invalidateAll sets the full-rebind bit. executeBindings runs on the rebind and clears every bit
 * without writing to any view, so hasPendingBindings turns false after each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.bill.details.BillServiceModel;

/**
 * Binding of layout smb_billing_detail_item: the root is slot 0, the views of BillServiceBinding
 * in slots 1 to 3. Each variable is kept for the screen and marks its own dirty bit; 0x4 is a full
 * rebind.
 */
public class BillServiceBinding2 extends BillServiceBinding {

    /**
     * The flags start at -1, which sets all bits, so the binding counts as pending before the
     * constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public BillServiceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table or id table is passed, so mapBindings fills the 4-slot array only from
        // views that carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BillServiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]);
        // setRootTag ties this binding to the root view, so the data binding library can find it
        // again from that view.
        setRootTag(root);
        // This first invalidateAll schedules the initial executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock, so a setter and the rebind pass
        // cannot lose a bit.
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // setVariable accepts only id 115 and routes it to setClickListener. The service has no id
        // here, and any other id returns false.
        if (115 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The click listener notifies observers of property 115, but setService sends no
        // notification.
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setService(@Nullable BillServiceModel service) {
        this.mService = service;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Example: after setService the flags are 0x4 | 0x2 = 0x6, and this sets them to 0.
            mDirtyFlags = 0L;
        }
    }
}
