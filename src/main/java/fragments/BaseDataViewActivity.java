package fragments;

import android.view.Menu;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import au.com.velnelor.express.common.messaging.model.MessagingSegment;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.RefreshableFragment;
import au.com.velnelor.express.moa.util.AppHelper;

import java.io.Serializable;

/**
 * Host activity of the app's screens: its own content (getLayoutResId, 0 for none) in the
 * scrolling frame, and the screens it shows in the fragment container.
 */
public abstract class BaseDataViewActivity<Data, ViewModel extends BaseViewModel<Data>, Binding extends ViewDataBinding>
        extends RefreshableFragment<Data, ViewModel, Binding> {

    @Override
    public int getLayoutId() {
        // 0: no screen-view tracking unless a subclass names its screen.
        return 0;
    }

    /**
     * The title of the action bar; 0 keeps the default one.
     */
    public int getTitleResId() {
        return 0;
    }

    /**
     * The options menu of this screen; 0 for none.
     */
    public int getMenuResId() {
        return 0;
    }

    @Override
    public Fragment getCurrentFragment() {
        return super.getCurrentFragment();
    }

    /**
     * The extra stored at the given position by startActivityWithArgs.
     */
    public Serializable getExtra(DataView.Arg key) {
        return getArgument(key);
    }

    /**
     * Shows the fragment in the fragment container; the one it replaces goes on the back stack.
     */
    public void showFragment(Fragment fragment) {
        showFragment(getFragmentContainerId(), fragment);
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    public void replaceFragment(Fragment fragment, boolean withStateLoss) {
        showOrReplaceFragment(getFragmentContainerId(), fragment, withStateLoss, true);
    }

    /**
     * Content goes to the fragment container too, over the screen it follows there: the hosts
     * read it as their current fragment, and OnboardingActivity's biometric offer comes after its
     * PIN steps.
     */
    @Override
    protected void addContent(BaseDataFragment innerFragment, boolean addToBackstack, boolean showFragment) {
        showOrReplaceFragment(getFragmentContainerId(), innerFragment, addToBackstack, showFragment);
    }

    /**
     * The customer's messaging segment, as the navigation hosts (BaseNavActivity) give it: the
     * toolbar's message icon opens the chat with it.
     */
    @Override
    public MessagingSegment getMessagingSegment() {
        return AppHelper.getMessagingSegment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getTitleResId() != 0 && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitleResId());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
