package UsageModels;

import android.content.Context;

import java.util.List;

import app.databinding.UsageBarBinding;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.views.chart.UsageBarAnim;
import swipe.ActionListener;

/**
 * The usage bars of a plan: one row per usage partition, its bar growing in the given direction
 * when animated, after the start offset held by the given integer resource.
 */
public class PlanDetails extends ActionListener<UsagePartition, UsageBarBinding> {

    private final int startOffset;
    private final boolean animate;
    private final UsageBarAnim.Direction direction;

    public PlanDetails(Context context, List<UsagePartition> partitions, int startOffset, boolean animate,
            UsageBarAnim.Direction direction) {
        super(context, partitions);
        this.startOffset = startOffset;
        this.animate = animate;
        this.direction = direction;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.usage_adapter_partition;
    }

    @Override
    protected void bind(UsageBarBinding binding, UsagePartition item, int position) {
        binding.setUsage(item);
        if (animate) {
            binding.usageBar.startAnimation(new UsageBarAnim(binding.usageBar, item.getPercentage(),
                    AppUtils.getInteger(R.integer.details_animation_milli), AppUtils.getInteger(startOffset), direction));
        }
    }
}
