/*
 * Base for handlers that count page tracking events per account. trackOnce finds the page's count
 * map in the shared registry from TrackingManager and creates a two-slot list for the track type
 * if none exists. It then lets the subclass's countEvent decide whether this event counts, and
 * saves the registry only when it does. The abstract track methods are the entry points subclasses
 * implement, while ErrorType maps each error to its string resources.
 */
package au.com.velnelor.express.moa.analytics;

import android.annotation.SuppressLint;

import androidx.annotation.StringRes;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.ForYouSections;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TrackingHandler
{
    /**
     * Two slots, both starting at 0; what each slot holds is decided by countEvent in subclasses.
     */
    private List<Long> newCounts()
    {
        List<Long> counts = new ArrayList<>(2);
        counts.add(0L);
        counts.add(0L);
        return counts;
    }

    boolean trackOnce(long accountId, Page page, TrackType type)
    {
        PageTrackingRegistry tracking = TrackingManager.getTrackingState();
        Map<String, Map<String, List<Long>>> pageCounts = tracking.getPageCounts();
        // A page whose offer common name is not in the registry is never counted, and the result
        // is false.
        Map<String, List<Long>> countMap = pageCounts.get(page.getOfferCommonName());
        if (countMap != null)
        {
            // Lists are keyed by the enum name, for example "VIEW" or "ERROR_OPEN".
            List<Long> trackCounts = countMap.get(type.name());
            if (trackCounts == null)
            {
                trackCounts = newCounts();
                String key = type.name();
                // The new list stays in the map even if countEvent returns false, but the registry
                // is saved only on a true result.
                countMap.put(key, trackCounts);
            }
            if (countEvent(trackCounts, accountId, countMap, type))
            {
                TrackingManager.saveTrackingState();
                return true;
            }
        }
        return false;
    }

    /**
     * The subclass may modify trackCounts and countMap, and must return true only when the event
     * should be recorded and saved.
     */
    protected abstract boolean countEvent(List<Long> trackCounts, Long accountId
        , Map<String, List<Long>> countMap, TrackingHandler.TrackType type);

    abstract void trackError(long accountId, Page page, TrackingHandler.ErrorType type);

    abstract void trackOpen(long accountId, Page page, ForYouSections sections, boolean isNewContent, boolean isNewTarget);

    abstract void trackView(long accountId, Page page, ForYouSections sections, boolean isNewContent);

    public enum ErrorType
    {
        /**
         * MISSING_IMAGE and INVALID_IMAGE share the same code resource and differ only in their
         * message.
         */
        MISSING_IMAGE(R.string.missing_offer_image_code, R.string.missing_offer_image_error)
        , INVALID_IMAGE(R.string.missing_offer_image_code, R.string.invalid_offer_image_error)
        , MISSING_TARGET(R.string.missing_target_code, R.string.missing_target_error)
        , INVALID_TARGET(R.string.invalid_target_code, R.string.invalid_target_error);

        int messageCodeRes;
        int messageRes;

        ErrorType(@StringRes int messageCode, @StringRes int message)
        {
            this.messageCodeRes = messageCode;
            this.messageRes = message;
        }

        /**
         * Returns null when the code resource id is not positive; otherwise it returns the
         * resolved text.
         */
        @SuppressLint("ResourceType")
        public String getMessageCode()
        {
            String code = null;
            if (messageCodeRes > 0)
            {
                code = AppUtils.getStringRes(messageCodeRes);
            }
            return code;
        }

        public @StringRes
        int getMessageRes()
        {
            return messageRes;
        }
    }

    enum TrackType
    {
        OPEN, VIEW, ERROR_OPEN, ERROR_VIEW
    }
}
