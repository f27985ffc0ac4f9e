/*
 * Abstract binding base that exposes a bindable UsageItemAdapter. Subclasses supply setUsage, and
 * getUsage returns the field as it was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.UsageItemAdapter;

public abstract class UsageItemBinding2 extends ViewDataBinding {


	@Bindable protected UsageItemAdapter usage;
	protected UsageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setUsage(UsageItemAdapter usage);

	public UsageItemAdapter getUsage() {
		return usage;
	}
}
