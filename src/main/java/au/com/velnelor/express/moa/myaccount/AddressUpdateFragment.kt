/*
 * Provides the form for replacing the customer's contact address with an address picked from
 * autocomplete suggestions. onCreateView reads the edit type from the arguments, and onViewCreated
 * reads the current profile. bindSearchField wires the suggestion adapter so that picking an
 * address fills binding.text, addressLiveData and addressId. The update button's enabled state is
 * recomputed on each text change and each checkbox change. Pressing update sends the picked id to
 * updateProfileField, and the saveSuccess observer resets its flag and calls notifyFragmentVisible
 * once the save succeeds.
 */
package au.com.velnelor.express.moa.myaccount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.ObservableField
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.QASAddress
import app.databinding.EditFormBinding

class AddressUpdateFragment : ProfileSharedFragment<CustomerProfileDetails, ProfileSharedViewModel, EditFormBinding>(),
    TextAttributeAdapter.OnLinkClickListener, AutoCompleteTextView.Validator {
    /**
     * Read from the FIRST argument in onViewCreated, so it must not be touched before then.
     */
    lateinit var data: CustomerProfileDetails
    /**
     * Read from the SECOND argument in onCreateView, which runs before onViewCreated and
     * getDefaultMessage use it.
     */
    private lateinit var editTextType: EditTextType
    /**
     * Assigned only when a QASAddress suggestion is picked. Until then binding.text still equals
     * the current address, isValid is false and update stays disabled, so a pick always comes
     * before the update click reads this field.
     */
    private lateinit var addressId: String
    /**
     * Seeded with the current contact address and updated on each pick; it is shared with the
     * suggestion adapter.
     */
    private val addressLiveData = ObservableField<String>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_address_update
    }

    override fun getLayoutId(): Int {
        return 2131957832
    }

    val searchText: String
        get() = binding.searchField.getText().toString()

    /**
     * Any link that matches neither the utilities nor the multiple-services string is logged with
     * the generic service label.
     */
    override fun onLinkClick(widget: View?, link: String?) {
        AppUtils.openUrl(activity, link)
        BaseAnalytics.logEventWithValues(
            R.string.event_category_btm_addr, R.string.event_action_click_link,
            (if ((link == AppUtils.getStringRes(R.string.contact_utilities)))
                R.string.event_label_link_utilities
            else if ((link == AppUtils.getStringRes(R.string.contact_multipleservices)))
                R.string.event_label_link_multipleservices
            else
                R.string.event_label_link_service)
        )
    }

    /**
     * Returns the input unchanged; the whole check lives in isValid.
     */
    override fun fixText(s: CharSequence): CharSequence {
        return s
    }

    /**
     * True only when binding.text differs from the saved address and equals the field text.
     * Example: saved "1 A St", pick "2 B Rd", field "2 B Rd" gives true; editing the field to "2 B
     * R" gives false.
     */
    override fun isValid(newAddress: CharSequence): Boolean {
        val addressText = binding.text
        return !(addressText == data.contactAddress || addressText != newAddress.toString())
    }

    override fun refresh2() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        editTextType = getSerializableArgument(DataView.Arg.SECOND) as EditTextType
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data = getSerializableArgument(DataView.Arg.FIRST) as CustomerProfileDetails
        // Resetting the flag to false means one success is handled once, even if the observer is
        // delivered the value again.
        viewModel.saveSuccess.observe(viewLifecycleOwner) { b: Boolean? ->
            if (b != null && b) {
                viewModel.saveSuccess.setValue(false)
                notifyFragmentVisible()
            }
        }
        // binding.text starts as the saved address, which keeps isValid false until a different
        // suggestion is picked.
        binding.setText(data.contactAddress)
        binding.clearButton.isEnabled = isAddressChangeValid
        binding.setInputType(editTextType)
        bindSearchField()
        binding.setTextStyle(this)
        // Puts the saved contact value back into the field, logs the rejection and calls
        // notifyFragmentDetached without saving anything.
        binding.submitButton.setOnClickListener(View.OnClickListener { v: View ->
            binding.searchField.setText(
                viewModel.getContactValue(
                    EditTextType.ADDRESS, data
                )
            )
            BaseAnalytics.logEventWithValues(
                R.string.event_category_btm_addr,
                R.string.event_action_click,
                R.string.event_label_address_reject
            )
            AppUtils.hideKeyboard(activity)
            notifyFragmentDetached()
        })
        // The update button shows an info message, then submits the picked addressId with the edit
        // type and profile.
        binding.clearButton.setOnClickListener(View.OnClickListener { v: View ->
            showInfo(R.string.why_address_updated)
            viewModel.updateProfileField(editTextType, addressId, data)
            BaseAnalytics.logEventWithValues(
                R.string.event_category_btm_addr, R.string.event_action_click,
                R.string.event_label_address_update
            )
            AppUtils.hideKeyboard(activity)
        })
        // The label logged is the selected or unselected string, formatted with another string
        // resource.
        binding.checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            BaseAnalytics.logEventWithLabel(
                R.string.event_category_btm_addr,
                R.string.event_action_select_check,
                AppUtils.getStringRes(
                    if (isChecked) R.string.event_label_selected else R.string.event_label_unselected,
                    AppUtils.getStringRes(
                        2131956936
                    )
                )
            )
            binding.clearButton.isEnabled = this.isAddressChangeValid
        })
    }

    override fun getDefaultMessage(): Int {
        // Any edit type other than ADDRESS gets the edit-number message.
        return if (editTextType == EditTextType.ADDRESS)
            R.string.sub_edit_address
        else
            R.string.sub_edit_number
    }

    private fun bindSearchField() {
        // Returning true consumes the editor action, so the keyboard's action key only hides the
        // keyboard.
        binding.searchField.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, event: Int, keyEvent: KeyEvent? ->
            AppUtils.hideKeyboard(
                activity
            )
            true
        })
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.clearButton.isEnabled = this@AddressUpdateFragment.isAddressChangeValid
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // The current address must be set before the adapter is created, because the adapter
        // receives this field.
        addressLiveData.set(data.contactAddress)
        binding.searchField.setAdapter(
            AddressSuggestionAdapter(
                context,
                object : AddressSuggestionAdapter.SearchListener {
                    override fun setLoading(loading: Boolean) {
                        binding.setBusy(loading)
                    }

                    override fun onResultsReady() {
                    }
                },
                addressLiveData
            )
        )
        binding.searchField.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>, view1: View?, position: Int, rowId: Long ->
            val itemAtPosition = parent.getItemAtPosition(position)
            // Picked items that are not QASAddress change nothing but focus and the keyboard, so
            // the button state stays as it was.
            if (itemAtPosition is QASAddress) {
                binding.text = itemAtPosition.addressEntry
                addressLiveData.set(itemAtPosition.addressEntry)
                addressId = itemAtPosition.addressID
            }
            binding.searchField.clearFocus()
            AppUtils.hideKeyboard(activity)
        })
        // Gaining focus empties the field, which makes isValid false until a suggestion is picked
        // again.
        binding.searchField.setOnFocusChangeListener(View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) binding.searchField.setText(null)
        })
    }

    // The update button needs a newly picked address and the confirmation box ticked.
    private val isAddressChangeValid: Boolean
        get() = isValid(binding.searchField.getText()) && binding.checkBox.isChecked

    companion object {
        @JvmStatic
        fun newInstance(
            currentAddress: CustomerProfileDetails,
            editTextType: EditTextType
        ): AddressUpdateFragment {
            // The profile and edit type are read back as DataView.Arg.FIRST and SECOND
            // respectively.
            return AddressUpdateFragment().withArguments(
                currentAddress,
                editTextType
            ) as AddressUpdateFragment
        }
    }
}
