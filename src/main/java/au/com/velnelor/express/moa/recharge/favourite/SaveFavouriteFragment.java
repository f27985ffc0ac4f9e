/*
 * Form for adding or editing a favourite: a contact picker supplies the number and a text field
 * the nickname. Its arguments carry the request flag and an optional favourite. onViewCreated
 * reads them, prefills the picker and chooses EDIT when a favourite is present. Save hands a new
 * or updated Favourite to the view model, whose errors come back to onError as snackbars. Cancel
 * sends a detach signal that FavouriteActivity answers by hiding the keyboard and going back.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import app.databinding.ConfirmEmailBinding;

import fragments.BaseFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.moa.util.Service;

/**
 * A fragment to add a new favourite or edit an existing one.
 */
public class SaveFavouriteFragment extends BaseFragment<Void, SaveFavouriteViewModel, ConfirmEmailBinding> {
    public enum Mode {
        ADD, EDIT
    }

    /**
     * Recognises server errors by text: a RestException whose message contains the given fragment.
     */
    private static enum Error {
        INVALID_NAME("DataException");

        Error(String message) {
            this.message = message;
        }

        private String message;

        /**
         * Example: a RestException message of "x DataException y" matches; a null or empty
         * message, or any other exception type, does not.
         */
        boolean matches(Throwable throwable) {
            return throwable instanceof RestException &&
                    !TextUtils.isEmpty(throwable.getMessage()) &&
                    throwable.getMessage().contains(message);
        }

    }

    private Favourite favourite;

    private boolean isRequest;

    /**
     * Null until onViewCreated runs initSearchFragment.
     */
    private Mode mode;

    ContactPickFragment searchFragment;

    private void initSearchFragment() {
        // Reuses a picker restored after recreation instead of adding a second one.
        searchFragment = findChildFragment(ContactPickFragment.class);
        if (searchFragment == null) {
            searchFragment = new ContactPickFragment();
        }
        addFragment(R.id.favourite_search_container, searchFragment);
        // The layout binds straight to the picker's view model, so both show the same number and
        // name.
        binding.setViewModel(searchFragment.getViewModel());

        if (favourite != null) {
            mode = Mode.EDIT;
            searchFragment.getViewModel().setPhone(TextFormatter.removeWhitespace(favourite.getServiceId()));
            searchFragment.getViewModel().setName(favourite.getNickName());
        } else {
            mode = Mode.ADD;
        }
    }

    private void onSaveClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952506);
        saveFavourite();
    }

    private void onCancelClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952454);
        notifyFragmentDetached();
    }

    public static SaveFavouriteFragment newInstance(boolean request) {
        return newInstanceWithFavourite(request, null);
    }

    public static SaveFavouriteFragment newInstanceWithFavourite(boolean request, Favourite favourite) {
        SaveFavouriteFragment fragment = new SaveFavouriteFragment();
        // The flag and favourite are read back in onViewCreated as DataView.Arg.FIRST and SECOND,
        // so their order here and there must agree.
        return (SaveFavouriteFragment) fragment.withArguments(request, favourite);
    }

    private void saveFavourite() {
        ContactPickFragment picker = searchFragment;
        String phone = picker.getViewModel().getPhone();
        // An empty number ends here without hiding the keyboard.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        phone = TextFormatter.removeWhitespace(phone);

        String name = binding.emailInput.getText().toString().trim();

        // When the picker is invalid nothing is saved, though the keyboard is still hidden.
        if (picker.isValid()) {
            if (mode == Mode.ADD) {
                // The favourite id starts at 0 because the server's reply supplies the id kept in
                // the local record.
                getPaymentController().addFavourite(new Favourite("", phone, name, Service.getServiceId(), 0L, isRequest));
            } else {
                // Carries the original number without spaces and the original favourite id, so the
                // view model can find the record being edited.
                Favourite update = new Favourite(TextFormatter.removeWhitespace(this.favourite.getServiceId()), phone, name, Service.getServiceId(), this.favourite.getFavouriteId(), isRequest);
                getPaymentController().updateFavourite(update);
            }
        }

        AppUtils.hideKeyboard(getBaseActivity());
    }

    @Override
    public int getTitleResId() {
        return 2131957887;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recharge_save_favourite;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Every loading change is signalled, unlike the list screen, which signals only the start.
        notifyWindowAttached();
    }

    @Override
    public int getDefaultMessage() {
        // Before onViewCreated sets mode it is null, and this returns the update message.
        return mode == Mode.ADD ? R.string.add_favourite_success : R.string.update_favourite_success;
    }

    @Override
    public void onError(Throwable error) {
        SnackbarHelper.Builder builder;
        if (error instanceof SaveFavouriteViewModel.ExistingNumber) {
            builder = new SnackbarHelper.Builder(binding.getRoot(), R.string.dialog_error, R.string.update_favourite_number_already_exists);
        } else if (error instanceof SaveFavouriteViewModel.RecordNotFound) {
            builder = new SnackbarHelper.Builder(binding.getRoot(), R.string.dialog_error, R.string.update_favourite_record_not_found);
        } else if (Error.INVALID_NAME.matches(error)) {
            builder = new SnackbarHelper.Builder(binding.getRoot(), R.string.recharge_invalid_name_title, R.string.recharge_invalid_name_message);
        } else {
            super.onError(error);
            return;
        }

        builder.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Without arguments no picker is added and the buttons stay unwired.
        if (getArguments() != null) {
            isRequest = (Boolean) getSerializableArgument(DataView.Arg.FIRST);
            favourite = (Favourite) getSerializableArgument(DataView.Arg.SECOND);

            initSearchFragment();

            binding.saveButton.setOnClickListener((View v) -> onSaveClick(v));

            binding.cancelButton.setOnClickListener((View v) -> onCancelClick(v));
        }
    }

}
