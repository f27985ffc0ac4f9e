/*
 * A favourite-list screen that sends a recharge request instead of listing favourites. The
 * search's name and phone go to requestRecharge, and success counts the SMS, closes the loading
 * message and notifies the host. A blocked request shows a snackbar, and other errors go to the
 * base handler.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import au.com.velnelor.express.general.util.SnackbarHelper;

import java.util.List;

public class FavouriteRequestFragment extends FavouriteListFragment {

    @Override
    public int getLayoutId() {
        return 2131957512;
    }

    @Override
    protected int getEmptyMessageId() {
        return 2131957242;
    }

    @Override
    public int getDefaultMessage() {
        return 2131957246;
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }

    @Override
    protected void loadBalance() {
        // No request is sent until the search input is valid.
        if (searchFragment.isValid()) {
            String trimmedName = searchResult.getName();
            String number = searchResult.getPhone();
            getPaymentController().requestRecharge(number, trimmedName, this::onRequestSent);
        }
    }

    private void onRequestSent(Void ignored) {
        // Counted only on success, so failed requests do not use up the daily limit kept by
        // FavouriteViewModel.
        getPaymentController().incrementSmsCount();
        // the request's loading message (requestRecharge keeps it on success) closes as the result shows
        getPaymentController().stop();
        notifyWindowAttached();
    }

    @Override
    protected void loadFavourites(final List<Favourite> remoteList) {

    }

    @Override
    public void onError(Throwable throwable) {
        // This is the error that requestRecharge posts when the daily SMS limit is reached.
        if (throwable instanceof FavouriteViewModel.SmsRequestBlocked) {
            new SnackbarHelper.Builder(binding.getRoot(), 2131957248, 2131957247).show();
        } else {
            super.onError(throwable);
        }
    }

}
