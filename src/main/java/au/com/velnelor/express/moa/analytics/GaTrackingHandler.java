/*
 * Reports For You page views and opens as Google Analytics events and ignores errors. Views and
 * opens are throttled by trackOnce, and countEvent decides a send by comparing against slot 0 of
 * the page's timestamp list. Each path chooses a screen or campaign string, then sendPageEvent
 * formats the label from the image text, page index and that string.
 */
package au.com.velnelor.express.moa.analytics;

import android.text.TextUtils;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.ForYouSections;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

import java.util.List;
import java.util.Map;

public class GaTrackingHandler extends TrackingHandler {

    @Override
    void trackView(long nowMillis, Page page, ForYouSections section, boolean isCarousel) {
        // Content comes from the first non-empty of target content URL, target screen and target
        // URL. For example, a content URL of offers?utm_campaign=spring yields spring, even if a
        // target screen is set.
        if (trackOnce(nowMillis, page, TrackType.VIEW)) {
            // a target screen is sent as is, URLs are reduced to their campaign
            String content = !TextUtils.isEmpty(page.getTargetContentUrl())
                    ? TrackingManager.extractCampaign(page.getTargetContentUrl())
                    : !TextUtils.isEmpty(page.getTargetScreen()) ? page.getTargetScreen()
                    : TrackingManager.extractCampaign(page.getTargetUrl());
            sendPageEvent(section.getCategory(), R.string.ga_event_action_page_view, page, content);
        }
    }

    @Override
    void trackOpen(long nowMillis, Page page, ForYouSections section, boolean isLink,
                   boolean ignoreThrottle) {
        // When ignoreThrottle is true, trackOnce is skipped entirely, so the open is sent every
        // time.
        if (ignoreThrottle || trackOnce(nowMillis, page, TrackType.OPEN)) {
            int actionRes;
            String screen;
            if (!isLink) {
                actionRes = R.string.ga_event_action_link_clicked;
                screen = page.getTargetScreen();
            } else {
                actionRes = R.string.ga_event_action_page_open;
                screen = TrackingManager.extractCampaign(
                        !TextUtils.isEmpty(page.getTargetContentUrl())
                                ? page.getTargetContentUrl() : page.getTargetUrl()
                );
            }
            sendPageEvent(section.getCategory(), actionRes, page, screen);
        }
    }

    @Override
    void trackError(long nowMillis, Page page, ErrorType error) {
        // do nothing, GA does not track error
    }

    @Override
    protected boolean countEvent(List<Long> ts, Long now, Map<String, List<Long>> map, TrackType type) {
        // Counts when now equals the stored slot 0 time, or is strictly later than it plus the GA
        // expiry property. For example, stored 1000 and a duration of 500 reject 1500 but accept
        // 1501. The list must hold at least one entry, and nothing is saved to preferences here.
        boolean isCount = false;
        if (now.equals(ts.get(0)) || now > ts.get(0) +
                SandBox.getIntProperty(SandBox.Key.NAV_GA_TRACKING_EXPIRE_DURATION)) {
            ts.set(0, now);
            map.put(type.name(), ts);
            isCount = true;
        }
        return isCount;
    }

    private void sendPageEvent(int category, int action, Page page, String screen) {
        // A null image text becomes an empty string, so the label format always gets three
        // arguments.
        String text = page.getImageText() != null ? page.getImageText() : "";
        BaseAnalytics.logEventWithLabel(category, action,
                AppUtils.getStringRes(R.string.ga_format_event_label_for_you,
                        text, page.getIndex(), screen));
    }
}
