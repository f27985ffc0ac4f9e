/*
 * Translates a traffic-light status string into an icon and an InfoBoxView type. Both lookups
 * match an enum constant name ignoring case and fall back to DEFAULT when none matches, so null,
 * empty or unknown statuses render like a success.
 */
package au.com.velnelor.express.moa.tmo.fixed.model;

import android.graphics.drawable.Drawable;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.layouts.InfoBoxView;

import java.util.Arrays;

import app.logging.CollectionUtils;

public enum StatusMapper {
    DEFAULT(2131230918,InfoBoxView.Type.SUCCESS),
    GREEN(2131230919,InfoBoxView.Type.SUCCESS),
    RED(R.drawable.traffic_red,InfoBoxView.Type.FAIL),
    YELLOW(R.drawable.traffic_yellow,InfoBoxView.Type.WARNING);

    private int drawableRes;
    private InfoBoxView.Type infoBoxType;

    StatusMapper(int drawableRes, InfoBoxView.Type infoBoxType) {
        this.drawableRes = drawableRes;
        this.infoBoxType = infoBoxType;
    }

    public static Drawable getIcon(String trafficLightStatus) {

        // Because equalsIgnoreCase returns false for null, a null status matches nothing and uses
        // DEFAULT; "red" matches RED and gives the traffic_red drawable.
        StatusMapper mapper = CollectionUtils.findFirst(Arrays.asList(StatusMapper.values()),
                next ->  (next.name().equalsIgnoreCase(trafficLightStatus)));

        return AppUtils.getDrawable((mapper == null?StatusMapper.DEFAULT : mapper).drawableRes);
    }

    public static InfoBoxView.Type getInfoBoxType(String trafficLightStatus) {

        StatusMapper mapper = CollectionUtils.findFirst(Arrays.asList(StatusMapper.values()),
                next ->  (next.name().equalsIgnoreCase(trafficLightStatus)));

        // Reads the field directly; for example, "Red" gives FAIL, and anything unmatched gives
        // SUCCESS via DEFAULT.
        return (mapper == null?StatusMapper.DEFAULT : mapper).infoBoxType;
    }
}
