/*
 * Sends offer status updates (presented, accepted, error, or explicit codes) for For You pages to
 * a marketing service through an asynchronous Retrofit call. Views are limited to pages below the
 * top slots and throttled through slot 1 of the shared timestamp list. Each accepted throttle
 * check writes the tracking state back to preferences. Every path skips pages that have no offer
 * id, and each request is stamped with the current time formatted by DateUtil.formatPegaDate.
 */
package au.com.velnelor.express.moa.analytics;

import android.text.TextUtils;

import api.ApiServiceLocator;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.ForYouSections;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.UpdateActivityRequest;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PegaTrackingHandler extends TrackingHandler {
    /**
     * Builds a request whose status text is read from a string resource; statusRes must be a valid
     * string id.
     */
    private UpdateActivityRequest buildUpdateRequest(Page page, int statusRes) {
        UpdateActivityRequest pegaRequest = new UpdateActivityRequest();
        pegaRequest.setId(page.getOfferId());
        pegaRequest.setStatusDate(DateUtil.formatPegaDate(new Date()));
        pegaRequest.setStatus(AppUtils.getStringRes(statusRes));
        return pegaRequest;
    }

    /**
     * Same as buildUpdateRequest, except the status text comes from the enum instead of a
     * resource.
     */
    private UpdateActivityRequest buildStatusUpdateRequest(Page page,
                                                           UpdateActivityRequest.NBAOfferStatusEnum status) {
        UpdateActivityRequest pegaRequest = new UpdateActivityRequest();
        pegaRequest.setId(page.getOfferId());
        pegaRequest.setStatusDate(DateUtil.formatPegaDate(new Date()));
        pegaRequest.setStatus(status.getStatus());
        return pegaRequest;
    }

    /**
     * The carousel excludes only index 0, and other sections exclude indices 0 and 1. For example,
     * index 1 is tracked in the carousel but not in another section.
     */
    private boolean isWithinTopPositions(Page page, ForYouSections section) {
        int carouselTop = ForYouSections.CAROUSEL.equals(section) ? 1 : 2;
        return page.getIndex() < carouselTop;
    }

    void sendStatusCode(Page page, int statusRes) {
        if (!TextUtils.isEmpty(page.getOfferId())) {
            sendUpdate(buildUpdateRequest(page, statusRes));
        }
    }

    void sendStatusEnum(Page page, UpdateActivityRequest.NBAOfferStatusEnum status) {
        if (!TextUtils.isEmpty(page.getOfferId())) {
            sendUpdate(buildStatusUpdateRequest(page, status));
        }
    }

    /**
     * Carousel pages count only when isCarousel is true. trackOnce runs before the offer id check,
     * so a throttle slot can be used even when nothing is sent.
     */
    @Override
    void trackView(long nowMillis, Page page, ForYouSections section, boolean isCarousel) {
        // do nothing if page is within the first N positions
        if (!isWithinTopPositions(page, section) &&
                (!ForYouSections.CAROUSEL.equals(section) || isCarousel) &&
                trackOnce(nowMillis, page, TrackType.VIEW)) {
            if (!TextUtils.isEmpty(page.getOfferId())) {
                sendUpdate(buildUpdateRequest(page, R.string.pega_status_offer_presented));
            }
        }
    }

    @Override
    void trackOpen(long nowMillis, Page page, ForYouSections section, boolean isLink,
                   boolean ignoreThrottle) {
        // Every open with an offer id is reported as accepted, with no throttle check.
        if (!TextUtils.isEmpty(page.getOfferId())) {
            sendUpdate(buildUpdateRequest(page, R.string.pega_status_offer_accepted));
        }
    }

    @Override
    void trackError(long nowMillis, Page page, ErrorType error) {
        // An invalid target is throttled under ERROR_OPEN, and every other error under ERROR_VIEW,
        // so the two kinds do not block each other.
        TrackType trackType = ErrorType.INVALID_TARGET.equals(error)
                ? TrackType.ERROR_OPEN : TrackType.ERROR_VIEW;
        if (trackOnce(nowMillis, page, trackType) && !TextUtils.isEmpty(page.getOfferId())) {
            UpdateActivityRequest pegaRequest = buildUpdateRequest(page,
                    R.string.pega_status_offer_error);
            pegaRequest.setErrorCode(error.getMessageCode());

            // A message is attached only when the error has a resource id above zero.
            // INVALID_TARGET fills in the target screen, INVALID_IMAGE fills in the image URL, and
            // other errors use the plain string.
            int messageRes = error.getMessageRes();
            if (messageRes > 0) {
                String message;
                switch (error) {
                    case INVALID_TARGET:
                        message = AppUtils.getStringRes(messageRes, page.getTargetScreen());
                        break;
                    case INVALID_IMAGE:
                        message = AppUtils.getStringRes(messageRes, page.getImageUrl());
                        break;
                    default:
                        message = AppUtils.getStringRes(messageRes);
                }
                pegaRequest.setStatusMessage(message);
            }

            sendUpdate(pegaRequest);
        }
    }

    @Override
    protected boolean countEvent(List<Long> ts, Long now, Map<String, List<Long>> map,
                                 TrackType type) {
        // Uses slot 1, so the list needs at least two entries. The rule is the same as GA's: equal
        // to the stored time, or past it plus the Pega expiry property. Each accepted count is
        // persisted immediately through saveTrackingState.
        boolean isCount = false;
        if (now.equals(ts.get(1)) || now > ts.get(1) +
                SandBox.getIntProperty(SandBox.Key.NAV_PEGA_TRACKING_EXPIRE_DURATION)) {
            ts.set(1, now);
            map.put(type.name(), ts);
            TrackingManager.saveTrackingState();
            isCount = true;
        }
        return isCount;
    }

    private void sendUpdate(UpdateActivityRequest pegaRequest) {
        // The call is queued asynchronously, and both callbacks ignore the outcome, so failures
        // are neither retried nor reported.
        Factory.enqueue(
                ApiServiceLocator.providePegaUpdateService()
                        .pegaUpdateAnalytics(pegaRequest),
                PegaTrackingHandler::onUpdateSuccess,
                PegaTrackingHandler::onUpdateFailure);
    }

    private static void onUpdateSuccess(Void response) {
        // do nothing
    }

    private static void onUpdateFailure(Throwable error) {
        // do nothing
    }
}
