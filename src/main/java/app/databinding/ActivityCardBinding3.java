/*
 * Binds an activity card layout to three variables: subtitle, title and card status. Each setter
 * stores its value, ORs its bit into dirtyFlags under the this lock (0x1 subtitle, 0x2 title, 0x4
 * status), notifies its property id and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings takes and clears the mask, then updates only the views whose mask matches. The
 * status drives the card and the visibility of cardLayout, while the subtitle and title go into
 * the header view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public class ActivityCardBinding3 extends ActivityCardBinding2 {
	@Nullable
	private static final IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

	static {
		// Only the icon is located by id, into slot 3; the other slots come from layout tags.
		VIEWS_WITH_IDS.put(R.id.icon, 3);
	}

	// views
	@NonNull
	private final ActivityCardView card;

	// variables
	@Override
	public boolean setVariable(int variableId, @Nullable Object viewModel) {
		// Each of the three variable ids calls its setter; any other id returns false, so the
		// caller can tell it was not taken.
		if (128 == variableId) {
			setSubtitle((String) viewModel);
		} else if (280 == variableId) {
			setTitle((String) viewModel);
		} else if (741 == variableId) {
			setCardStatus((ActivityCardView.CardStatus) viewModel);
		} else {
			return false;
		}
		return true;
	}

	private long dirtyFlags = -1;

	public ActivityCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
	}
	private ActivityCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[1]
			, (ImageView) bindings[3]
			, (HeaderContentAppearanceView) bindings[2]
			);
		// Tags are cleared once the views are captured, since mapBindings only needed them to
		// place views in slots.
		this.cardLayout.setTag(null);
		this.card = (ActivityCardView) bindings[0];
		this.card.setTag(null);
		this.headerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is included in every mask in executeBindings, so a full rebind refreshes the
				// card, the layout visibility and both header texts.
				dirtyFlags = 0x8L;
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
		java.lang.String title = this.title;
		java.lang.String subtitle = this.subtitle;
		ActivityCardView.CardStatus cardStatus = this.cardStatus;

		boolean cardStatusSuccess = false;
		if (null != cardStatus) {
			// A null status leaves this false, so cardLayout is hidden.
			cardStatusSuccess = (cardStatus) == (ActivityCardView.CardStatus.SUCCESS);
		}

		// 0x4: card status changed, 0x8: full rebind
		if ((dirtyFlags & 0xcL) != 0) {
			// cardLayout is visible only for SUCCESS, while the card itself receives every status,
			// including null.
			ViewBindingAdapters.setVisible(this.cardLayout, cardStatusSuccess);
			this.card.setStatus(cardStatus);
		}
		// The subtitle (0x1) fills the header's title slot and the title (0x2) its secondary text.
		// For example, setTitle alone leaves flags 0x2, which passes only the 0xa test: 0x2 & 0xc
		// = 0 and 0x2 & 0x9 = 0.
		if ((dirtyFlags & 0x9L) != 0) {
			this.headerView.setTitle(subtitle);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.headerView.setSecondaryText(title);
		}
	}
	// Property setters
	@Override
	public void setSubtitle(@Nullable String subtitle) {
		this.subtitle = subtitle;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// The property id matches the one setVariable uses for subtitle; requestRebind schedules
		// executeBindings.
		notifyPropertyChanged(128);
		super.requestRebind();
	}
	@Override
	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(280);
		super.requestRebind();
	}
	@Override
	public void setCardStatus(@Nullable ActivityCardView.CardStatus cardStatus) {
		this.cardStatus = cardStatus;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(741);
		super.requestRebind();
	}
}
