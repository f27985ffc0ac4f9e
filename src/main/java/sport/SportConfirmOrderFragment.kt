/*
 * Confirms activating, buying or removing an add-on, with the screen name picked by the
 * confirmation type passed as the fourth argument. onCreateView reads that type, onViewCreated
 * binds the add-on and wires the buttons, and the confirm button stays disabled until field
 * validation and the opt-in checkbox allow it. Confirm calls addAddOn and decline calls
 * removeAddOn on the view model, both with the add-on info and offering id arguments. A successful
 * call reaches showData, which notifies the launchpad and the host; a 409 error detaches instead.
 */
package sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.databinding.SportConfirmationBinding
import app.featureflags.FeatureGates
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.addons.AddOnChanger
import au.com.velnelor.express.moa.entertainment.sport.SportConfirmationType
import au.com.velnelor.express.moa.launchpad.LaunchPadTileManager
import au.com.velnelor.express.moa.launchpad.LaunchPadType
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import validation.CardFields
import validation.FieldChangeListener

class SportConfirmOrderFragment :
	BaseNavFragment<Void, AddOnChanger, SportConfirmationBinding>(),
	TextAttributeAdapter.OnLinkClickListener, CardFields, FieldChangeListener
{

	// Counts valid results reported by onFieldChanged, capped at the number of fields; once it
	// reaches fields.size the submit button is re-evaluated on every change.
	private var fieldIndex = 0

	// Assigned in onCreateView; getLayoutId reads it, so it must be set before that is called.
	lateinit var confirmationType: SportConfirmationType

	private val fields = mutableListOf<ValidatedEditText>()

	override fun getLayoutId(): Int =
		if (confirmationType == SportConfirmationType.ACTIVATE_OR_BUY_ADDON)
			R.string.screen_sport_confirm_order
		else
			R.string.screen_sport_confirm_unsubscription

	override fun getLayoutResId() = R.layout.fragment_sport_order_confirmation

	override fun getDefaultMessage() = R.string.empty

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		val addOnParam : AddOn = getSerializableArgument(DataView.Arg.FIRST)

		with(binding) {
			this.addOn = addOnParam
			confirmationType = this@SportConfirmOrderFragment.confirmationType
			isEmailOptIn = addOnParam.isFree()

		fields.clear()
		fields.add(emailInput)
		confirmButton.setOnClickListener { onSubmitClick(this, addOnParam, it) }
		cancelButton.setOnClickListener { onDeclineClick(addOnParam, it) }
		// Starts disabled; only updateSubmitButton can enable it.
		confirmButton.isEnabled = false
		isTermsAccepted = FeatureGates.isVelnelorSportAlternateEmailOn()
			optInCheckBox.setOnCheckedChangeListener { b, bool -> onTermsChanged(b, bool) }

			setTextAdapter(this@SportConfirmOrderFragment)
		}
		// Called after fields is filled, as getFields returns that list.
		registerFieldListeners(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		super.onCreateView(inflater, container, savedInstanceState)

		arguments?.run {
			val type: SportConfirmationType = getSerializableArgument(DataView.Arg.FOURTH)
			confirmationType = type
		}

		return binding.root
	}

	override fun onError(throwable: Throwable?)
	{
		var handled = false

		if (throwable is RestException)
		{
			if (!throwable.status.isNullOrEmpty())
			{
				// The status is text, so it is checked for emptiness before being parsed; a 409
				// detaches the screen and skips the default error handling.
				if (throwable.status.toInt() == 409)
				{
					handled = true

					notifyFragmentDetached()
				}
			}
		}

		if (!handled)
		{
			super.onError(throwable)
		}
	}

	override fun getFields(): List<ValidatedEditText> = fields

	override fun usesInlineMessages(): Boolean = true

	// Example with the single email field: a first valid result moves fieldIndex from 0 to 1,
	// reaching fields.size, so the button is updated; an invalid first result leaves it at 0 and
	// nothing changes.
	override fun onFieldChanged(editText: ValidatedEditText?, result: Boolean)
	{
		if (result && fieldIndex < fields.size)
		{
			fieldIndex ++
		}

		if (fieldIndex >= fields.size)
		{
			updateSubmitButton()
		}
	}

	private fun updateSubmitButton()
	{
		binding.confirmButton.isEnabled = if (fieldIndex >= fields.size)
		{
			// Enable confirm button when the checkbox is checked and the email is either valid or not entered
			(isValid || binding.emailInput.text.isNullOrEmpty()) && binding.optInCheckBox.isChecked
		}
		else
		{
			// Check no email entered and checkbox  is checked
			binding.emailInput.text.isNullOrEmpty() && binding.optInCheckBox.isChecked
		}
	}

	private fun onSubmitClick(binding: SportConfirmationBinding, addOn: AddOn, view: View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport, R.string.action_sport_button,
			R.string.label_submit_order)

		// An empty field leaves any email already on the add-on unchanged.
		if (!binding.emailInput.text.isNullOrEmpty()){
			addOn.subscriptionEmailId = binding.emailInput.text.toString()
		}

		// The second and third arguments are the add-on info and offering id, in the order
		// newInstance stores them.
		viewModel.addAddOn(addOn, getSerializableArgument(DataView.Arg.SECOND),
			getSerializableArgument(DataView.Arg.THIRD))
	}

	private fun onDeclineClick(addOn: AddOn, view: View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport, R.string.action_sport_button,
			R.string.label_sport_order_submit_action_decline)

		viewModel.removeAddOn(addOn, getSerializableArgument(DataView.Arg.SECOND),
			getSerializableArgument(DataView.Arg.THIRD))
	}

	override fun onLinkClick(view: View?, url: String?)
	{
		AppUtils.openUrl(context, url)
	}

	override fun showData(data: Void?)
	{
		// Notify the launchpad whether the Sport add-on was activated or bought
		LaunchPadTileManager.newBadgeEvents
			.postValue(DataValue(LaunchPadType.VELNELOR_SPORT,
				confirmationType == SportConfirmationType.ACTIVATE_OR_BUY_ADDON))

		notifyWindowAttached()
	}

	// Re-checks the button whenever the checkbox changes, even before any field result has
	// arrived.
	private fun onTermsChanged(button: CompoundButton, checked: Boolean)
	{
		updateSubmitButton()
	}

	companion object
	{
		fun newInstance(type: SportConfirmationType, addon: AddOn, addonInfo: AddonInfo,
			offeringId: String): SportConfirmOrderFragment =
			SportConfirmOrderFragment().withArguments<SportConfirmOrderFragment>(addon, addonInfo, offeringId,
			type)
	}
}
