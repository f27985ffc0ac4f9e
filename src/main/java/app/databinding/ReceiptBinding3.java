/*
 * Binding base for a receipt screen with three buttons and a bottom layout, driven by a receipt
 * and a loading flag. Only the receipt has a getter; loading is written by its abstract setter and
 * read back only through the protected field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.Receipt;
import au.com.velnelor.express.views.layouts.BottomLayout;

public abstract class ReceiptBinding3 extends ViewDataBinding {
    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final BottomLayout bottomLayout;

    /**
     * The receipt stays null until set, and getReceipt passes that null on; loading starts false.
     */
    @Bindable
    protected Receipt receipt;
    @Bindable
    protected boolean loading;

    protected ReceiptBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, BottomLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setReceipt(Receipt receipt);

    public abstract void setLoading(boolean loading);

    @Nullable
    public Receipt getReceipt() {
        return receipt;
    }
}
