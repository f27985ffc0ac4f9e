package app.databinding;

import app.binding.ViewBindingAdapters;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import app.logging.DeviceUtils;


/**
 * Binds one root LinearLayout and five HeaderContentView headers. Dirty bits: 0b1 click listener,
 * 0b10 third-header visibility, 0b100 full rebind from invalidateAll.
 */
public class ManagePreferencesBinding extends HeaderGroupBinding {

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

	private final HeaderContentView headerPreferences;

	private final HeaderContentView headerDevice;
	
	
	/**
	 * Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 */
	public ManagePreferencesBinding(DataBindingComponent bindingComponent, View view) {
		// The 6 is the size of the bindings array, so every index read in the private constructor
		// must stay below 6.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
	}
	
	
	/**
	 * Private Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 * @param bindings         : Object[]
	 */
	private ManagePreferencesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (HeaderContentView) bindings[3], (HeaderContentView) bindings[4], (HeaderContentView) bindings[2]);
		
		// Clearing the tags drops the layout tags used to locate these views during mapping.
		this.headerFirst.setTag(null);
		this.headerSecond.setTag(null);
		this.headerThird.setTag(null);
		
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		this.headerPreferences = (HeaderContentView) bindings[1];
		this.headerPreferences.setTag(null);

		this.headerDevice = (HeaderContentView) bindings[5];
		this.headerDevice.setTag(null);
		
		setRootTag(view);
		// Queues the first bind. Until it runs, the headers hold only their layout values.
		invalidateAll();
	}
	
	
	/***********************************************************************************
	 * VISIBILITY
	 ***********************************************************************************/
	
	/**
	 * Sets whether the third header is shown.
	 *
	 * @param visible : boolean
	 */
	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		// The lock pairs with the read-and-reset in executeBindings, so a bit set during a bind is
		// kept for the next pass.
		synchronized (this) { mDirtyFlags |= 0b10L; }
		notifyPropertyChanged(566);
		super.requestRebind();
	}

	
	/*
	 * CLICK LISTENER
	 */
	
	/**
	 * Sets the click listener shared by all headers.
	 *
	 * @param onClickListener : View.OnClickListener
	 */
	@Override
	public void setClickListener(View.OnClickListener onClickListener) {
		this.clickListener = onClickListener;
		synchronized (this) { mDirtyFlags |= 0b1L; }
		notifyPropertyChanged(836);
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
		
		// A setter that runs after the reset sets its bit again, so a value read here too early is
		// applied again on the next pass.
		View.OnClickListener clickListener = this.clickListener;
		boolean visible = this.visible;
		
		
		/**
		 * Assign the click listeners.
		 */
		long dirtyFlags1 = dirtyFlags & 0b101;
		// Runs for a new listener or a full rebind. The same listener goes to all five headers.
		if(dirtyFlags1 != 0) {
			headerFirst.setOnClickListener(clickListener);
			headerSecond.setOnClickListener(clickListener);
			headerThird.setOnClickListener(clickListener);
			headerPreferences.setOnClickListener(clickListener);
			headerDevice.setOnClickListener(clickListener);
		}


		/**
		 * Set the header texts on the first binding.
		 */
		if((dirtyFlags & 0b100) != 0) {

			// These texts come from CMS, Service and resources rather than from a variable, so
			// only a full rebind sets them.
			headerSecond.setPrimaryText(CMS.getValue(CmsKey.MARKETING_OPT_OUT_ACCOUNT_MANAGE_PREFERENCES_SUBTITLE));
			headerSecond.setTertiaryText(CMS.getValue(CmsKey.MARKETING_OPT_OUT_ACCOUNT_MANAGE_PREFERENCES_TITLE));


			/**
			 * Set <managed_account> heading.
			 */
			headerPreferences.setPrimaryText(Service.getAccountLabel());
			headerPreferences.setTertiaryText(headerPreferences.getResources().getString(2131952691));
			// The preferences header is hidden for prepaid services. This is checked only on a
			// full rebind, not when the service changes.
			ViewBindingAdapters.setVisible(headerPreferences, !Service.isPrepaid());


			/**
			 * Set your <device>
			 */
			headerDevice.setPrimaryText(headerDevice.getResources().getString(2131956992, Build.MANUFACTURER, DeviceUtils.getDeviceModel(), Build.VERSION.RELEASE));
			headerDevice.setTertiaryText(headerDevice.getResources().getString(2131956963));
			ViewBindingAdapters.setVisible(headerDevice, false);
		}


		/**
		 * Set the visibility.
		 */
		if((dirtyFlags & 0b110) != 0) { ViewBindingAdapters.setVisible(headerThird, visible); }
	}
	
	
	/**
	 * Validate whether a binding is unhandled.
	 *
	 * @return boolean
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit is set, including bits from a setter whose rebind has not run
			// yet.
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
			// This assigns rather than ORs. Bit 0b100 alone is tested by every block in
			// executeBindings, so any pending bits it overwrites are still covered.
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

		// These ids must equal the ones the setters pass to notifyPropertyChanged. A null value
		// for 566 throws on unboxing, and a non-Boolean value throws ClassCastException.
		if(836 == variableId) {
			setClickListener((View.OnClickListener) value);
		} else if(566 == variableId) {
			setVisible((boolean) value);
		} else { return false; }

		return true;
	}
	
}
