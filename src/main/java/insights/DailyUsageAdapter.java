/*
 * List adapter that draws one animated usage bar per day. Each row binds its DailyUsage item
 * together with a single value supplied at construction. It then starts a left-to-right bar
 * animation sized by that day's percentage.
 */
package insights;

import app.databinding.UsageChartBinding4;

import android.content.Context;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.sandbox.SandBoxEnv;
import au.com.velnelor.express.views.chart.UsageBarAnim;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyUsage;

import java.security.SecureRandom;
import java.util.List;

import swipe.ActionListener;

public class DailyUsageAdapter
        extends ActionListener<DailyUsage, UsageChartBinding4>
{

    /**
     * Holds the constructor's total rather than a row index, and every row receives this same
     * value.
     */
    private int position;

    public DailyUsageAdapter(Context context, int total, List<DailyUsage> dailyUsageList)
    {
        super(context, dailyUsageList);
        this.position = total;
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.insights_daily_usage_bar;
    }

    @Override
    protected void bind(UsageChartBinding4 binding, DailyUsage dailyUsage, int position)
    {
        // Sandbox environment shows random usage values
        if (SandBoxEnv.isSit0Selected())
        {
            // In the sandbox, the list item's own percentage is replaced by a random value from 0
            // to 100 before binding. The bound item and the bar then agree, and each rebind draws
            // a new value.
            dailyUsage.setPercentage(new SecureRandom().nextFloat() * 100f);
        }
        // this.position is the constructor total, not the row position passed to bind.
        binding.setPercentage(this.position);
        binding.setDailyUsage(dailyUsage);
        UsageBarAnim barAnim =
                new UsageBarAnim(binding.usageBar,
                                 dailyUsage.getPercentage(),
                                 AppUtils.getInteger(2131427335),
                                 AppUtils.getInteger(2131427334),
                                 UsageBarAnim.Direction.LEFT_TO_RIGHT);
        // Starts on every bind, so a recycled row replays its animation.
        binding.usageBar.startAnimation(barAnim);
    }

}
