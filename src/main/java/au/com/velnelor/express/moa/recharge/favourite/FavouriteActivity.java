/*
 * Hosts the favourites flow: on a fresh start it shows the subclass's content fragment, then
 * steers between screens from fragment callbacks. An attach signal from a list fragment goes to
 * onFavouriteSelected. A detach signal from a list opens SaveFavouriteFragment, in edit mode when
 * the list holds a pending favourite. Attach signals from the save or result screens, and a detach
 * from the save screen, go back.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import fragments.AppBaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;

public abstract class FavouriteActivity extends AppBaseActivity {

    protected abstract void onFavouriteSelected(BaseDataFragment fragment);

    protected abstract BaseDataFragment createContentFragment();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // After recreation the fragment manager restores the shown fragment, so creating one again
        // here would stack a duplicate.
        if (savedState == null) {
            showFragment(createContentFragment());
        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        if (fragment instanceof SaveFavouriteFragment || fragment instanceof ResultFragment) {
            onBackPressed();
        } else if (fragment instanceof FavouriteListFragment) {
            onFavouriteSelected((FavouriteListFragment) fragment);
        } else {
            super.onFragmentAttached(fragment);
        }
    }

    private void showSaveFavourite(FavouriteListFragment fragment) {
        Favourite pending = fragment.getPendingFavourite();
        boolean isRequest = fragment instanceof FavouriteRequestFragment;
        // A pending favourite, set by the list's edit action, opens the form prefilled for
        // editing; null opens an empty add form.
        Fragment saveFragment = (pending != null) ?
                SaveFavouriteFragment.newInstanceWithFavourite(isRequest, pending) :
                SaveFavouriteFragment.newInstance(isRequest);
        showFragment(saveFragment);
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        if (fragment instanceof SaveFavouriteFragment) {
            AppUtils.hideKeyboard(this);
            onBackPressed();
        } else if (fragment instanceof FavouriteListFragment) {
            showSaveFavourite((FavouriteListFragment) fragment);
        }
    }
}
