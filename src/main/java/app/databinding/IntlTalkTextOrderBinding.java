/*
 * Holds a view model and a price for a layout whose mapped child at slot 1 is a Button.
 * setVariable sends id 837 to setViewModel and id 590 to setPrice. Each setter stores the value,
 * sets its bit (0x1 or 0x2), notifies observers and requests a rebind. executeBindings only clears
 * the mask, so this class passes neither value to the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextOrderViewModel;

/**
 * Binding of layout fragment_intl_talk_text_order: the root is slot 0, the views of
 * IntlTalkTextOrderBinding2 in slots 1 to 1. Each variable is kept for the screen and marks its
 * own dirty bit; 0x4 is a full rebind.
 */
public class IntlTalkTextOrderBinding extends IntlTalkTextOrderBinding2 {

    private long mDirtyFlags = -1L;

    public IntlTalkTextOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IntlTalkTextOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above both variable bits, so a full rebind is kept distinct from either
            // setter's change.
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
        if (837 == variableId) {
            setViewModel((IntlTalkTextOrderViewModel) variable);
            return true;
        }
        if (590 == variableId) {
            // price is a boxed Float, so null is accepted and stored as it is. A value of another
            // boxed type, such as Double, makes the cast throw.
            setPrice((Float) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IntlTalkTextOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable Float price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(590);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
