/*
 * Abstract binding with no view fields, only bindable recharge levels and a message. Subclasses
 * implement the setters, and the getters return the protected fields directly, which are null
 * until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.common.RechargeLevels;

public abstract class RechargeBinding2 extends ViewDataBinding {
	@Bindable
	protected RechargeLevels mRechargeLevels;

	@Bindable
	protected String mMessage;

	protected RechargeBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setRechargeLevels(@Nullable RechargeLevels rechargeLevels);

	public abstract void setMessage(@Nullable String message);

    @Nullable
    public RechargeLevels getRechargeLevels() {
        return mRechargeLevels;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }
}
