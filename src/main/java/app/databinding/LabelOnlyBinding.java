/*
 * Abstract binding whose only view reference is a final TextView named label, assigned once in the
 * constructor after the super call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelOnlyBinding extends ViewDataBinding {

	@NonNull
	public final TextView label;

	protected LabelOnlyBinding(Object localFieldId, View root, int visibility, TextView textView) {
		super(localFieldId, root, visibility);
		label = textView;
	}
}
