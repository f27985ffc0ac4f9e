/*
 * Static helpers for the insights screens. They compute the date window a billing cycle covers,
 * and check whether insights are switched on by a remote flag and opted into in stored
 * preferences.
 */
package insights;

import android.util.Pair;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;

import java.sql.Date;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class BillCycleUtils
{

    // Returns the (start, end) dates of the given cycle; prepaid services use rolling 30-day windows.
    public static Pair<Date, Date> getCycleDateRange(Date targetDate, BillCycle cycle)
    {
        // For non-prepaid services with a null targetDate, both ends stay null, so callers can
        // receive a pair of nulls.
        Date endRange = null;
        Date startRange = null;
        if (Service.isPrepaid())
        {
            // Prepaid uses rolling windows. LAST ends now, and every other cycle ends 30 days ago.
            // The start is always 29 days before the end. For example, at day 100, CURRENT spans
            // day 41 to day 70.
            if (cycle.equals(BillCycle.LAST))
            {
                endRange = new Date(System.currentTimeMillis());
            }
            else
            {
                endRange = new Date(System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS) * 30);
            }
            startRange = new Date(endRange.getTime() - TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS) * 29);
        }
        else
        {
            if (targetDate != null)
            {
                // Non-prepaid windows are anchored on targetDate, which CURRENT uses as its start,
                // and step back in whole calendar months. A cycle outside the three cases leaves
                // both ends null.
                Calendar calendar = Calendar.getInstance();
                switch (cycle)
                {
                    case CURRENT:
                        startRange = targetDate;
                        endRange = new Date(System.currentTimeMillis());
                        break;
                    // LAST runs from one month before targetDate to the day before it. A target on
                    // the 15th gives the 15th of the prior month through the 14th of the target
                    // month.
                    case LAST:
                        calendar.setTime(targetDate);
                        calendar.add(Calendar.DATE, -1);
                        endRange = new Date(calendar.getTime().getTime());
                        calendar.setTime(targetDate);
                        calendar.add(Calendar.MONTH, -1);
                        startRange = new Date(calendar.getTime().getTime());
                        break;
                    // PREVIOUS is the window before LAST. A target on the 15th gives the 15th two
                    // months back through the 14th of the prior month.
                    case PREVIOUS:
                        calendar.setTime(targetDate);
                        calendar.add(Calendar.MONTH, -1);
                        calendar.add(Calendar.DATE, -1);
                        endRange = new Date(calendar.getTime().getTime());
                        calendar.setTime(targetDate);
                        calendar.add(Calendar.MONTH, -2);
                        startRange = new Date(calendar.getTime().getTime());
                        break;
                }
            }
        }
        return new Pair<>(startRange, endRange);
    }

    public static boolean isInsightsOptedIn()
    {
        // Requires the remote flag as well as the stored opt-in, so turning the flag off hides
        // insights even for users who opted in.
        return isInsightsEnabled() && au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.DATA_INSIGHTS_OPTED);
    }

    public static boolean isInsightsEnabled()
    {
        return CMS.getFlag(CmsKey.DATA_INSIGHTS_ENABLED);
    }

}
