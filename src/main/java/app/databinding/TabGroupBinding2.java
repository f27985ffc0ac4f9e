/*
 * Abstract binding whose only view is a SingleTabGroup, stored by the constructor as a final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class TabGroupBinding2 extends ViewDataBinding {

	@NonNull
	public final SingleTabGroup tabGroup;

	protected TabGroupBinding2(Object localFieldId, View root, int visibility, SingleTabGroup tabGroup) {
		super(localFieldId, root, visibility);
		this.tabGroup = tabGroup;
	}
}
