/*
 * Abstract binding for a list screen that pairs a RecyclerView with a TextView named emptyText.
 * The constructor stores both as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView emptyText;

	/**
	 * The RecyclerView argument comes first and the TextView second.
	 */
	protected RecyclerListBinding(Object localFieldId, View root, int visibility, RecyclerView recyclerView,
			TextView textView) {
		super(localFieldId, root, visibility);
		this.recyclerView = recyclerView;
		emptyText = textView;
	}
}
