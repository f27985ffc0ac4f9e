/*
 * Top-level insights screen built on a SingleTabGroup. Its arguments are FIRST the target date,
 * SECOND a usage action and THIRD a date-only flag. With the flag set, it shows one tab holding a
 * DateOnlyCycleFragment. Otherwise it shows a SingleCycleFragment tab followed by that same
 * date-only tab, and opens on the second tab when an action is given. The tab listener matches the
 * chosen layout and logs an analytics event when a tab is selected.
 */
package insights;

import app.databinding.TabGroupBinding3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.usage.UsageAction;
import au.com.velnelor.express.views.widgets.SingleTabGroup;

import fragments.BaseFragment;

import java.sql.Date;

import kotlin.Unit;

public class TabbedInsightsFragment extends BaseFragment<Void, BaseVoidPresenter, TabGroupBinding3>
{

    /**
     * Listener for the one-tab layout. It ignores its arguments and always logs the same three
     * resources. It returns Unit because the binder takes a Kotlin function.
     */
    private static Unit trackFirstTab(TextView tab, Integer index)
    {
        BaseAnalytics.logEventWithValues(
                2131953489, 2131953356, 2131953575
        );
        return Unit.INSTANCE;
    }

    private static Unit trackSecondTab(TextView tab, Integer index)
    {
        // Index 0, the SingleCycleFragment tab, logs its own tab name. Any other index logs the
        // same name that trackFirstTab uses, so the date-only tab reports alike in both layouts.
        int tabName = (index == 0) ? 2131953355 : 2131953356;
        BaseAnalytics.logEventWithValues(
                2131953489, tabName, 2131953575
        );
        return Unit.INSTANCE;
    }

    public static TabbedInsightsFragment
        newInstance(Date targetDate, UsageAction action, boolean dateOnly)
    {
        return (TabbedInsightsFragment) new TabbedInsightsFragment()
                               .withArguments(targetDate, action, dateOnly);
    }

    @Override
    public int getLayoutId()
    {
        return 2131957653;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.insights_tabs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Built once and placed in whichever tab layout is chosen below.
        DateOnlyCycleFragment dateOnlyCycleFragment =
                DateOnlyCycleFragment.newInstance(getSerializableArgument(DataView.Arg.FIRST));
        SingleTabGroup.TabBinder handler;
        // Unboxing is safe for instances made by newInstance, which always stores a boolean in
        // THIRD.
        if ((Boolean) getSerializableArgument(DataView.Arg.THIRD))
        {
            binding.tabGroup.setTabs(
                    getChildFragmentManager(),
                    new SingleTabGroup.TabInfo(
                            2131954530,
                            2131954531,
                            dateOnlyCycleFragment
                    )
            );
            handler = new SingleTabGroup.TabBinder(TabbedInsightsFragment::trackFirstTab);
        }
        else
        {
            SingleTabGroup.TabInfo secondTab = new SingleTabGroup.TabInfo(
                    2131954530,
                    2131954531,
                    dateOnlyCycleFragment
            );
            binding.tabGroup.setTabs(
                    getChildFragmentManager(),
                    new SingleTabGroup.TabInfo(
                            2131954528,
                            2131954529,
                            SingleCycleFragment.newInstance(getSerializableArgument(DataView.Arg.FIRST))
                    ),
                    secondTab
            );
            // Any non-null action opens the date-only tab at index 1. The action's actual value is
            // not checked.
            if (getSerializableArgument(DataView.Arg.SECOND) != null)
                binding.tabGroup.selectTab(1, true);
            handler = new SingleTabGroup.TabBinder(TabbedInsightsFragment::trackSecondTab);
        }
        binding.tabGroup.setListener(handler);
    }

}
