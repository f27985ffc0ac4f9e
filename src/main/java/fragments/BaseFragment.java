package fragments;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.ui.BaseViewModel;

import java.io.Serializable;

/**
 * Base of the app's data screens: a BaseDataFragment whose title and subtitle go to the host's
 * action bar on resume, with the arguments read by position and the back navigation its
 * screens share.
 */
public abstract class BaseFragment<Data, ViewModel extends BaseViewModel<Data>, Binding extends ViewDataBinding>
        extends BaseDataFragment<Data, ViewModel, Binding> {

    /**
     * The activity this fragment is attached to, when it is one of the app's screens; else null.
     */
    @Override
    public BaseViewActivity getHostActivity() {
        return super.getHostActivity();
    }

    public BaseViewActivity<?, ?, ?> getBaseActivity() {
        return getHostActivity();
    }

    /**
     * Leaves this screen as the back key would.
     */
    protected void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
