/*
 * Abstract binding exposing a single FrameLayout as the final container field, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;

	protected ContainerBinding2(Object localFieldId, View root, int visibility, FrameLayout frame) {
		super(localFieldId, root, visibility);
		container = frame;
	}
}
