package adapters;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.databinding.CharSequenceBinding2;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.DataValue;
import swipe.ActionListener;

/**
 * The tiers of a prepaid plan, one row each: the tier's name and what it includes. The row of the
 * current tier shows its details.
 */
public class PlanAction2 extends ActionListener<DataValue<String, String>, CharSequenceBinding2> {

    private final String currentTierName;

    public PlanAction2(Context context, List<DataValue<String, String>> tiers, String currentTierName) {
        super(context, tiers);
        this.currentTierName = currentTierName;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.usage_prepaid_usage_tier_item;
    }

    @Override
    protected void bind(CharSequenceBinding2 binding, DataValue<String, String> tier, int position) {
        binding.setPrimaryText(tier.getFirst());
        binding.setSecondaryText(tier.getSecond());
        binding.setShowDetails(TextUtils.equals(tier.getFirst(), currentTierName));
    }
}
