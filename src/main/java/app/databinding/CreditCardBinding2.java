package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import app.binding.ViewGroupBindings;


/**
 * Shows either an option layout or a credit card container. Dirty bits: 0b1 loading, 0b10 credit
 * card, 0b100 full rebind from invalidateAll.
 */
public class CreditCardBinding2 extends CreditCardBinding {

	/**
	 * INCLUDES:  Containers of all included layouts, which have IDs
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * Views with IDs, mapped to their binding index
	 */
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		// The view with this id is stored at index 7, which the base class receives as its Button.
		sViewsWithIds.put(R.id.credit_card_layout, 7);
	}

	private long mDirtyFlags = -1L;
	
	/**
	 * VIEW BINDINGS
	 */
	private final ConstraintLayout constraintRoot;
	private final ButtonLayout buttonLayout;
	
	
	/**
	 * Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 */
	public CreditCardBinding2(DataBindingComponent bindingComponent, View view) {
		// 8 sizes the bindings array, indexes 0 to 7.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
	}
	
	
	/**
	 * Private Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 * @param bindings         : Object[]
	 */
	private CreditCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (Button) bindings[7], (TextView) bindings[1], (LinearLayout) bindings[6]);
		
		this.logo.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.amountText.setTag(null);
		
		this.constraintRoot = (ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		
		this.buttonLayout = (ButtonLayout) bindings[5];
		this.buttonLayout.setTag(null);
		
		this.container.setTag(null);
		
		setRootTag(view);
		invalidateAll();
	}
	

	/***********************************************************************************
	 * OBSERVABLE: LOADING
	 ***********************************************************************************/
	
	@Override
	public void setLoading(boolean loading) {
		this.loading = loading;
		synchronized (this) { mDirtyFlags |= 0b1L; }
		notifyPropertyChanged(336);
		super.requestRebind();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE: CREDIT CARD
	 ***********************************************************************************/
	
	@Override
	public void setCreditCard(au.com.velnelor.express.moa.recharge.creditcard.RechargeAdapter creditCard) {
		this.creditCard = creditCard;
		synchronized (this) { mDirtyFlags |= 0b10L; }
		notifyPropertyChanged(16);
		super.requestRebind();
	}
	
	
	/***********************************************************************************
	 * BIND AND ASSIGN VALUES
	 ***********************************************************************************/
	
	/**
	 * Applies the pending bindings to the views.
	 */
	@Override
	protected void executeBindings() {
		/**
		 * Read and reset the dirty flags
		 */
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		
		final boolean loading = this.loading;
		au.com.velnelor.express.moa.recharge.creditcard.RechargeAdapter creditCard = this.creditCard;

		String creditCardAmountText = null;

		// These masks must equal the ones tested before the values are applied below. Otherwise a
		// block would apply the default false or null left in the locals. Example: setLoading
		// alone gives 0b1, so dirtyFlags1 is 0b1 and dirtyFlags2 is 0. The amount text is chosen
		// and the visibility block is skipped.
		long dirtyFlags1 = dirtyFlags & 0b101;
		long dirtyFlags2 = dirtyFlags & 0b110;



		/**
		 * Pick the amount text depending on the loading state.
		 */
		if(dirtyFlags1 != 0) {
			if(dirtyFlags1 != 0) { dirtyFlags |= loading ? 0b1000000L : 0b100000L; }
			creditCardAmountText = loading ? amountText.getResources().getString(2131957167) : amountText.getResources().getString(2131957168);
		}

		
		/**
		 * The card list is shown when a credit card is set, the option layout otherwise.
		 */
		boolean rechargeListLayoutVisible = false;
		boolean optionLayoutVisible = false;
		
		
		if(dirtyFlags2 != 0) {
			
			// A null credit card shows the logo, title, subtitle and button and hides the
			// container. Any non-null card does the opposite.
			rechargeListLayoutVisible = creditCard != null;
			optionLayoutVisible = !rechargeListLayoutVisible;
			
			if(dirtyFlags2 != 0) {
				if(optionLayoutVisible) {
					dirtyFlags |= 0b10000L;
					dirtyFlags |= 0b1_0000_0000L;
				} else {
					dirtyFlags |= 0b01000L;
					dirtyFlags |= 0b1000_0000L;
				}
			}
		}
		
		
		/***********************************************************************************
		 * VIEW VISIBILITY
		 ***********************************************************************************/
		
		/**
		 * Set view visibility
		 */
		if((dirtyFlags & 0b110) != 0) {
			
			// Toggle option layout
			ViewBindingAdapters.setVisible(logo, optionLayoutVisible);
			ViewBindingAdapters.setVisible(titleText, optionLayoutVisible);
			ViewBindingAdapters.setVisible(subtitleText, optionLayoutVisible);
			ViewBindingAdapters.setVisible(amountText, false);
			ViewBindingAdapters.setVisible(buttonLayout, optionLayoutVisible);
			
			// Toggle recharge list layout
			ViewBindingAdapters.setVisible(container, rechargeListLayoutVisible);
			// Also runs with a null card, whenever the card bit or a full rebind is dirty.
			app.binding.ViewGroupBindings.populateAdapter(container, creditCard, null);
		}
		
		
		/**
		 * APPLY <AMOUNT> VALUE <OPTIONS>
		 */
		if((dirtyFlags & 0b101) != 0) { TextViewBindingAdapter.setText(amountText, creditCardAmountText); }
		
		
		/*
		 * APPLY THE DRAWABLE TINT
		 */
		if((dirtyFlags & 0b100) != 0) {
			// The tint depends on no variable, so only a full rebind applies it.
			TextAttributeAdapter.setDrawableTint(amountText, getColorFromResource(amountText, 2131099751));
		}
	}
	
	
	/**
	 * Validate whether a binding is unhandled.
	 *
	 * @return boolean
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if(this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Marks every binding as dirty and requests a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0b100 is tested by every block, so this one bit rebinds all views.
			mDirtyFlags = 0b100;
		}
		requestRebind();
	}
	
	
	/**
	 * No observable fields are bound, so field changes are never handled.
	 *
	 * @param localFieldId : int
	 * @param object       : Object
	 * @param fieldId      : int
	 * @return boolean
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	
	/**
	 * Sets a binding variable by its id.
	 *
	 * @param variableId : int
	 * @param value      : Object
	 * @return boolean : whether the variable belongs to this binding
	 */
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean validValueSet = true;
		
		// Ids must match the ones the setters pass to notifyPropertyChanged. A null value for 336
		// throws on unboxing, and a wrong type throws ClassCastException.
		if(336 == variableId) {
			setLoading((boolean) value);
		}
		
		else if(16 == variableId) {
			setCreditCard((au.com.velnelor.express.moa.recharge.creditcard.RechargeAdapter) value);
		}
		
		// Not a variable of this binding
		else {
			validValueSet = false;
		}
		
		return validValueSet;
	}
	
}
