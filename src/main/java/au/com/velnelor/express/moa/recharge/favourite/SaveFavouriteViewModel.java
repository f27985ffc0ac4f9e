/*
 * Saves favourites both on the server and in the local database. Adding loads local records of the
 * same type and rejects a number already saved. While fewer than five exist, it calls the request
 * or other add endpoint and stores the returned favourite id locally. Updating loads records under
 * the new and old numbers and rejects a number owned by another record. It then updates the
 * server, re-checks locally, and rewrites the record in place or, when the number changed, deletes
 * it and inserts a copy. Failures reach the fragment as RecordNotFound, ExistingNumber or errors
 * passed through postError; successful writes set refreshing.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import au.com.velnelor.express.common.database.CommonDatabase;
import au.com.velnelor.express.common.database.FavouriteContactRecord;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.FavouriteService;

import app.logging.CollectionUtils;
import app.request.ResultCallback;

import java.util.List;

import retrofit2.Call;

import api.ApiServiceLocator;

public class SaveFavouriteViewModel extends BaseVoidPresenter {
    /**
     * Non-static inner subclasses of java.lang.Error, posted through postError and told apart by
     * SaveFavouriteFragment with instanceof.
     */
    public class RecordNotFound extends Error {
    }

    public class ExistingNumber extends Error {
    }

    public void addFavourite(Favourite favourite) {
        // The first lambda runs the query and the second receives its records.
        CommonDatabase.enqueue(
                () -> findRecordsByType(favourite),
                (records) -> onExistingRecordsLoaded(favourite, records));
    }

    //region Insert Record

    private static List findRecordsByType(Favourite favourite) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().findAll(favourite.isRequest());
    }

    private static boolean isSameContact(Favourite favourite, FavouriteContactRecord record) {
        return favourite.getServiceId().equals(record.getServiceId()) &&
                favourite.isRequest() == Boolean.valueOf(String.valueOf(record.isRequest()));
    }

    private void onExistingRecordsLoaded(Favourite favourite, List<FavouriteContactRecord> records) {

        // findFirst gives null when no record matches, which is the only case that goes on to add.
        FavouriteContactRecord existingRecord = CollectionUtils.findFirst(records, (record) ->
                isSameContact(favourite, record));

        if (existingRecord == null) {
            // At most five favourites per type: with four stored the add goes ahead, with five or
            // more nothing is sent and no error is posted.
            if (records.size() < 5) {
                // The request flag picks between the request and other add endpoints.
                Call<FavouriteService> call = favourite.isRequest() ?
                        ApiServiceLocator.provideRechargeFavouriteService().addRequestFavourite(favourite) :
                        ApiServiceLocator.provideRechargeFavouriteService().addOtherFavourite(favourite);

                fetch(call, (favouriteService) -> onRemoteFavouriteAdded(favourite, favouriteService));
            }
        } else {
            postError(new ExistingNumber());
        }
    }

    private void onRemoteFavouriteAdded(Favourite favourite, FavouriteService favouriteService) {
        createRecord(favourite, favouriteService);
    }

    void createRecord(Favourite favourite, FavouriteService favouriteService) {
        // A reply without a favourite id is reported as an existing number and nothing is stored
        // locally.
        if (favouriteService.getFavouriteId() == null) {
            postError(new ExistingNumber());
        } else {
            // The local record keeps the server's favourite id and stores the type as 1 for
            // request, 0 otherwise.
            FavouriteContactRecord record = new FavouriteContactRecord(
                    favourite.getServiceId(),
                    favourite.getNickName(),
                    favourite.getOwnerServiceId(),
                    favouriteService.getFavouriteId(),
                    favourite.isRequest() ? 1 : 0);
            CommonDatabase.enqueue(() -> insertRecord(record));
            setRefreshing(true);
        }
    }

    private static List insertRecord(FavouriteContactRecord record) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().insert(record);
    }

    //endregion

    //region Update Record

    public void updateFavourite(Favourite favourite) {
        CommonDatabase.enqueue(
                () -> findRecordsByIds(favourite),
                (records) -> onUpdateRecordsLoaded(favourite, records));
    }

    private static List findRecordsByIds(Favourite favourite) {
        // One query returns the records under both the new and the old number, so the two lookups
        // below need no further database trip.
        return CommonDatabase.getInstance().favouriteContactRecordDao().
                findByIds(favourite.isRequest(),
                        favourite.getServiceId(), favourite.getOldServiceId());
    }

    private static boolean matchesServiceId(Favourite favourite, FavouriteContactRecord record) {
        return record.getServiceId().equals(favourite.getServiceId());
    }

    private static boolean matchesOldServiceId(Favourite favourite, FavouriteContactRecord record) {
        return record.getServiceId().equals(favourite.getOldServiceId());
    }

    private void onUpdateRecordsLoaded(Favourite favourite, List<FavouriteContactRecord> records) {
        FavouriteContactRecord match =
                CollectionUtils.findFirst(records, (record) -> matchesServiceId(favourite, record));

        FavouriteContactRecord existingRecord =
                CollectionUtils.findFirst(records, (record) -> matchesOldServiceId(favourite, record));

        // Examples: renaming A keeps its number, so match and existingRecord are both A and the
        // update proceeds; changing A to unused C finds no match and proceeds; changing A to B
        // when B is saved finds B as match and posts ExistingNumber. If the old number has no
        // record, RecordNotFound is posted.
        if (match != null && !match.equals(existingRecord)) {
            postError(new ExistingNumber());
        } else if (existingRecord != null) {
            Call<Void> call = (favourite.isRequest()
                       ? ApiServiceLocator.provideRechargeFavouriteService().updateRequestFavourite(Service.getServiceId(), favourite.getFavouriteId(), favourite)
                       : ApiServiceLocator.provideRechargeFavouriteService().updateOtherFavourite(Service.getServiceId(), favourite.getFavouriteId(), favourite));

            // Server failures go to postError; on success the local record is changed.
            fetchWithHandlers(call,
                              (Void response) -> onRemoteUpdated(favourite, existingRecord, response),
                                this::postError,
                                noopCallback(),
                                true);
        } else {
            postError(new RecordNotFound());
        }
    }

    private void onRemoteUpdated(Favourite favourite, FavouriteContactRecord record,
                                 Void result) {
        applyFavouriteUpdate(favourite, record);
    }

    private void applyFavouriteUpdate(Favourite favourite, FavouriteContactRecord originalRecord) {
        CommonDatabase.enqueue(
                () -> findRecordByServiceId(favourite),
                (record) -> applyChange(originalRecord, favourite, record));
    }

    private static FavouriteContactRecord findRecordByServiceId(Favourite favourite) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().findByServiceId(favourite.getServiceId(), favourite.isRequest());
    }

    private void applyChange(FavouriteContactRecord originalRecord, Favourite favourite, FavouriteContactRecord newRecord) {
        // Checked again after the server update: a record already holding the new number blocks
        // the change, unless the number is unchanged, in which case that record is the original.
        if (newRecord != null && !originalRecord.getServiceId().equals(favourite.getServiceId())) {
            postError(new ExistingNumber());
        } else {
            // The copy keeps the original owner and favourite id while taking the new number,
            // nickname and type.
            FavouriteContactRecord record = originalRecord.copy(
                    favourite.getServiceId(), favourite.getNickName(),
                    originalRecord.getOwnerServiceId(), originalRecord.getFavouriteId(),
                    favourite.isRequest() ? 1 : 0);

            CommonDatabase.RunnableCall call;
            ResultCallback successCallback;
            ResultCallback<Throwable> errorCallback;

            // An unchanged number updates the row in place; a changed one becomes a delete of the
            // old row plus an insert of the copy.
            if (record.getServiceId().equals(originalRecord.getServiceId())) {
                call = () -> updateRecord(record);
                successCallback = (ResultCallback<Integer>) (Integer count) -> onRecordUpdated(count);
                errorCallback = this::postError;
            } else {
                CommonDatabase.enqueue(() -> deleteRecord(originalRecord));  //Don't wait for this to complete.
                call = () -> insertCopy(record);
                successCallback = (ResultCallback<List>) (List records) -> onRecordInserted(records);
                errorCallback = this::postError;
            }

            CommonDatabase.enqueue(call, successCallback, errorCallback);
        }
    }

    private static Integer updateRecord(FavouriteContactRecord record) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().update(record);
    }

    private static Integer deleteRecord(FavouriteContactRecord record) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().delete(record);
    }

    private static List insertCopy(FavouriteContactRecord record) {
        return CommonDatabase.getInstance().favouriteContactRecordDao().insert(record);
    }

    /**
     * Both local write paths end by setting refreshing.
     */
    private void onRecordUpdated(Integer count) {
        setRefreshing(true);
    }

    private void onRecordInserted(List records) {
        setRefreshing(true);
    }

    //endregion

}
