/*
 * A list adapter that inflates the addon_detail layout for each entry. It binds each pair's first
 * value as the add-on info and its second as the add-on.
 */
package au.com.velnelor.express.moa.entertainment.addons;

import app.databinding.AddonDetailBinding;

import android.content.Context;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import java.util.List;

import swipe.ActionListener;
import swipe.PageClickListener;

public class AddOnListAdapter extends ActionListener<DataValue<AddonInfo, AddOn>, AddonDetailBinding> {

    /**
     * The context, the list of pairs and the page-click listener are all handed unchanged to the
     * base class.
     */
    public AddOnListAdapter(Context context, List<DataValue<AddonInfo, AddOn>> data, PageClickListener<DataValue<AddonInfo, AddOn>> onPageClicked) {
        super(context, data, onPageClicked);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.addon_detail;
    }

    @Override
    protected void bind(AddonDetailBinding binding, DataValue<AddonInfo, AddOn> data, int position) {
        binding.setAddonInfo(data.getFirst());
        binding.setAddOn(data.getSecond());
    }
}
