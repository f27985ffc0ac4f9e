/*
 * Lets the user enter a phone number by typing or by choosing a device contact, and exposes the
 * number, name and validity through an observable view model bound to the layout. Tapping the
 * button logs analytics, then ContactPermissionHelper either calls pickContact or obtains
 * permission first. The picker result saves the contact id to preferences, and loadSelectedContact
 * then reads number and name through ContactFieldReader. Typing goes through
 * DebouncedQueryWatcher, which queues applyQuery on the main handler. The contactPicked flag, set
 * after a load and cleared on a key press, decides whether applyQuery moves the cursor to the end.
 */
package au.com.velnelor.express.moa.fragment;

import app.databinding.PhoneEntryBinding;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import alert.AlertHelper;
import app.session.AppSession;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.ContactFieldReader;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;

import fragments.BaseFragment;
import validation.FieldChangeListener;
import permissions.dispatcher.PermissionRequest;

import java.util.HashMap;
import java.util.Map;

public class ContactPickFragment extends BaseFragment<Void, BaseVoidPresenter, PhoneEntryBinding> implements FieldChangeListener {

    private DebouncedQueryWatcher textWatcher;
    private ContactViewModel viewModel =new ContactViewModel();
    private boolean contactPicked;
    /**
     * Latest text seen by the watcher. applyQuery reads it, so it is only valid after
     * afterTextChanged has run at least once.
     */
    private String query;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_number;
    }

    public ContactViewModel getViewModel() {
        return viewModel;
    }

    public boolean isValid() {
        return binding.phoneField.shouldSuppressError();
    }

    @Override
    public void onFieldChanged(ValidatedEditText field, boolean valid) {
        // The phone field reports its validation result here, and the view model stores it for
        // binding.
        viewModel.setValid(valid);
    }

    void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // Request code 1001 must match the check in onActivityResult, or the picked contact is
        // ignored.
        startActivityForResult(intent, 1001);
    }

    void showPermissionDenied() {
        AlertHelper.showAlert(getContext(), 2131956632, 2131957129);
    }

    void showPermissionRationale(PermissionRequest listener) {
        AppHelper.showConfirmDialog(getContext(), 2131956627, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns early, so the saved contact id and the fields stay
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1001) {
            // Assumes data and its URI are present on success; the last path segment is taken as
            // the contact id.
            String contactId = data.getData().getLastPathSegment();
            // The id must be saved before loadSelectedContact runs, since the field reader takes
            // no id argument and has nothing else to work from.
            au.com.velnelor.express.general.util.Pref.setString(Pref.Key.CONTACT_ID, contactId);
            loadSelectedContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ContactPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        binding.button.setOnClickListener(this::onPickContactClicked);
        // Runs after the binding has the view model, so listener callbacks that touch viewModel
        // find it in place.
        setupListeners();
    }

    private void onPickContactClicked(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131957110);
        ContactPermissionHelper.requestContactsPermission(this);
    }

    private boolean onContactKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            this.contactPicked = false;
        }
        // Returning false leaves the key event unconsumed, so the field still handles typing
        // normally.
        return false;
    }

    private void loadSelectedContact() {
        try {
            Map<String, String> result = new HashMap<>();
            // The map is preloaded with the two column names as keys. ContactFieldReader is given
            // the map and resolver to fill these entries, and the code then reads them back by the
            // same names.
            result.put(ContactsContract.CommonDataKinds.Phone.NUMBER, null);
            result.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, null);

            ContentResolver resolver = getActivity().getContentResolver();
            ContactFieldReader.readContactFields(resolver, result);
            String phone = result.get(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // Drops every '+' and then applies removeWhitespace. For example, "+61 400" becomes
            // "61 400" before whitespace handling. If the number came back null, this line throws
            // and the catch hands the error to onError.
            phone = TextFormatter.removeWhitespace(phone.replaceAll("\\+", ""));
            viewModel.setPhone(phone);
            viewModel.setName(result.get(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // Set last, so it is true only after both fields loaded without an exception.
            contactPicked = true;
        } catch (Exception e) {
            onError(e);
        }
    }

    private void setupListeners() {
        this.textWatcher = new DebouncedQueryWatcher();
        binding.phoneField.setListener(this);
        binding.phoneField.addTextChangedListener(textWatcher);
        binding.phoneField.setOnKeyListener(this::onContactKey);
    }

    private void applyQuery() {
        // Update the binding
        viewModel.setPhone(query);

        // Clears any copy of the runnable still pending, so one queued update is not applied
        // twice.
        AppSession.getMainHandler().removeCallbacks(textWatcher.queryRunnable);

        if (!binding.phoneField.isFocused()) {
            binding.phoneField.requestFocus();
        }

        // Only after a contact was loaded is the cursor moved to the end of the query text.
        if (contactPicked) {
            binding.phoneField.setSelection(query.length());
        }
    }

    public void setContactPicked(boolean contactPicked) {
        this.contactPicked = contactPicked;
    }

    private class DebouncedQueryWatcher implements TextWatcher {

        /**
         * A single shared instance, so removeCallbacks in onTextChanged and applyQuery can cancel
         * what afterTextChanged posted.
         */
        private Runnable queryRunnable = () -> applyQuery();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each new edit cancels the update still waiting from the previous one, so a burst of
            // edits within one message loop turn ends in a single applyQuery.
            AppSession.getMainHandler().removeCallbacks(queryRunnable);
        }

        @Override
        public void afterTextChanged(Editable s) {
            query = s.toString();
            // Posted with no delay, so applyQuery runs on the next main-loop turn with the latest
            // query.
            AppSession.getMainHandler().post(queryRunnable);
        }
    }

    /**
     * Observable state for the layout. Each setter stores its value and then notifies the binding
     * with that property's generated id.
     */
    public static class ContactViewModel extends BaseObservable {

        private String phone;
        private String name;
        private boolean valid;

        @Bindable
        public String getName() {
            return name;
        }

        @Bindable
        public String getPhone() {
            return phone;
        }

        @Bindable
        public boolean isValid() {
            return valid;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(125);
        }

        public void setPhone(String phone) {
            this.phone = phone;
            notifyPropertyChanged(567);
        }

        public void setValid(boolean valid) {
            this.valid = valid;
            notifyPropertyChanged(834);
        }
    }
}
