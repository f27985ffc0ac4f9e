package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.plan.PlanDetailAdapter;
import app.binding.ViewGroupBindings;


/**
 * Binds one plan adapter into a layout. Dirty bits: 0b1 plan, 0b10 full rebind from invalidateAll.
 */
public class PlanItemBinding3 extends PlanBinding {

	/**
	 * INCLUDES:  Containers of all included layouts, which have IDs
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * Views with IDs, mapped to their binding index
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1L;
	
	/**
	 * VIEW BINDINGS
	 */
	private final LinearLayout rootLayout;
	
	
	/**
	 * Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 */
	public PlanItemBinding3(DataBindingComponent bindingComponent, View view) {
		// The 2 is the size of the bindings array. Index 0 is the root layout and index 1 goes to
		// the base class.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
	}
	
	
	/**
	 * Private Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 * @param bindings         : Object[]
	 */
	private PlanItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (LinearLayout) bindings[1]);
		
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		
		root.setTag(null);
		
		setRootTag(view);
		invalidateAll();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE
	 ***********************************************************************************/
	
	@Override
	public void setPlan(PlanDetailAdapter plan) {
		this.plan = plan;
		synchronized (this) { mDirtyFlags |= 0b1L; }
		notifyPropertyChanged(182);
		super.requestRebind();
	}
	
	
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
		
		PlanDetailAdapter plan = this.plan;
		// Either a new plan or a full rebind repopulates the container, so invalidateAll alone
		// refills it with the current plan.
		long dirtyFlags1 = dirtyFlags & 0b11;
		
		
		/**
		 * APPLY ACTION:  POPULATE ADAPTER
		 */
		if(dirtyFlags1 != 0) {
			app.binding.ViewGroupBindings.populateAdapter(root, plan, null);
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
			// Bit 0b10 is set only here. It forces repopulation even when setPlan was never
			// called.
			mDirtyFlags = 0b10;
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
		
		// 182 must match the id that setPlan passes to notifyPropertyChanged. Any other id leaves
		// the binding unchanged and returns false.
		if(182 == variableId) {
			setPlan((PlanDetailAdapter) value);
		} else {
			validValueSet = false;
		}
		
		return validValueSet;
	}
	
}
