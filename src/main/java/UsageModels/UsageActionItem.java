/*
 * Supplies the ActionListener base with the usage components as a list, the row layout to use, and
 * a bind step that sets each component on its UsageItemBinding.
 */
package UsageModels;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import app.databinding.UsageItemBinding;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.common.UsageComponent;
import swipe.ActionListener;

/**
 * The unbilled charges: one label/value row per usage component, in the order given.
 */
public class UsageActionItem extends ActionListener<UsageComponent, UsageItemBinding> {

    public UsageActionItem(Context context, Collection<UsageComponent> components) {
        // The ArrayList copy keeps the collection's iteration order, so rows follow that order,
        // and later changes to the caller's collection do not reach this list.
        super(context, new ArrayList<>(components));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.usage_postpaid_legacy_component;
    }

    @Override
    protected void bind(UsageItemBinding binding, UsageComponent item, int position) {
        binding.setUsage(item);
    }
}
