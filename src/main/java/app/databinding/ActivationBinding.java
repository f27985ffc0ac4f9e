/*
 * Binds an activation layout that includes a header sub-layout. mapBindings fills a five-slot
 * array from the root view. The constructor passes the button, label and included header binding
 * to the parent class and keeps the root layout and title text itself. State lives in one
 * dirtyFlags mask guarded by this. invalidateAll sets the full-rebind bit 0x2 and cascades to the
 * included binding. executeBindings takes and clears the mask, sets two content descriptions on a
 * full rebind and always ends by executing the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivationBinding extends ButtonTextBinding3 {
	@Nullable
	private static final IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		INCLUDES = new IncludedLayouts(5);
		// The header layout is included inside the view in slot 0, and its binding lands in slot
		// 3, which the constructor casts to FixedRatioImageBinding3.
		INCLUDES.setIncludes(0, new String[] {"activation_header_layout"}, new int[] {3}, new int[] {R.layout.activation_header_layout});
		VIEWS_WITH_IDS = new SparseIntArray();
		// One view is located by resource id into slot 4, later cast to a Button.
		VIEWS_WITH_IDS.put(2131362374, 4);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView titleText;

	/**
	 * Starts at -1 so every bit reads dirty until the constructor's invalidateAll resets it to
	 * 0x2.
	 */
	private long dirtyFlags = -1;

	public ActivationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}
	private ActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (FixedRatioImageBinding3) bindings[3]
			, (Button) bindings[4]
			, (TextView) bindings[2]
			);
		// Links the included header binding to this one so the header's rebinding is coordinated
		// from here.
		setContainedBinding(this.icon);
		// Tags are cleared once the views are captured, since mapBindings only needed them to
		// place views in slots.
		this.label.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Flags are written under the same lock that executeBindings uses to copy and clear them.
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		icon.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included header also counts, so a caller waiting on this binding
		// also waits for the header.
		if (icon.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the included header binding.
				return onHeaderChanged((FixedRatioImageBinding3) object, fieldId);
		}
		return false;
	}
	private boolean onHeaderChanged(FixedRatioImageBinding3 ICON, int fieldId) {
		switch (fieldId) {
			// 0: the whole included binding changed
			case 0: {
				synchronized(this) {
					// Bit 0x1 marks the header, but executeBindings only tests 0x2, so this change
					// leads only to the header being executed at the end of the pass.
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock keeps any flags set during binding for the next pass
		// instead of losing them.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		if ((dirtyFlags & 0x2L) != 0) {

			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				// Each description is a format string filled with another string resource, both
				// read through the view's own Resources.
				this.label.setContentDescription(label.getResources().getString(2131951656, this.label.getResources().getString(2131951830)));
				this.titleText.setContentDescription(titleText.getResources().getString(2131951658, this.titleText.getResources().getString(2131951745)));
			}
		}
		// Runs whatever the flags say, so the header applies any changes of its own.
		ViewDataBinding.executeBindingsOn(icon);
	}
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included header gets the same lifecycle owner as this binding.
		icon.setLifecycleOwner(lifecycleOwner);
	}
}
