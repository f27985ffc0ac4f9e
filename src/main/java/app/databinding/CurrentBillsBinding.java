/*
 * Holds one image content view and a bindable bill summary model that a subclass pushes into it
 * through setCurrentBills. The model starts null and no getter is exposed, so callers keep their
 * own reference.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;

public abstract class CurrentBillsBinding extends ViewDataBinding {
    public final ImageContentView imageContent;

    @Bindable
    protected CurrentBills mCurrentBills;

    protected CurrentBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageContentView imageContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContent = imageContent;
    }

    public abstract void setCurrentBills(CurrentBills currentBills);
}
