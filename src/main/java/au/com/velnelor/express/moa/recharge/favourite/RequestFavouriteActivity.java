/*
 * Host for the request flow: its list is a FavouriteRequestFragment, and a selection shows a
 * success result that names the contact from the picker's name and phone.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import android.text.TextUtils;

import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.ResultFragment;

import fragments.BaseFragment;

public class RequestFavouriteActivity extends FavouriteActivity {
    @Override
    public int getTitleResId() {
        return R.string.request_title;
    }

    @Override
    protected void onFavouriteSelected(BaseDataFragment baseFragment) {
        FavouriteListFragment fragment = (FavouriteRequestFragment) baseFragment;
        String name = fragment.getSearchResult().getName();
        String phone = fragment.getSearchResult().getPhone();
        // Example: name Ana with phone 123 gives "Ana (123)"; an empty or null name gives just
        // "123".
        name = !TextUtils.isEmpty(name) ? String.format("%s (%s)", name, phone) : phone;
        BaseDataFragment other = new ResultFragment.Builder<>(Result.ResultType.SUCCESS, R.string.request_sent_message).withContent(R.string.recharge_success_venue, name).build2();
        showFragment(other);
    }

    @Override
    protected BaseFragment createContentFragment() {
        return new FavouriteRequestFragment();
    }
}
