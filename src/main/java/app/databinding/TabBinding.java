/*
 * Abstract binding exposing an icon and a SingleTabGroup view, plus a bindable string for the
 * selected tab. Subclasses set that string and getSelectedTab reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class TabBinding extends ViewDataBinding {

	@NonNull
	public final ImageView icon;

	@NonNull
	public final SingleTabGroup tabGroup;

	@Bindable
	protected String selectedTab;

	protected TabBinding(Object localFieldId, View root, int visibility, ImageView imageView,
			SingleTabGroup tabGroup) {
		super(localFieldId, root, visibility);
		icon = imageView;
		this.tabGroup = tabGroup;
	}

	/**
	 * Returns null until a value has been stored.
	 */
	@Nullable
	public String getSelectedTab() {
		return selectedTab;
	}

	public abstract void setSelectedTab(
			@Nullable String tab);
}
