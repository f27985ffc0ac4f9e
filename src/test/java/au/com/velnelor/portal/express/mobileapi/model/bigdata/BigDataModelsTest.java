/*
 * Checks that the API's Gson reads a daily data-usage summary, including its dates in the API's
 * text format, its float percentages and its scale labels.
 */
package au.com.velnelor.portal.express.mobileapi.model.bigdata;

import static au.com.velnelor.portal.express.mobileapi.model.ApiGson.GSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class BigDataModelsTest {

    @Test
    public void dailySummaryReadsDaysAndScale() {
        DailyDataUsageSummary summary = GSON.fromJson("{\"serviceId\":\"0400000000\",\"dailyUsages\":["
                + "{\"date\":\"Jan 02, 2024 12:00:00 AM\",\"percentage\":42.5},"
                + "{\"date\":\"Jan 03, 2024 12:00:00 AM\",\"percentage\":100}],"
                + "\"zeroScaleAmount\":\"0MB\",\"middleScaleAmount\":\"1GB\",\"fullScaleAmount\":\"2GB\"}",
                DailyDataUsageSummary.class);

        DailyUsage first = summary.getDailyUsages().get(0);
        Calendar day = Calendar.getInstance();
        day.setTime(first.getDate());
        assertEquals(2, day.get(Calendar.DAY_OF_MONTH));
        // With the hh and a pattern, 12:00:00 AM parses to hour 0, midnight. Parsing and reading
        // both use the default time zone, so the hour holds in any zone.
        assertEquals(0, day.get(Calendar.HOUR_OF_DAY));
        assertEquals(42.5f, first.getPercentage(), 0f);
        // The integer 100 in the JSON is read into the float percentage unchanged.
        assertEquals(100f, summary.getDailyUsages().get(1).getPercentage(), 0f);
        assertEquals("2GB", summary.getFullScaleAmount());
        // A field of a nested daily usage shows up in the summary's text, so toString includes the
        // nested list.
        assertTrue(summary.toString(), summary.toString().contains("percentage=42.5"));
    }

}
