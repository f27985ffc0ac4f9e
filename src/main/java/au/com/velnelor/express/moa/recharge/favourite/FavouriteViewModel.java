/*
 * Keeps recharge favourites in step between a local database and the remote favourite service, and
 * loads balances, discounts and recharge requests for them. setRequestMode must run first: it
 * picks request or other favourites and builds favouriteRecords. onRecordsLoaded turns database
 * rows into Favourites, falls back to the remote list when there are no rows, caches that list,
 * and posts a sorted list to favourites. A delete looks up the row, deletes the favourite
 * remotely, and only then deletes the row. Recharge requests are limited to five SMS in a window
 * tracked in preferences.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import api.ApiServiceLocator;

import campaigns.DiscountCampaigns;

import app.logging.CollectionUtils;
import app.logging.Logger;
import app.request.ResultCallback;

import au.com.velnelor.express.common.database.CommonDatabase;
import au.com.velnelor.express.common.database.FavouriteContactRecord;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidOffer;
import au.com.velnelor.portal.express.mobileapi.model.profile.FavouriteService;
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileStore;
import au.com.velnelor.portal.express.mobileapi.model.profile.RequestARecharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FavouriteViewModel extends BaseViewModel<Serializable> {

    /**
     * Chooses the remote endpoints and the database rows, is copied into each Favourite, and is
     * stored as 1 or 0 on cached records.
     */
    private boolean isRequestMode;

    androidx.lifecycle.MutableLiveData<List<Favourite>> favourites = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Null until setRequestMode runs.
     */
    LiveData<List<FavouriteContactRecord>> favouriteRecords;

    void removeFavourite(String serviceId) {
        // The lookup runs on the database queue; if no row matches, deleteFavourite does nothing.
        CommonDatabase.enqueue(() -> findRecord(serviceId), this::deleteFavourite);
    }

    public void setRequestMode(boolean requestMode) {
        this.isRequestMode = requestMode;
        favouriteRecords = CommonDatabase.getInstance().favouriteContactRecordDao().liveFavourites(isRequestMode);
    }

    private static FavouriteContactRecord findRecord(String serviceId) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().findByServiceId(serviceId);
    }

    private void deleteFavourite(FavouriteContactRecord record) {
        // The local row is removed only after the remote delete succeeds, so a failed call leaves
        // both copies in place.
        if (record != null) {
            Call<Void> deleteFav = isRequestMode ? ApiServiceLocator.provideRechargeFavouriteService().deleteRequestFavourite(Service.getServiceId(), record.getFavouriteId()) : ApiServiceLocator.provideRechargeFavouriteService().deleteOtherFavourite(Service.getServiceId(), record.getFavouriteId());
        fetchWithDefaults(deleteFav, v -> {
                onRemoteDeleted(record, v);
            }, true);
        }
    }

    private void onRemoteDeleted(FavouriteContactRecord record, Void ignored) {
        CommonDatabase.enqueue(() -> deleteRecord(record), this::onRecordDeleted);
    }

    private static Integer deleteRecord(FavouriteContactRecord record) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().delete(record);
    }

    private void onRecordDeleted(Integer count) {
        // A local delete that removes no row is reported as DeleteFailed.
        if (count <= 0) {
            postError(new DeleteFailed());
        }
    }

    /**
     * Sends one balance request per map key, with whitespace removed. An empty key posts
     * EmptyMobileNumber and the loop goes on with the rest. Balance failures go to no-op handlers.
     * resultCallback runs once for each favourite whose discount lookup returns.
     */
    void loadBalances(final Map<String, Favourite> favourites, final ResultCallback<DiscountCampaigns> resultCallback) {
        for (Map.Entry<String, Favourite> entry : favourites.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                final String mobileNumber = TextFormatter.removeWhitespace(entry.getKey());
                fetchWithHandlers(ApiServiceLocator.provideProductService().getPidForAnotherNumber(mobileNumber), v -> onBalanceLoaded(entry, favourites, mobileNumber, resultCallback, v), noopCallback(), noopCallback(), false);
            } else {
                postError(new EmptyMobileNumber());
            }
        }
    }

    private void onBalanceLoaded(Map.Entry<String, Favourite> entry, Map<String, Favourite> favourites, String mobileNumber, ResultCallback<DiscountCampaigns> resultCallback, PrepaidBalance prepaidBalance) {
        loadDiscounts(entry, favourites, mobileNumber, prepaidBalance, resultCallback);
    }

    void loadBalance(final String mobileNumber, ResultCallback<PrepaidBalance> resultCallback) {
        if (!TextUtils.isEmpty(mobileNumber)) {
            // Unlike loadBalances, this single lookup uses fetch with the caller's callback.
            fetch(ApiServiceLocator.provideProductService().getPidForAnotherNumber(TextFormatter.removeWhitespace(mobileNumber)), resultCallback);
        } else {
            postError(new EmptyMobileNumber());
        }
    }

    /**
     * An empty or null nickname sorts as "", so it comes first. String.compareTo is
     * case-sensitive: "", "Bob", "amy" keep that order.
     */
    private static int compareByNickName(Favourite favourite, Favourite other) {
        String nickName = TextUtils.isEmpty(favourite.getNickName()) ? "" : favourite.getNickName();
        String thatName = TextUtils.isEmpty(other.getNickName()) ? "" : other.getNickName();
        return nickName.compareTo(thatName);
    }

    void postSorted(List<Favourite> result) {
        // Sorts the caller's list in place and then publishes it. LiveData.setValue must be called
        // on the main thread.
        Collections.sort(result, (favourite, other) -> compareByNickName(favourite, other));
        favourites.setValue(result);
    }

    void incrementSmsCount() {
        int smsCount = au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.REQUEST_RECHARGE_SMS_COUNT);
        // The count stops at 5, the value at which isSmsBlocked reports blocked.
        if (smsCount < 5) {
            smsCount++;
            au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.REQUEST_RECHARGE_SMS_COUNT, smsCount);
        }
    }

    boolean isSmsBlocked() {
        long initTime = au.com.velnelor.express.general.util.Pref.getLong(Pref.Key.REQUEST_RECHARGE_SMS_INIT_TIME);
        // An init time of 0 means that no window is running.
        if (initTime > 0L) {
            Date today = new Date();
            Date init = new Date(initTime);
            long day = java.util.concurrent.TimeUnit.DAYS.toMillis(1);
            // Once more than a day has passed since the window began, both the time and the count
            // go back to zero.
            if (today.getTime() - init.getTime() > day) {
                au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.REQUEST_RECHARGE_SMS_INIT_TIME, 0L);
                au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.REQUEST_RECHARGE_SMS_COUNT, 0);
            }
        }
        int smsCount = au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.REQUEST_RECHARGE_SMS_COUNT);
        // With a count of 0, every check stamps the window start again, so the window really
        // begins at the last check before the first sent request. Example: a check at 9:00 stamps
        // 9:00; after five sends, a check at 9:01 the next day resets the window.
        if (smsCount == 0) {
            au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.REQUEST_RECHARGE_SMS_INIT_TIME, new Date().getTime());
        }
        // Equality is enough because incrementSmsCount never goes past 5.
        return smsCount == 5;
    }

    void onRecordsLoaded(List<FavouriteContactRecord> remoteList) {
        // A null list is ignored and nothing is posted.
        if (remoteList == null) {
            return;
        }
        List<Favourite> localList = new ArrayList<>(5);
        for (FavouriteContactRecord remote : remoteList) {
            // Numbers are formatted for display, and oldServiceId is "".
            localList.add(new Favourite("", TextFormatter.formatPhoneNumber(remote.getServiceId()), remote.getNickName(), remote.getOwnerServiceId(), remote.getFavouriteId(), isRequestMode));
        }
        // Only an empty local list triggers the remote fetch; an empty remote list then posts an
        // empty list.
        if (localList.isEmpty()) {
            Call<ProfileStore> getFavouritesRequest = isRequestMode ? ApiServiceLocator.provideRechargeFavouriteService().listRequestFavourites(Service.getServiceId()) : ApiServiceLocator.provideRechargeFavouriteService().listOtherFavourites(Service.getServiceId());
            fetchWithDefaults(getFavouritesRequest, s -> {
                onProfileLoaded(localList, s);
            }, true);
        } else {
            postSorted(localList);
        }
    }

    private void onProfileLoaded(List<Favourite> localList, ProfileStore profileStore) {
        cacheFavourites(profileStore, localList);
    }

    private void cacheFavourites(ProfileStore remoteList, List<Favourite> localList) {
        for (FavouriteService remote : remoteList.getFavouriteList()) {
            // Each remote favourite is queued for insertion into the database and added to the
            // list in the same form as the database path.
            FavouriteContactRecord contact = new FavouriteContactRecord(remote.getServiceId(), remote.getNickName(), remote.getOwnerServiceId(), remote.getFavouriteId(), isRequestMode ? 1 : 0);
            CommonDatabase.enqueue(() -> insertRecord(contact));
            localList.add(new Favourite("", TextFormatter.formatPhoneNumber(remote.getServiceId()), remote.getNickName(), remote.getOwnerServiceId(), remote.getFavouriteId(), isRequestMode));
        }

        postSorted(localList);
    }

    private static List insertRecord(FavouriteContactRecord record) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().insert(record);
    }

    void requestRecharge(final String mobileNumber, final String nickName, final ResultCallback<Void> resultCallback) {
        Error error = null;
        // The blocked check comes first, so a blocked user gets SmsRequestBlocked even with an
        // empty number. The check may also reset or start the window.
        if (isSmsBlocked()) {
            error = new SmsRequestBlocked();
        } else if (!TextUtils.isEmpty(mobileNumber)) {
            String senderServiceId = Service.getServiceId();
            RequestARecharge request = new RequestARecharge();
            request.setSenderServiceId(senderServiceId);
            request.setRecipientServiceId(TextFormatter.removeWhitespace(mobileNumber));
            request.setNickname(nickName);
            request.setVerify(true);
            showLoading(2131957243);
            // On success the loading message shown above stays open; FavouriteRequestFragment
            // closes it.
            fetchWithDefaults(ApiServiceLocator.provideRechargeService().requestARecharge(request), resultCallback, false);
        } else {
            error = new EmptyMobileNumber();
        }
        // At most one error is posted per call.
        if (error != null) {
            postError(error);
        }
    }

    void loadDiscountCampaigns(ResultCallback<DiscountCampaigns> callback, PrepaidBalance prepaidBalance) {
        // Campaigns are looked up by product id and international-format number. Here failures are
        // posted as errors, unlike the ignored balance failures in loadBalances.
        fetchWithHandlers(ApiServiceLocator.provideRechargeService().discountCampaigns(prepaidBalance.getProductId(), TextFormatter.toInternationalNumber(prepaidBalance.getServiceId())), callback, this::postError, noopCallback(), false);

    }

    private void loadDiscounts(Map.Entry<String, Favourite> entry,
                               Map<String, Favourite> favourites,
                               String mobileNumber,
                               PrepaidBalance prepaidBalance,
                               ResultCallback<DiscountCampaigns> resultCallback) {
        // The balance is stored on the map entry's Favourite before the discounts load.
        entry.getValue().setPrepaidBalance(prepaidBalance);
        loadDiscountCampaigns(callback -> applyDiscount(favourites, mobileNumber, resultCallback, callback), prepaidBalance);
    }

    private static void applyDiscount(Map<String, Favourite> favourites, String mobileNumber, ResultCallback<DiscountCampaigns> resultCallback, DiscountCampaigns callback) {
        // The favourite is looked up again by the compact international form of the stripped
        // number, so a key in another form leaves its discount unchanged.
        Favourite favourite = favourites.get(TextFormatter.toCompactInternational(mobileNumber));
        if (favourite != null && callback != null) {
            // Eligible when an offer is an active discount. Otherwise the favourite's discount is
            // left unchanged.
            if (CollectionUtils.anyMatch(callback.getOffers(), prepaidOffer -> isActiveDiscount(prepaidOffer))) {
                favourite.setPrepaidDiscount(RechargeUtil.RechargeDiscount.ELIGIBLE);
            }
        }
        // Called even when no favourite matches or the campaigns are null, in which case null is
        // passed on.
        resultCallback.onResult(callback);
    }

    private static boolean isActiveDiscount(PrepaidOffer prepaidOffer) {
        try {
            // A DISCOUNT offer counts as active when daysBetween from now to its expiry is zero or
            // more. An expiry that cannot be parsed is logged and counted as inactive.
            return prepaidOffer.getOfferType() == PrepaidOffer.PrepaidOfferType.DISCOUNT && DateUtil.daysBetween(new Date(), DateUtil.parseDiscountDate(prepaidOffer.getExpiryDate())) >= 0;
        } catch (ParseException e) {
            Logger.logError("Could not parse offers", e);
            return false;
        }
    }

    /**
     * SmsRequestBlocked, DeleteFailed and EmptyMobileNumber carry no data; callers tell them apart
     * with instanceof, as FavouriteRequestFragment.onError does.
     */
    class SmsRequestBlocked extends Error {

    }

    class DeleteFailed extends Error {

    }

    protected enum ErrorCode {

        INVALID_NUMBER(2131957119, 400, 401, 423, 500);

        private int[] errorCodes;
        int messageId;

        ErrorCode(int messageId, int... errorCodes) {
            this.messageId = messageId;
            this.errorCodes = errorCodes;
        }

        /**
         * Matches either the HTTP status or an error-code string equal to a listed number, and
         * returns 0 when nothing matches. Example: status 423 gives INVALID_NUMBER's message id;
         * status 404 with error code "404" gives 0.
         */
        static int findMessageId(RestException ex) {
            int messageId = 0;
            for (ErrorCode errorCode : values()) {
                for (int code : errorCode.errorCodes) {
                    if (code == ex.getStatusCode() || String.valueOf(code).equals(ex.getErrorCode())) {
                        messageId = errorCode.messageId;
                        // The break leaves only the inner loop, so a later constant that also
                        // matched would overwrite the result.
                        break;
                    }
                }
            }
            return messageId;
        }

    }

    class EmptyMobileNumber extends Error {

    }
}
