/*
 * Sends the travel pack purchase request and maps purchase error responses to result screens. Each
 * ErrorCode pairs an HTTP status text with a set of numeric back-end codes and supplies the
 * header, content and result type to show. fromResponse returns the first entry whose status
 * matches and whose codes include the one given, or null when none does.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import api.ApiServiceLocator;

import app.logging.CollectionUtils;

import app.request.ResultCallback;

import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.portal.express.mobileapi.model.profile.PurchaseTravelPackRequest;
import au.com.velnelor.portal.express.mobileapi.model.profile.PurchaseTravelPackResponse;

import java.util.Arrays;

public class TravelPackConfirmViewModel extends BaseVoidPresenter {

	@SuppressWarnings("unchecked")
	void purchase(PurchaseTravelPackRequest request, ResultCallback<PurchaseTravelPackResponse> callback) {
		// The loading indicator is shown before the request is sent, and the response goes to the
		// given callback.
		showLoading(2131958430);
		fetchWithDefaults(ApiServiceLocator.provideSettingsService().purchaseTravelPack(request), callback, false);
	}

	/**
	 * No code appears under two entries with the same status, so the order of values() does not
	 * change which entry matches.
	 */
	protected enum ErrorCode {
		TRAVEL_PACK_PENDING(2131958426,
				2131958425,
				Result.ResultType.FAILURE,
				"400",
				40002,
				41003),
		TRAVEL_PACK_EXIST_LEGACY(2131958404,
				2131958403,
				Result.ResultType.WARNING,
				"400",
				40003,
				41000,
				41001,
				41002,
				41004),
		TRAVEL_PACK_EXIST_BCC(2131958415,
				2131958414,
				Result.ResultType.WARNING,
				"409",
				409);

		private int header;
		private int content;
		private Result.ResultType resultType;
		private String status;
		private Integer[] errorCodes;

		ErrorCode(int headerResId, int contentResId, Result.ResultType resultType, String status, Integer... errorCodes) {
			this.header = headerResId;
			this.content = contentResId;
			this.resultType = resultType;
			this.status = status;
			this.errorCodes = errorCodes;
		}

		/**
		 * For example, status "409" with code "409" gives TRAVEL_PACK_EXIST_BCC. Status "409" with
		 * code "41001" gives null, because both the status and the code must match.
		 */
		public static ErrorCode fromResponse(String status, String errorCode) {
			return CollectionUtils.findFirst(Arrays.asList(values()), element -> matches(status, errorCode, element));
		}

		private static boolean matches(String status, String errorCode, ErrorCode element) {
			// The back end sends the error code as text, so it is compared with each code's digits.
			return element.status.equals(status)
					&& CollectionUtils.findFirst(Arrays.asList(element.errorCodes), code -> String.valueOf(code).equals(errorCode)) != null;
		}

		public int getContentResId() {
			return content;
		}

		public int getHeaderResId() {
			return header;
		}

		public Result.ResultType getResultType() {
			return resultType;
		}
	}
}
