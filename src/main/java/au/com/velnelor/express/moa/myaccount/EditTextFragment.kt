package au.com.velnelor.express.moa.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.databinding.EditTextBinding
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType
import java.io.Serializable

/**
 * Edits one profile value (name, contact email or number, login email): the type's field is
 * shown with the current value, and save sends the new one through the profile view model.
 */
class EditTextFragment : ProfileSharedFragment<Serializable, ProfileSharedViewModel, EditTextBinding>() {
    private lateinit var editTextType: EditTextType
    private lateinit var originalData: Serializable
    private var editText: EditText? = null

    /** The value as typed. */
    val text: String
        get() = editText?.text?.toString().orEmpty()

    override fun getLayoutResId(): Int = R.layout.fragment_my_account_single_edit

    override fun getLayoutId(): Int = editTextType.getScreenNameRes()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before onViewCreated, where the base already asks for the screen name.
        editTextType = getSerializableArgument(DataView.Arg.FIRST) as EditTextType
        originalData = getSerializableArgument(DataView.Arg.SECOND) as Serializable
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setEditType(editTextType)
        if (editTextType.getTitleTextRes() != 0) binding.titleView.setText(editTextType.getTitleTextRes())
        if (editTextType.getContentRes() != 0) binding.helperView.setText(editTextType.getContentRes())
        // The type's layout is the field itself.
        val field = layoutInflater.inflate(editTextType.getLayoutRes(), binding.fieldContainer, false)
        binding.fieldContainer.addView(field)
        editText = field as? EditText
        editText?.setText(viewModel.getContactValue(editTextType, originalData))
        viewModel.saveSuccess.observe(viewLifecycleOwner) { saved: Boolean? ->
            if (saved == true) {
                viewModel.saveSuccess.setValue(false)
                // The host takes an edit screen's detach as going back (MyAccountActivity).
                notifyFragmentDetached()
            }
        }
        binding.saveButton.setOnClickListener {
            AppUtils.hideKeyboard(activity)
            viewModel.updateProfileField(editTextType, text, originalData)
        }
        binding.cancelButton.setOnClickListener {
            AppUtils.hideKeyboard(activity)
            notifyFragmentDetached()
        }
    }

    override fun onDataReady(data: Serializable) {}

    companion object {
        @JvmStatic
        fun newInstance(editTextType: EditTextType, data: Serializable): EditTextFragment =
            EditTextFragment().withArguments(editTextType, data) as EditTextFragment
    }
}
