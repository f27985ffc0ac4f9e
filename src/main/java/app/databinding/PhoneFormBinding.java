/*
 * Binds a phone-entry form to a ContactViewModel. setViewModel registers the model as observed
 * local field 0, and change callbacks from it mark dirty bits so that executeBindings reloads the
 * phone text into phoneField. dirtyFlags, guarded by this, uses 0x1 for the model, 0x2 for its
 * property 567 and 0x4 for a full rebind. Of the views, only phoneField is written by bindings;
 * the button, container and label are passed to the parent class.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;

public class PhoneFormBinding extends PhoneEntryBinding {
	@Nullable
	private static final IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

	static {
		// Three views are located by id into slots 2, 3 and 4; the phone field in slot 1 and the
		// root in slot 0 come from layout tags.
		VIEWS_WITH_IDS.put(2131363386, 2);
		VIEWS_WITH_IDS.put(2131363287, 3);
		VIEWS_WITH_IDS.put(2131362417, 4);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;

	// variables
	@Override
	public boolean setVariable(int variableId, @Nullable Object viewModel) {
		boolean variableSet = true;
		// Only the view-model id is taken; any other id leaves variableSet false.
		if (124 == variableId) {
			setViewModel((ContactPickFragment.ContactViewModel) viewModel);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private long dirtyFlags = -1;

	public PhoneFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}
	private PhoneFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves slot 0 for observing the view model.
		super(bindingComponent, root, 1
			, (Button) bindings[4]
			, (LinearLayout) bindings[3]
			, (TextView) bindings[2]
			, (PhoneEditText) bindings[1]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.phoneField.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the registered view model.
				return onEditorChanged((ContactPickFragment.ContactViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onEditorChanged(ContactPickFragment.ContactViewModel editor, int fieldId) {
		switch (fieldId) {
			// 0: the whole view model changed
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			// Property 567 of the model gets its own bit; any other property id returns false and
			// marks nothing.
			case 567: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String viewModelPhone = null;
		ContactPickFragment.ContactViewModel viewModel = this.viewModel;

		// All three bits fall within mask 0x7, so a model swap, a change to property 567 or a full
		// rebind each re-reads getPhone; with a null model, the field receives null.
		if ((dirtyFlags & 0x7L) != 0) {

			if (viewModel != null) {
				viewModelPhone = viewModel.getPhone();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.phoneField, viewModelPhone);
		}
	}
	// Property setters
	@Override
	public void setViewModel(@Nullable ContactPickFragment.ContactViewModel viewModel) {
		// Registering first moves observation to the new model, so its changes reach onFieldChange
		// before the view is rebound.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(124);
		super.requestRebind();
	}
}
