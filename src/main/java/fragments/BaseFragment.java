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
     * The title shown in the host's action bar; 0 leaves the title as it is.
     */
    public int getTitleResId() {
        return 0;
    }

    /**
     * The subtitle shown in the host's action bar; 0 leaves the subtitle as it is.
     */
    public int getSubtitleResId() {
        return 0;
    }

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
     * The argument stored at the given position by withArguments.
     */
    protected <T extends Serializable> T getArgument(Arg pos) {
        return getSerializableArgument(pos);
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

    /**
     * Pops the host's last back-stack entry, which shows the screen before this one.
     */
    protected void popBackStack() {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof androidx.appcompat.app.AppCompatActivity && getTitleHost() != null) {
            setHostTitle(getTitleResId());
            if (getSubtitleResId() != 0) {
                setHostSubtitle(getString(getSubtitleResId()));
            }
        }
    }
}
