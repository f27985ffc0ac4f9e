/*
 * Holds one bindable MastercardTip for a layout with no view fields; its abstract setter leaves
 * applying the tip to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.service.model.MastercardTip;

public abstract class MastercardTipBinding extends ViewDataBinding {

    @Bindable
    protected MastercardTip mastercardTip;

    protected MastercardTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMastercardTip(MastercardTip mastercardTip);

}
