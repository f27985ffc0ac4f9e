/*
 * Hosts a ViewPager with one child fragment per billing cycle, plus a tab strip. Postpaid and 5G
 * services also get previous and next arrows. Subclasses supply each page through
 * createCycleFragment, which BillCyclePagerAdapter calls per position, and react to page changes
 * through onCycleSelected. When the arrow listener is attached, a page change is broadcast locally
 * as a BILL_CYCLE_CHANGE intent carrying the BillCycle. Every instance registers a receiver that
 * turns such broadcasts back into selectCycle, so other live pagers follow the same cycle. The
 * receiver is registered in onCreate and removed in onDestroy, so it outlives the view binding.
 */
package insights;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.SlidingPagerBinding;
import app.session.AppSession;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.insights.InsightsAction;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.Service;
import fragments.BaseFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BillCycleFragment extends BaseFragment<Void, BaseVoidPresenter, SlidingPagerBinding>
{
    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    private BillCycleChangeReceiver cycleReceiver;

    private void onPreviousClicked(View view)
    {
        // No bounds check here: ViewPager clamps the requested item to its page range. The dimmed
        // arrow at either end is also disabled.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem()-1);
    }

    private void onNextClicked(View view)
    {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem()+1);
    }

    private void setupControls()
    {
        // Arrows and their page listener exist only for the three-page service types (see
        // BillCyclePagerAdapter.getCount). Other services rely on the tab strip alone and never
        // broadcast page changes.
        if (Service.isPostpaid() || Service.isFiveG())
        {
            binding.setShowArrows(true);
            binding.previousArrow.setOnClickListener(view -> onPreviousClicked(view));
            binding.nextArrow.setOnClickListener(view -> onNextClicked(view));
            binding.viewPager.addOnPageChangeListener(new ArrowPageListener());
        }
        else
        {
            binding.setShowArrows(false);
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.insights_bill_cycle;
    }

    protected abstract BaseDataFragment createCycleFragment(BillCycle cycle);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers for every InsightsAction, though onReceive acts only on BILL_CYCLE_CHANGE. The
        // application context ties the registration to the fragment's lifetime rather than to its
        // view.
        LocalBroadcastManager.getInstance(AppSession.getContext())
                          .registerReceiver(cycleReceiver = new BillCycleChangeReceiver(),
                                            AppHelper.buildIntentFilter(InsightsAction.values()));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LocalBroadcastManager.getInstance(AppSession.getContext()).unregisterReceiver(cycleReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The adapter returns at most three pages, so a limit of 3 keeps every cycle page alive
        // instead of rebuilding it on swipe.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new BillCyclePagerAdapter(this, getChildFragmentManager()));
        // Opens on the CURRENT cycle's ordinal as a page index. ViewPager clamps it if the pager
        // has fewer pages.
        binding.viewPager.setCurrentItem(BillCycle.CURRENT.ordinal());
        binding.tabStrip.setViewPager(binding.viewPager);
        // Runs after the initial setCurrentItem, so that first selection never reaches
        // ArrowPageListener and is not broadcast.
        setupControls();
    }

    protected abstract void onCycleSelected(int cycle);

    /**
     * Silently ignores an index outside the adapter's range or a missing adapter. For example,
     * cycle 2 on a two-page prepaid pager does nothing.
     */
    public void selectCycle(int cycle)
    {
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (cycle >= 0 && adapter != null && cycle < adapter.getCount())
        {
            binding.viewPager.setCurrentItem(cycle);
        }
    }

    private final class ArrowPageListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // Arrow state follows the leftmost visible page while scrolling. On the first page,
            // previous is dimmed. On the last page, next is dimmed. Otherwise both are enabled.
            if (position == 0)
            {
                dimArrow(binding.previousArrow);
                enableArrow(binding.nextArrow);
            }
            else if (position == binding.viewPager.getChildCount() - 1)
            {
                enableArrow(binding.previousArrow);
                dimArrow(binding.nextArrow);
            }
            else
            {
                enableArrow(binding.previousArrow);
                enableArrow(binding.nextArrow);
            }
        }

        private void enableArrow(ImageView arrow)
        {
            arrow.setAlpha(1f);
            arrow.setEnabled(true);
        }

        private void dimArrow(ImageView arrow)
        {
            arrow.setAlpha(0.3f);
            arrow.setEnabled(false);
        }

        @Override
        public void onPageSelected(int position)
        {
            // The action string is the enum name, which matches the filter built from
            // InsightsAction.values(). The extra is keyed by the BillCycle class name, the same
            // key BillCycleChangeReceiver reads. The position indexes BillCycle.values() directly,
            // so page order must follow enum order.
            Intent intent = new Intent(InsightsAction.BILL_CYCLE_CHANGE.name());
            intent.putExtra(BillCycle.class.getName(), BillCycle.values()[position]);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            onCycleSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            // Page scrolling doesn't require any updates
        }

    }

    private class BillCycleChangeReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (InsightsAction.BILL_CYCLE_CHANGE.name().equals(intent.getAction()))
            {
                // The cycle read back is turned into a page index through its ordinal, the reverse
                // of the mapping used in onPageSelected.
                BillCycle cycle = (BillCycle)intent.getSerializableExtra(BillCycle.class.getName());
                selectCycle(cycle.ordinal());
            }
        }

    }

}
