/*
 * Base screen listing saved favourites above a contact picker, shared by the recharge and request
 * flows. It observes the view model's favourites and keeps one adapter, whose row taps copy a
 * favourite into the picker. A row context menu offers edit and remove. Edit stores the chosen
 * favourite as pending and sends a detach signal, which FavouriteActivity answers by opening the
 * save form; cancel sends the same signal with nothing pending. Subclasses supply the empty-list
 * text, the request mode, what the add button loads and what happens once favourites arrive.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import fragments.BaseFragment;

import app.databinding.FavouriteBinding3;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.moa.usage.PrepaidUtil;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

public abstract class FavouriteListFragment extends BaseFragment<Serializable, FavouriteViewModel, FavouriteBinding3> {


    protected abstract int getEmptyMessageId();

    protected abstract boolean isSearchEnabled();

    protected abstract void loadBalance();

    protected abstract void loadFavourites(List<Favourite> favourites);

    protected ContactPickFragment searchFragment;

    protected ContactPickFragment.ContactViewModel searchResult;

    /**
     * Set by row taps in applyFavourite and by subclasses once a balance is known; the host
     * activity reads it afterwards.
     */
    protected Favourite selectedFavourite;

    FavouriteAdapter adapter;

    /**
     * Favourite chosen for editing; FavouriteActivity reads it through getPendingFavourite while
     * handling the detach signal, and onViewCreated resets it so a later open of the form starts
     * in add mode.
     */
    private Favourite pendingFavourite;

    private void onCancelClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131957109);
        notifyFragmentDetached();
    }

    private void onAddClick(View view) {
        BaseAnalytics.logEventWithValues(2131953459, 2131953209, 2131952463);
        loadBalance();
        AppUtils.hideKeyboard(getBaseActivity());
    }

    private void deleteFavourite(String serviceId) {
        // Spaces are stripped so the number matches the form SaveFavouriteFragment uses when it
        // saves favourites.
        getPaymentController().removeFavourite(TextFormatter.removeWhitespace(serviceId));
    }

    private void editFavourite(Favourite favourite) {
        // Must be set before the signal, since the host reads it while handling the detach.
        pendingFavourite = favourite;
        notifyFragmentDetached();
    }

    /**
     * Returns Unit so it can serve as both upgrade-dialog callbacks, and either outcome closes the
     * screen.
     */
    private Unit finishActivity() {
        getBaseActivity().finish();
        return Unit.INSTANCE;
    }

    public ContactPickFragment.ContactViewModel getSearchResult() {
        return searchResult;
    }

    public Favourite getPendingFavourite() {
        return pendingFavourite;
    }

    protected void applyFavourite(Favourite favourite) {
        ContactPickFragment picker = searchFragment;
        // The picker or its view model may not exist yet; the favourite is still recorded as
        // selected below.
        if (picker != null && picker.getViewModel() != null) {
            searchFragment.setContactPicked(true);
            searchFragment.getViewModel().setPhone(TextFormatter.removeWhitespace(favourite.getServiceId()));
            searchFragment.getViewModel().setName(favourite.getNickName());
        }
        selectedFavourite = favourite;
    }

    private void showFavourites(List<Favourite> favourites) {
        // The adapter is created on the first emission only; later emissions swap its items in
        // place.
        if (adapter == null) {
            adapter = new FavouriteAdapter(getContext(), favourites, this::applyFavourite);
        } else {
            adapter.setItems(favourites);
        }
        binding.setFavourite(adapter);
        loadFavourites(favourites);
        // Registers the list container so the menu icon's showContextMenuForChild call gets the
        // menu built in onCreateContextMenu.
        registerForContextMenu(binding.firstContainer);
    }

    @Override
    public int getTitleResId() {
        return 2131957840;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recharge_favourites;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Only the start of loading is signalled to the host; the end is ignored.
        if (isLoading) {
            notifyWindowAttached();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu callback carries no row, so the position the adapter saved when its icon was
        // tapped picks the favourite.
        int selectedItem = adapter.getSelectedPosition();
        Favourite favourite = adapter.getItem(selectedItem);
        switch (item.getItemId()) {
            case R.id.contact_remove:
                deleteFavourite(favourite.getServiceId());
                return true;
            case R.id.contact_edit:
                editFavourite(favourite);
                return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        super.onCreateContextMenu(menu, view, info);
        MenuInflater inflater = getBaseActivity().getMenuInflater();
        inflater.inflate(R.menu.contact_enabled, menu);
    }

    @Override
    public void onError(Throwable throwable) {
        SnackbarHelper.Builder builder;
        if (throwable instanceof FavouriteViewModel.DeleteFailed) {
            builder = new SnackbarHelper.Builder(binding.getRoot(), 2131957118, R.string.update_favourite_record_not_found);
        } else if (throwable instanceof RestException) {
            ErrorHandler.logRestError(throwable);
            // A positive id means the error code maps to a message; otherwise the error is only
            // logged and no snackbar appears.
            int error = FavouriteViewModel.ErrorCode.findMessageId((RestException) throwable);
            if (error > 0) {
                new SnackbarHelper.Builder(binding.getRoot(), R.string.recharge_failure_title,
                        error).show();
            }
            return;
        } else if (throwable instanceof FavouriteViewModel.EmptyMobileNumber) {
            builder = new SnackbarHelper.Builder(binding.getRoot(), R.string.recharge_failure_title,
                    R.string.recharge_invalid_mobile_message);
        } else {
            // Errors not handled here fall back to the base class.
            super.onError(throwable);
            return;
        }

        builder.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrepaidUtil.showUpgradeDialogIfNeeded(getSafeContext(), false, () -> finishActivity(),
                () -> finishActivity());
        // True puts the view model in request mode, so recharge screens pass false.
        getPaymentController().setRequestMode(isSearchEnabled());
        // Stored records are passed to the view model's onRecordsLoaded whenever they change.
        getPaymentController().favouriteRecords.observe(getViewLifecycleOwner(),
                getPaymentController()::onRecordsLoaded);

        // After recreation the picker is restored as a child fragment, so it is reused rather than
        // added twice.
        searchFragment = findChildFragment(ContactPickFragment.class);
        if (searchFragment == null) {
            searchFragment = new ContactPickFragment();
        } else {
            // Reusing an existing picker, so clear the previously entered name.
            searchFragment.getViewModel().setName(null);
        }
        addFragment(R.id.search_fragment, searchFragment);
        // searchResult is the picker's own view model, so getSearchResult reflects what was
        // entered or picked.
        searchResult = searchFragment.getViewModel();
        binding.setSelectedItem(searchResult);
        binding.setCount(getEmptyMessageId());
        binding.secondaryButton.setOnClickListener((View v) -> onAddClick(v));

        binding.primaryButton.setOnClickListener((View v) -> onCancelClick(v));

        // Cleared so reopening the save form without choosing edit starts an empty add.
        pendingFavourite = null;
        getPaymentController().favourites.observe(getViewLifecycleOwner(),
                this::showFavourites);
    }
}
