package au.com.velnelor.express.moa.geofence;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.geofence.Geofence;
import au.com.velnelor.portal.express.mobileapi.model.geofence.GeofenceContent;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.AppOfferItem;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.RetrieveOfferRequest;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.RetrieveOfferResponse;

import api.ApiServiceLocator;
import app.logging.CollectionUtils;
import geofencing.DataCallbacks;

import java.util.List;

/**
 * Receive callbacks when actions are triggered against geofences on a device. Show content matching
 * geofence if present.
 */
public class GeofenceUpdateReceiver extends DataCallbacks {

	@Override
	public void onEnter(List<String> geofenceIds) {
		handleStatus(Status.ENTER, geofenceIds);
	}

	@Override
	public void onExit(List<String> geofenceIds) {
		handleStatus(Status.EXIT, geofenceIds);
	}

	@Override
	public void onDwell(List<String> geofenceIds) {
		handleStatus(Status.DWELL, geofenceIds);
		// Offers are only requested when a customer is cached. Without one, a dwell event still
		// reaches handleStatus but nothing is shown.
		if (CustomerCache.hasCustomer()) {
			GeofenceManager.fetchContent(content -> handleContent(geofenceIds, content));
		}
	}

	@Override
	public void onGeofenceError(int errorCode) {
		// No-OP
	}

	/**
	 * Called for every geofence transition; no handling is done for the status.
	 *
	 * @param status the status of geofence.
	 * @param geofenceIds the IDs of the geofences.
	 */
	private void handleStatus(Status status, List<String> geofenceIds) {
	}

	/**
	 * Called when dwell event is triggered on a geo fence. Check if a geofence is
	 * found matching the geofenceIds. If it's found request available content. If
	 * any content received then it's displayed as a notification.
	 *
	 * @param geofenceIds the triggered geofence IDs
	 * @param content freshly cached content
	 */
	private void handleContent(List<String> geofenceIds, GeofenceContent content) {

		// Both checks must pass before requestOffer, which reads the first triggered ID and the
		// cached fence list.
		if (!geofenceIds.isEmpty() && !GeofenceManager.isContentEmpty(content)) {
			requestOffer(content, geofenceIds);
		}
	}
	/**
	 * Request offers for a given geofence. If no offer is returned then no notification is displayed.
	 *
	 * @param geofenceIds the triggered geofence IDs
	 */
	private void requestOffer(GeofenceContent content, List<String> geofenceIds) {
		// Only the first triggered ID is compared, so when several fences fire together only one
		// can produce an offer. If no cached fence matches, no request is sent.
		Geofence fence = CollectionUtils.findFirst(content.getGeofences(), fence1 -> matchesFence(geofenceIds, fence1));
		if (fence != null) {

			RetrieveOfferRequest request = new RetrieveOfferRequest();
			request.setChannel("ExampleCarrierApp");
			request.setExternalSourceSystem("MOA");
			request.setQuantity(1);
			request.setLatitude(fence.getLatitude());
			request.setLongitude(fence.getLongitude());
			request.setLOB("Mobile");
			// The dwell duration is sent as stored on the fence. Platform registration multiplies
			// the same value by 1,000.
			request.setDwellDuration(fence.getDwellDuration());

			// The response arrives asynchronously, and a failed request shows nothing.
			Factory.enqueue(ApiServiceLocator.provideGeofenceContentServiceStandard().retrieveOffer(Service.getServiceId(), request)
					, response -> showOffer(fence, response), error -> onOfferError(error));
		}
	}

	/**
	 * Check whether the given geofence is found in the triggered geofence IDs.
	 *
	 * @param geofenceIds the triggered geofences IDs
	 * @param fence the fence to be checked against the IDs
	 * @return true if found otherwise false
	 */
	private static boolean matchesFence(List<String> geofenceIds, Geofence fence) {
		// This throws on an empty list, so callers reach it only after handleContent's isEmpty
		// check.
		return geofenceIds.get(0).equals(fence.getFenceId());
	}

	/**
	 * If the response contains a valid content, then it's displayed as a push notification.
	 *
	 * @param response HTTP response as received from API
	 */
	private static void showOffer(Geofence fence, RetrieveOfferResponse response) {
		List<AppOfferItem> items = response.getOffersList();
		if (items != null && !items.isEmpty()) {
			// Only the first offer is used. The fence name is copied onto it so the notification
			// and its intents can carry it.
			AppOfferItem item = items.get(0);
			item.setFenceName(fence.getName());
			GeofenceManager.showOfferNotification(item);
		}
	}

	private static void onOfferError(Throwable error) {
		// No OP
	}

	/**
	 * Represents the status of a geofence as triggered by Google services.
	 */
	private enum Status {
		ENTER(102), EXIT(103), DWELL(104);

		private int noticeId;

		Status(int noticeId) {
			this.noticeId = noticeId;
		}
	}
}
