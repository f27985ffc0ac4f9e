/*
 * Base for data-bound screens. It inflates a data binding from getLayoutResId and gets a view
 * model of the class from getViewModelClass in onCreate, and each onStart asks that model to
 * drainOrLoad. On resume it tracks the screen view and updates the host action bar from the title,
 * subtitle and back-button hooks. Unless a subclass skips it, resume also runs badge, progress and
 * message-icon setup. Child screens are added to or replaced in containers through the child
 * fragment manager, tagged with their class name so findChildFragment can find them again.
 * Arguments travel as Serializable values keyed by position, written by withArguments and read by
 * getArgument.
 */
package au.com.velnelor.express.general.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.session.AppSession;
import app.session.StringIds;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.SnackbarHelper;

import java.io.Serializable;

@SuppressLint("NewApi")
public abstract class BaseDataFragment<Data, ChildViewModel extends BaseViewModel<Data>, Binding extends ViewDataBinding> extends Fragment implements DataView<Data> {

    /**
     * Set once in onCreate by initViewModel; it stays null only when the model is activity-scoped
     * and no activity is attached at that moment.
     */
    protected ChildViewModel viewModel;

    /**
     * The activity this fragment is attached to, when it is a BaseViewActivity; otherwise null.
     */
    @Override
    public <T extends BaseViewActivity> T getHostActivity() {
        final Object host = getHost();
        // A host of any other type, or no host at all, gives null instead of a cast failure.
        return host instanceof BaseViewActivity ? (T) host : null;
    }

    /**
     * Assigned in onCreateView, so it is null before the view exists.
     */
    protected Binding binding;

    /**
     * Simple name of the runtime subclass, so each screen gets its own tag; getScreenName3 reports
     * it as the screen name.
     */
    protected final String logTag = this.getClass().getSimpleName();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getRootView() {
        return getView();
    }

    protected <T extends Fragment> T findChildFragment(Class<T> clazz) {
        // Tags are the fragment class names set by commitAddFragment and commitReplaceFragment, so
        // this finds the instance shown through showFragment for that class.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(clazz.getName());
        return fragment != null ? (T) fragment : null;
    }

    @Override
    public String getScreenName3() {
        return logTag;
    }

    protected <T extends Serializable> T getSerializableArgument(Arg pos) {
        // Keys are the decimal string of the Arg ordinal, matching the indices written by
        // withArguments; after withArguments(a, b), an Arg of ordinal 1 reads b. Arguments must
        // have been set, since getArguments() is dereferenced directly.
        return (T) getArguments().getSerializable(String.valueOf((pos.ordinal())));
    }

    /**
     * The argument stored at the given position by withArguments.
     */
    protected <T extends Serializable> T getArgument(Arg pos) {
        return getSerializableArgument(pos);
    }

    /**
     * Hands this screen's result on to the host (its primary action), as notifyWindowAttached does.
     */
    protected void popBackStack() {
        // Calls notifyWindowAttached with no views, so a FragmentHost activity receives
        // onFragmentAttached for this fragment.
        notifyWindowAttached();
    }

    protected @LayoutRes
    abstract int getLayoutResId();

    protected Fragment findChildFragmentById(int containerId) {
        return getChildFragmentManager().findFragmentById(containerId);
    }

    public Context getSafeContext() {
        // Null when the activity is absent, finishing or destroyed; when AppSession.isDebug() is
        // true, getContext() is returned regardless.
        return (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) && !AppSession.isDebug() ? null : getContext();
    }

    /**
     * The views argument is not used, and only activities implementing FragmentHost are told; the
     * detached and visible notifications below follow the same rule.
     */
    public void notifyWindowAttached(View... views) {
        if (getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).onFragmentAttached(this);
        }
    }

    public void notifyFragmentDetached(View... views) {
        if (getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).onFragmentDetached(this);
        }
    }

    public void notifyFragmentVisible(View... views) {
        if (getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).onFragmentVisible(this);
        }
    }

    @Override
    public void handleUnknownError(Throwable throwable) {
        DataView.super.handleUnknownError(throwable);
        // showErrorDialog does nothing in this class, so the generic error strings reach the user
        // only if a subclass overrides it.
        showErrorDialog(AppUtils.getStringRes(StringIds.generic_error_title), AppUtils.getStringRes(StringIds.generic_error_message));
    }

    public void showErrorDialog(String title, String message) {
    }

    /**
     * Every callback defaults to a no-op, so a host activity overrides only the events it needs.
     */
    public interface FragmentHost {
        default void onFragmentAttached(Fragment fragment) {
        }

        default void onFragmentDetached(Fragment fragment) {
        }

        default void onFragmentVisible(Fragment fragment) {
        }
    }

    /**
     * Each value is stored under its index as a string, "0", "1" and so on, replacing any earlier
     * arguments; returning this cast to T lets the call chain off the constructor.
     */
    public <T extends BaseDataFragment> T withArguments(Serializable... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < args.length; i++) {
            bundle.putSerializable(String.valueOf(i), args[i]);
        }
        setArguments(bundle);
        return (T) this;
    }

    /**
     * The action bar of the host activity, which shows this fragment's title and subtitle.
     */
    protected ActionBar getTitleHost() {
        // Requires an AppCompatActivity host or the cast fails; the result is null when the
        // activity has no support action bar, which onResume checks before use.
        return ((AppCompatActivity) requireActivity()).getSupportActionBar();
    }

    protected void setHostTitle(@StringRes int titleRes) {
        // A zero resource id keeps the current title.
        if (titleRes != 0) getTitleHost().setTitle(titleRes);
    }

    protected void setHostSubtitle(String subtitle) {
        // Null or empty text keeps the current subtitle.
        if (!TextUtils.isEmpty(subtitle)) getTitleHost().setSubtitle(subtitle);
    }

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
     * Whether the host's action bar shows the up arrow while this screen is on; null leaves it as
     * the host set it.
     */
    public Boolean showBackButton() {
        return null;
    }

    /**
     * True keys the model to this fragment; false takes it from the activity's ViewModelProvider,
     * so fragments of one activity share one instance per model class.
     */
    protected boolean isFragmentScopedViewModel() {
        return true;
    }

    public Class<ChildViewModel> getViewModelClass() {
        return (Class) findTypeArgument(ViewModel.class);
    }

    protected boolean isResumeSetupSkipped() {
        return false;
    }

    protected void initViewModel() {
        if (isFragmentScopedViewModel()) {
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                viewModel = new ViewModelProvider(activity).get(getViewModelClass());
            }
        }
        bindViewModel(viewModel);
    }

    protected void addFragment(int containerId, Fragment dst) {
        // Shorthand for a non-strict commit with transitions.
        addFragmentToBackStack(containerId, dst, false);
    }

    protected void addFragmentToBackStack(int containerId, Fragment dst, boolean strict) {
        showFragment(containerId, dst, strict, true);
    }

    protected void showFragment(int containerId, Fragment dst, boolean strict, boolean withTransition) {
        // An empty container gets a plain add with no back stack entry; an occupied one is
        // replaced and the change is pushed on the back stack, so Back returns to the previous
        // child.
        if (getChildFragmentManager().findFragmentById(containerId) == null) {
            commitAddFragment(containerId, dst, strict);
        } else {
            commitReplaceFragment(containerId, dst, strict, withTransition);
        }
    }

    private void commitAddFragment(int containerId, Fragment dst, boolean strict) {
        FragmentTransaction t = getChildFragmentManager().beginTransaction().add(containerId, dst, dst.getClass().getName());
        // strict uses commit, which throws if the state is already saved; otherwise
        // commitAllowingStateLoss lets the change go through, and it may be lost on restore.
        if (strict) {
            t.commit();
        } else {
            t.commitAllowingStateLoss();
        }
    }

    private void commitReplaceFragment(int containerId, Fragment dst, boolean strict, boolean withTransition) {
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        if (withTransition) {
            // Any showing snackbar is dismissed before the animated replace so it does not stay
            // over the new child.
            SnackbarHelper.dismissCurrent();
            applyTransitions(t);
        }
        // The back stack entry is named after the new fragment's class, the same string used as
        // its tag.
        t.replace(containerId, dst, dst.getClass().getName()).addToBackStack(dst.getClass().getName());
        if (strict) {
            t.commit();
        } else {
            t.commitAllowingStateLoss();
        }
    }

    @Override
    public ChildViewModel getPaymentController() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model exists before any view is created, so onStart and the binding code can use it.
        initViewModel();
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (UiState.getEnabled()) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        // With the UI state disabled, an alpha animation from 1 to 1 lasting 0 ms replaces any
        // transition, so fragments appear and vanish at once.
        Animation animation = new AlphaAnimation(1, 1);
        animation.setDuration(0);
        return animation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getLayoutId is 0 by default, which skips tracking; a non-zero value is resolved as a
        // string resource and sent as the screen name.
        if (getLayoutId() != 0) {
            BaseAnalytics.trackScreenView(requireActivity(), AppUtils.getStringRes(getLayoutId()));
        }
        // The action bar is touched only for AppCompatActivity hosts that have one, because
        // getTitleHost casts and may return null.
        if (getActivity() instanceof AppCompatActivity && getTitleHost() != null) {
            setHostTitle(getTitleResId());
            if (getSubtitleResId() != 0) {
                setHostSubtitle(getString(getSubtitleResId()));
            }
            Boolean showBackButton = showBackButton();
            if (showBackButton != null) {
                getTitleHost().setDisplayHomeAsUpEnabled(showBackButton);
            }
        }
        // Subclasses return true from isResumeSetupSkipped to leave the badge, progress and
        // message icon untouched on resume.
        if (!isResumeSetupSkipped()) {
            updateMessageBadge();
            showProgress();
            showMessageIcon();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, passing the flag from
        // shouldSkipAuth; it relies on onCreate having set viewModel.
        getPaymentController().drainOrLoad(shouldSkipAuth());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A RefreshableFragment host scrolls to the top each time a view for this fragment is
        // created.
        if (getActivity() instanceof RefreshableFragment) {
            ((RefreshableFragment) getActivity()).scrollToTop();
        }
    }
}
