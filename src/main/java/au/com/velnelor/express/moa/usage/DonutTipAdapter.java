/*
 * A two-page ViewPager adapter. Position 1 builds a tooltip page whose label gets a tinted info
 * icon, and every other position builds a donut chart page whose corner paths animate after a
 * delay. The tooltip binding is kept in a field so that playTooltipOnce can animate it later,
 * which means page 1 must be instantiated before that call. animatePending limits the tooltip
 * animation to one run per adapter instance. The compact flag goes to the donut binding's
 * setAnimated and also drops the bottom-right corner animation.
 */
package au.com.velnelor.express.moa.usage;

import app.databinding.DonutChartBinding;
import app.databinding.UsageChartBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.AnimationHelper;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;

import resources.DrawableResolver;

public class DonutTipAdapter extends PagerAdapter {

    /**
     * Each ordinal is passed to startPathAnimation as an index: TOP_LEFT is 0, TOP_RIGHT 1,
     * BOTTOM_LEFT 2, BOTTOM_RIGHT 3 and TOOLTIP 4.
     */
    private enum AnimatePosition {TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOOLTIP}
    private boolean compact;
    private Context context;
    /**
     * Starts true and is cleared by the first playTooltipOnce call; nothing in this class sets it
     * back.
     */
    private boolean animatePending = true;
    /**
     * Set each time page 1 is instantiated, so it always refers to the most recently built tooltip
     * page.
     */
    private UsageChartBinding tooltipBinding;

    public DonutTipAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    @Override
    public int getCount() {
        // A fixed count of 2 means instantiateItem only sees positions 0 (donut) and 1 (tooltip).
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view itself as the key, so identity comparison
        // is enough.
        return view == object;
    }

    private void scheduleItemAnimation(DonutChartBinding binding) {
        // Waits the list_animation_delay_milli delay on the donut chart view before starting the
        // corner path animations.
        AnimationHelper.animateWithListener(binding.donutChart,
                AppUtils.getInteger(R.integer.list_animation_delay_milli),
                () -> animateCorners(binding));
    }

    private void animateCorners(DonutChartBinding binding) {
        // The page binding (DonutChartLayoutBinding) holds the four corner paths as accent,
        // secondaryContainer, secondPercentageContainer and percentageText, and their labels as
        // innerLabelTextPrimary, innerLabelTextSecondary, innerLabelTextTitle and detailsContainer.
        binding.accent.startPathAnimation(binding.innerLabelTextPrimary, AnimatePosition.TOP_LEFT.ordinal());
        binding.secondaryContainer.startPathAnimation(binding.innerLabelTextSecondary, AnimatePosition.TOP_RIGHT.ordinal());
        binding.secondPercentageContainer.startPathAnimation(binding.innerLabelTextTitle, AnimatePosition.BOTTOM_LEFT.ordinal());
        // In compact mode only three corners animate.
        if (!compact) {
            binding.percentageText.startPathAnimation(binding.detailsContainer, AnimatePosition.BOTTOM_RIGHT.ordinal());
        }
    }

    private void animateTooltip() {
        tooltipBinding.pathView.startPathAnimation(tooltipBinding.usageLabel, AnimatePosition.TOOLTIP.ordinal());
    }

    /**
     * Needs tooltipBinding, so it must be called only after instantiateItem has built position 1.
     */
    public void playTooltipOnce() {
        if (animatePending) {
            // Only play once for the appearance of the page.
            animatePending = false;
            AnimationHelper.animateWithListener(tooltipBinding.usageLabel,
                    AppUtils.getInteger(R.integer.list_animation_delay_milli),
                    () -> animateTooltip());
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        if (position == 1) {
            // Inflated without attaching to the container (false) and then added explicitly, as
            // the PagerAdapter contract expects.
            tooltipBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.donut_tip_pager_tooltip, container, false);
            container.addView(tooltipBinding.getRoot());

            Drawable inforIcon = DrawableResolver.getDrawable(AppUtils.getContext(), R.drawable.ic_info);
            // When the resolver yields no drawable, the label is left without an icon.
            if (inforIcon != null) {
                DrawableCompat.setTint(inforIcon, AppUtils.getColor(2131100578));
                // The icon goes in the left slot, because setCompoundDrawablesWithIntrinsicBounds
                // takes left, top, right, bottom.
                tooltipBinding.usageLabel.setCompoundDrawablesWithIntrinsicBounds(inforIcon, null, null, null);
            }
            return tooltipBinding.getRoot();
        }

        final DonutChartBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.donut_tip_pager_donut, container, false);
        // The compact flag drives the layout's animated binding variable.
        binding.setAnimated(compact);
        container.addView(binding.getRoot());

        // Unlike the tooltip, the corner animation is scheduled again every time a donut page is
        // re-instantiated.
        scheduleItemAnimation(binding);

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
