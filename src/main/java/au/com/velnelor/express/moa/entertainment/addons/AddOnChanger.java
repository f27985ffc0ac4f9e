/*
 * A view model that sends a change for a single add-on on the current service and, on success,
 * clears cached offers, stores a timestamped setting text and posts an empty result to observers.
 * The public add and remove methods each build a ChangeAddon request and pass it to one shared
 * send step. That step picks the endpoint from the add-on's tag and shows a loading message only
 * for sport.
 */
package au.com.velnelor.express.moa.entertainment.addons;

import static api.ApiServiceLocator.provideEntertainmentService;

import androidx.annotation.Nullable;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.ChangeAddon;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddOnChanger extends BaseViewModel<Void> {

    /**
     * Loading is hidden first, then cached offers are cleared, and only then is the result posted,
     * so observers that reload see the evicted cache.
     */
    private void onChangeSucceeded(@Nullable AddonInfo addonInfo, String source, Void response) {
        hideLoading();
        refreshAfterChange(addonInfo, source);
        postData(response);
    }

    private void sendChange(ChangeAddon changeAddon, AddOn addOn, AddonInfo addonInfo, String source) {
        // Sport add-ons go through orderAddOn, and only for postpaid or non-mobile services. Any
        // other sport case leaves call null, which is handed to fetchWithHandlers as it is. Every
        // other tag uses changeAddon.
        boolean isSport = addOn.getTag() == AddOnTag.SPORT;
        Call<Void> call;
        if (isSport) {
            // The add list is checked before the remove list. A request with neither list filled
            // shows no loading text.
            if (changeAddon.getAdd() != null && !changeAddon.getAdd().isEmpty()) {
                showLoading(R.string.sport_adding);
            } else if (changeAddon.getRemove() != null && !changeAddon.getRemove().isEmpty()) {
                showLoading(R.string.sport_removing);
            }
            if (Service.isPostpaid() || Service.isNonMobile()) {
                call = provideEntertainmentService().orderAddOn(Service.getServiceId(), changeAddon);
            } else {
                call = null;
            }
        } else {
            call = provideEntertainmentService().changeAddon(Service.getServiceId(), changeAddon);
        }

        // Failures go to postError. The final flag is true for every tag except sport.
        fetchWithHandlers(
                call,
                response -> onChangeSucceeded(addonInfo, source, response),
                this::postError,
                BaseViewModel.noopCallback(),
                !isSport
        );
    }

    public void addAddOn(AddOn addOn, AddonInfo addonInfo, String source) {
        ChangeAddon changeAddon = new ChangeAddon();
        List<AddOn> addOns = new ArrayList<>();
        addOns.add(addOn);
        changeAddon.setAdd(addOns);
        sendChange(changeAddon, addOn, addonInfo, source);
    }

    public void removeAddOn(AddOn addOn, AddonInfo addonInfo, String source) {
        ChangeAddon changeAddon = new ChangeAddon();
        // Removal sends only the add-on id, while adding sends the whole AddOn object in a
        // one-element list.
        changeAddon.remove(addOn.getAddOnId());
        sendChange(changeAddon, addOn, addonInfo, source);
    }

    /**
     * A null addonInfo still refreshes offers, passing a null tag, which AddOnHelper maps to the
     * Apple Music entry. Only a non-null info records the "setting changed" text.
     */
    void refreshAfterChange(@Nullable AddonInfo addonInfo, String source) {
        AddOnHelper.refreshEntertainmentOffers(addonInfo != null ? addonInfo.getTag() : null, source);
        if (addonInfo != null) {
            AddOnHelper.saveSettingWithTime(AppUtils.getStringRes(R.string.addon_setting_changed, addonInfo.getName()));
        }
    }
}
