/*
 * Recharge variant of the favourites list. Each list update is indexed by compact international
 * number, and balances are requested for all of its entries; the adapter is rebound when a
 * campaign result comes back. The add button loads the balance of the number typed in the picker.
 * onBalanceLoaded turns that balance into the selected favourite and signals the host.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.moa.recharge.RechargeOtherMobileErrorFragment;
import au.com.velnelor.portal.express.mobileapi.model.profile.FavouriteService;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import campaigns.DiscountCampaigns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeFavouriteFragment extends FavouriteListFragment {

    /**
     * Keys are compact international numbers; onBalanceLoaded looks up the balance's service id as
     * is, so it only finds an entry when that id has the same form.
     */
    protected Map<String, Favourite> favouritesByNumber = new HashMap<>();

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected int getEmptyMessageId() {
        return R.string.recharge_favourite_empty_list;
    }

    @Override
    public int getDefaultMessage() {
        return R.string.recharge_success;
    }

    @Override
    protected void loadBalance() {
        ContactPickFragment picker = searchFragment;
        // An invalid number in the picker makes the add button do nothing.
        if (picker.isValid()) {
            getPaymentController().loadBalance(searchResult.getPhone(), this::onBalanceLoaded);
        }
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected void loadFavourites(List<Favourite> favourites) {
        // Cleared first so favourites removed since the last update drop out; two favourites with
        // the same number keep the later one.
        this.favouritesByNumber.clear();
        for (FavouriteService service : favourites) {
            this.favouritesByNumber.put(TextFormatter.toCompactInternational(service.getServiceId()), (Favourite) service);
        }

        getPaymentController().loadBalances(this.favouritesByNumber, this::refreshAdapter);
    }

    private void refreshAdapter(DiscountCampaigns result) {
        // A null campaign result leaves the list as bound.
        if (result != null) {
            binding.setFavourite(adapter);
        }
    }

    public Favourite getSelectedFavourite() {
        return selectedFavourite;
    }

    public void onBalanceLoaded(PrepaidBalance balance) {
        // Balances with this product id go to an error screen instead of being selected.
        if ("200501".equals(balance.getProductId())) {
            showFragment(RechargeOtherMobileErrorFragment.create());
        } else {
            // A number that isn't a saved favourite gets a new Favourite built from the balance's
            // service id alone.
            selectedFavourite = favouritesByNumber.containsKey(balance.getServiceId()) ?
                    this.favouritesByNumber.get(balance.getServiceId()) :
                    new Favourite("", balance.getServiceId(), null, null);
            this.selectedFavourite.setPrepaidBalance(balance);
            notifyWindowAttached();
        }
    }
}
