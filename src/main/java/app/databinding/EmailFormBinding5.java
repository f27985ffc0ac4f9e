/*
 * Binds a form with an email field and a secondary button. setEnabled, setEmail and setTitle store
 * values and mark bits in dirtyFlags, guarded by this: 0x1 for enabled, 0x2 for the text and 0x4
 * for a full rebind. executeBindings copies and clears the mask, then pushes the enabled flag into
 * secondaryButton and the stored text into emailField.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public class EmailFormBinding5 extends EmailEntryBinding {
	@Nullable
	private static final IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

	static {
		// The view with this id goes into slot 3, which the constructor passes to the parent as
		// the first Button.
		VIEWS_WITH_IDS.put(2131362326, 3);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;

	// variables
	@Override
	public boolean setVariable(int variableId, @Nullable Object viewModel) {
		// Only two variable ids are taken; any other id returns false.
		if (94 == variableId) {
			setEnabled((Boolean) viewModel);
		} else if (210 == variableId) {
			setEmail((String) viewModel);
		} else {
			return false;
		}
		return true;
	}

	private long dirtyFlags = -1;

	public EmailFormBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
	}
	private EmailFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[3]
			, (Button) bindings[2]
			, (EmailEditText) bindings[1]
			);
		// Tags are cleared once the views are captured, since mapBindings only needed them to
		// place views in slots.
		this.secondaryButton.setTag(null);
		this.emailField.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 is included in both masks below, so a full rebind sets both the button state
				// and the field text.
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
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean enabled = this.enabled;
		java.lang.String title = this.title;

		if ((dirtyFlags & 0x5L) != 0) {
			this.secondaryButton.setEnabled(enabled);
		}
		// For example, setEmail leaves flags 0x2: 0x2 & 0x5 is 0, so the button is skipped, and
		// 0x2 & 0x6 is 2, so only the field is updated.
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.emailField, title);
		}
	}
	// Property setters
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(94);
		super.requestRebind();
	}
	@Override
	public void setEmail(@Nullable String email) {
		// The email is stored in the inherited title field, the same field that executeBindings
		// writes into emailField.
		this.title = email;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(210);
		super.requestRebind();
	}

    /**
     * Marks the same 0x2 bit as setEmail, so either setter updates emailField; unlike setEmail, it
     * sends no property-change notification.
     */
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
}
