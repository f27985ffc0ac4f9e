/*
 * Base activity for the app's data screens: it inflates a data-bound layout, wires the toolbar,
 * gets the screen's view model and drives it from the lifecycle, calling drainOrLoad in onStart
 * and stop in onStop. onCreate has a fixed order: ensureBackgroundView, then the orientation lock,
 * then initBinding, setupToolbar and obtainViewModel. rootView must be set before the toolbar,
 * state-view and badge helpers run, because they all look up views under it. Fragments go into a
 * container, where the first is added and later ones replace it with a back stack entry. State
 * views, the message badge, account and token checks, and activity launches with positional
 * arguments are also handled here.
 */
package au.com.velnelor.express.general.ui;

import font.injection.InflaterContextWrapper;

import app.session.AppSession;
import app.session.Defaults;
import app.session.DrawableIds2;
import app.session.StringIds;
import app.session.ViewIds;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.CollectionUtils;
import app.logging.Logger;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.NotAuthorizedException;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AccessibilityHelper;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.AuthHelper;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.express.general.util.TextFormatter;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data is the screen's data type, ChildViewModel the view model that serves it, and Binding the
 * generated binding for getLayoutResId; binding and rootView stay null until initBinding runs.
 */
public abstract class BaseViewActivity<Data, ChildViewModel extends BaseViewModel<Data>, Binding extends ViewDataBinding> extends AppCompatActivity implements DataView<Data>, BaseDataFragment.FragmentHost, OnAccountsUpdateListener {

    /**
     * Set once the FocusRunner is attached in onPostResume and never cleared, so a later resume of
     * the same instance does not attach another one.
     */
    private boolean focusRunnerCreated = false;

    /**
     * Supplies a fallback intent for startActivityForAction when no activity in the requested
     * package resolves the action.
     */
    public interface IntentProvider {
        Intent createIntent();
    }

    /**
     * Uses the runtime class name, so each subclass gets its own tag; getScreenName3 also returns
     * it.
     */
    protected final String TAG = getClass().getName();

    /**
     * View model classes already passed to bindViewModel in this activity instance; created lazily
     * on the first obtainViewModel call.
     */
    private Set<Class> extraObservers;

    protected Binding binding;
    protected View rootView;

    /**
     * Created by ensureBackgroundView; setBackgroundDrawable2 and setBackgroundColor dereference
     * it, so they need onCreate to have run.
     */
    protected ImageView backgroundView;

    protected ChildViewModel viewModel;

    /**
     * Cached in onStart; applyStatusBarColor dereferences it, so it must not be called before the
     * first onStart.
     */
    private ActionBar actionBar;
    /**
     * Filled lazily by getArguments and never reloaded, so a later setIntent is not reflected.
     */
    private Bundle extras;


    /**
     * Logs the toolbar click first, then runs the caller's listener, then calls sendMessageType
     * with the same status text and queue type.
     */
    private void handleMessageClick(@NonNull View.OnClickListener onClickListener, int statusTxt,
                                    MessagingQueueType type, View v) {
        BaseAnalytics.logEventWithValues(StringIds.analytics_action_click,
                StringIds.analytics_event_action_toolbar, StringIds.font_messaging);
        onClickListener.onClick(v);
        sendMessageType(statusTxt, type);
    }

    /**
     * Exact, case-sensitive comparison of the resolved activity's package with the requested one;
     * used as the filter in startActivityForAction.
     */
    private static boolean matchesPackage(String process, ResolveInfo info) {
        return info.activityInfo.packageName.equals(process);
    }


    /**
     * Replaces the fragment in resId and records the outgoing fragment's class name on the back
     * stack. ReloadMarker fragments are never kept under the new one, and neither is an
     * ActionMarker when a ResultFragment arrives; each such fragment is popped first.
     */
    private void replaceFragmentWithBackStack(@IdRes int resId, Fragment fragment, boolean saved,
                                              boolean animate) {
        Fragment current;
        // Repeats while the container still holds a marker, because a pop can leave another marker on
        // top. If the pop returns false, current is cleared, so no back stack name is added below.
        while (true) {
            current = findFragmentById(resId);
            boolean isMarker = current instanceof ReloadMarker;
            if (isMarker
                    || ((current instanceof ActionMarker) && fragment instanceof ResultFragment)) {
                // UiState is disabled only for the pop and enabled again straight after.
                UiState.setEnabled(false);
                boolean result = getSupportFragmentManager().popBackStackImmediate();
                UiState.setEnabled(true);
                if (!result) {
                    current = null;
                    break;
                }
            } else {
                break;
            }
        }
        final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (animate) {
            applyTransitions(trans);
        }
        // Tagging with the class name lets findFragment(Class) find this fragment later.
        trans.replace(resId, fragment, fragment.getClass().getName());
        // The entry is named after the outgoing fragment's class, and it is added only when
        // something was actually replaced.
        if (current != null) {
            trans.addToBackStack(current.getClass().getName());
        }
        // With saved true, the commit allows state loss. Otherwise a plain commit is tried, and one
        // allowing state loss follows only when it throws IllegalStateException.
        if (saved) {
            trans.commitAllowingStateLoss();
        } else {
            try {
                trans.commit();
            } catch (IllegalStateException e) {
                Logger.logWarning("Can not perform this action after onSaveInstanceState" + e);
                trans.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Only when accessibility is active: sends a focus event to the toolbar's first child if that
     * child is an ImageButton, and logs the call.
     */
    private void focusToolbarHome(){
        if (AccessibilityHelper.isAccessibilityActive()){
            ViewGroup toolbar = getToolbar();
            if (toolbar != null) {
                View homeView = toolbar.getChildAt(0);
                if (homeView instanceof ImageButton) {
                    homeView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        Logger.logInfo("focusToolbarHome");}
    }

    /**
     * Registered for the "message_push_notification" local broadcast in setupMessageIcon and
     * unregistered in onPause; each broadcast re-reads the unread count.
     */
    private BroadcastReceiver updateBadgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadgeCount();
        }
    };

    /**
     * Picks the live drawables from the stored unread count, e.g. a count of 3 gives
     * badge_icon_live and the new-messages description, while 0 gives icon_live and the empty
     * description; the cast needs badge_icon_message to be a LottieAnimationView under rootView.
     */
    private void updateBadgeCount() {
        int unreadCount = Pref.getInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT);
        LottieAnimationView messageIcon = (LottieAnimationView) findViewByIdOrNull(rootView, ViewIds.badge_icon_message);
        String contentDesc = unreadCount > 0
                ? AppUtils.getStringRes(StringIds.contentDescription_view_new_messages)
                : AppUtils.getStringRes(StringIds.contentDescription_view_empty_messages);
        messageIcon.setContentDescription(contentDesc);
        int drawableRes = (unreadCount > 0) ? DrawableIds2.badge_icon_live : DrawableIds2.icon_live;
        messageIcon.setImageResource(drawableRes);
    }

    /**
     * Same count test as updateBadgeCount, but it picks the message drawables, leaves the content
     * description unchanged and also makes the icon visible.
     */
    private void updateBadgeIcon() {
        LottieAnimationView messageIcon = (LottieAnimationView) findViewByIdOrNull(rootView, ViewIds.badge_icon_message);
        int unreadCount = Pref.getInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT);
        int drawableRes = (unreadCount > 0)
                ? DrawableIds2.badge_icon_message
                : DrawableIds2.icon_message;
        messageIcon.setImageResource(drawableRes);
        showViews(rootView, ViewIds.badge_icon_message);
    }

    /**
     * True when the activity resolves a support parent intent; onStart uses it to enable the up
     * button.
     */
    private boolean hasParentActivity() {
        return getSupportParentActivityIntent() != null;
    }

    /**
     * Returns true so the long click is consumed after the configured runnable runs.
     */
    private boolean runLongClickAction(View v) {
        AppSession.getConfigProvider().createRunnable(this).run();
        return true;
    }

    /**
     * Used when the container is empty, so no back stack entry is made. Commits the same way as
     * replaceFragmentWithBackStack: allowing state loss when saved, otherwise a plain commit with
     * state loss only as a fallback.
     */
    private void addFragment(int resId, Fragment fragment, boolean saved) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction().add(resId, fragment, fragment.getClass().getName());
        if (saved) {
            trans.commitAllowingStateLoss();
        } else {
            try {
                trans.commit();
            } catch (IllegalStateException e) {
                Logger.logWarning("Can not perform this action after onSaveInstanceState" + e);
                trans.commitAllowingStateLoss();
            }
        }
    }


    /**
     * ViewModelProvider scoped to this activity returns one instance per class, kept across
     * configuration changes. bindViewModel runs only on the first request for a class in this
     * activity instance; a second call with the same class just returns the model. After
     * recreation the set starts empty, so the kept model is bound again.
     */
    public <T extends BaseViewModel<Data>> T obtainViewModel(@NonNull final Class<T> clazz) {
        if (extraObservers == null) {
            extraObservers = new HashSet<>();
        }
        final T view = new ViewModelProvider(this).get(clazz);
        if (!extraObservers.contains(clazz)) {
            extraObservers.add(clazz);
            bindViewModel(view);
        }

        return view;
    }


    @Override
    public View getRootView() {
        // Prefers the binding's root and falls back to rootView when no binding is set.
        return (binding != null) ? binding.getRoot() : rootView;
    }


    /**
     * Attaches itself as the target view's accessibility delegate on construction and runs once,
     * on the first TYPE_VIEW_ACCESSIBILITY_FOCUSED event that a child asks to send through the
     * target.
     */
    abstract static class FocusRunner extends View.AccessibilityDelegate implements Runnable {
        private boolean handled = false;
        private final View targetView;

        public FocusRunner(View targetView) {
            this.targetView = targetView;
            attachDelegate();
        }

        private void attachDelegate() {
            targetView.setAccessibilityDelegate(this);
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            // The handled flag and the delegate removal together keep run from firing a second
            // time.
            if (!handled && event != null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                handled = true;
                targetView.setAccessibilityDelegate(null);
                Logger.logInfo("onRequestSendAccessibilityEvent");
                run();
            }
            // The event is always passed to super, so it is still dispatched normally.
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    /**
     * Layout that initBinding inflates as the content view.
     */
    protected abstract int getLayoutResId();

    /**
     * Portrait by default; onCreate applies it only when the device is not a tablet.
     */
    protected int getOrientationMode() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public String getScreenName3() {
        return TAG;
    }

    /**
     * Pops the newest count entries in one call, e.g. 5 entries with count 2 selects the entry at
     * index 3 and pops it inclusively, leaving 3. A count of zero or less, or more than the stack
     * holds, only logs a warning. The pop itself is queued, not immediate.
     */
    protected void popBackStackByCount(int count) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (count > 0 && fragmentManager.getBackStackEntryCount() >= count) {
            final int id = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - count).getId();
            fragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            Logger.logWarning(fragmentManager.getBackStackEntryCount() + " fragments in stack,"
                    + " attempting to pop back " + count);
        }
    }

    protected int getBackgroundColorRes() {
        return Defaults.backgroundColor;
    }

    /**
     * Popping entry 0 inclusively empties the back stack, which brings back the fragment that was
     * first added to the container; an empty stack does nothing.
     */
    protected void popToRootFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            final int id = fragmentManager.getBackStackEntryAt(0).getId();
            fragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Container used by showFragment(ResultFragment); getCurrentFragment reads
     * ViewIds.fragment_container directly and does not call this.
     */
    protected int getFragmentContainerId() {
        return ViewIds.fragment_container;
    }

    /**
     * Returns null when no fragment has that class name as its tag; the cast is unchecked.
     */
    protected <T extends Fragment> T findFragment(Class<T> clazz) {
        FragmentManager manager = getSupportFragmentManager();
        return (T) manager.findFragmentByTag(clazz.getName());
    }


    public void setBackgroundDrawable2(Drawable drawable) {
        backgroundView.setImageDrawable(drawable);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


    /**
     * Either argument equal to font_no_message hides the icon. Otherwise it shows the icon,
     * registers the badge receiver and picks the message drawables for font_empty_message and the
     * live ones for anything else. onResume calls this on every resume while an action bar exists,
     * and onPause unregisters the receiver.
     */
    public void setupMessageIcon(int statusTxt, int iconDrawable, MessagingQueueType type, @NonNull View.OnClickListener onClickListener) {
        if (statusTxt != StringIds.font_no_message && iconDrawable != StringIds.font_no_message) {
            showViews(rootView, ViewIds.badge_icon_message);
            LocalBroadcastManager.getInstance(AppSession.getContext()).registerReceiver((updateBadgeReceiver), new IntentFilter("message_push_notification"));

            if (iconDrawable == StringIds.font_empty_message) {
                updateBadgeIcon();
            } else {
                updateBadgeCount();
            }
            // The click is routed through handleMessageClick, so analytics and sendMessageType
            // wrap the caller's listener.
            View.OnClickListener clickListener = v -> handleMessageClick(onClickListener, statusTxt, type, v);
            findViewById(ViewIds.badge_icon_message).setOnClickListener(clickListener);
        } else {
            hideViews(rootView, ViewIds.badge_icon_message);
        }
    }

    /**
     * Maps a string id to which of app bar, content and state view are shown. The app bar is
     * always shown first, and loading only hides content and state when the current
     * BaseDataFragment has a non-default message. Default returns early when the activity's own
     * default message is default. Error and no network also return early, so focusToolbarHome is
     * reached only from default, the not-found branch with a number, and the generic branch.
     */
    protected void showStateView(int stateViewText) {
        final int appBarId = ViewIds.app_bar;
        showViews(rootView, appBarId);
        if (stateViewText == StringIds.font_loading) {
            final Fragment fragment = getCurrentFragment();
            if (fragment instanceof BaseDataFragment
                    && ((BaseDataFragment) fragment)
                    .getDefaultMessage() != StringIds.font_default) {
                hideViews(rootView, ViewIds.state_view, ViewIds.content_view);
            }
        } else {
            if (stateViewText == StringIds.font_default) {
                if (getDefaultMessage() == StringIds.font_default) {
                    return;
                }
            } else if (stateViewText == StringIds.font_error) {
                // Passes the two views in the opposite order to the not-found and generic
                // branches.
                swapViews(rootView, ViewIds.state_view, ViewIds.content_view);
                return;
            } else if (stateViewText == StringIds.font_not_found) {
                swapViews(rootView, ViewIds.content_view, ViewIds.state_view);
                // The device token is tried first; only when it is empty is the formatted
                // subscriber number used.
                String mobileNumber = AppSession.getConfigProvider().getDeviceToken();
                if (TextUtils.isEmpty(mobileNumber)) {
                    mobileNumber = TextFormatter.formatPhoneNumber
                            (AppSession.getConfigProvider().getSubscriberNumber());
                }
                // With neither value present the state view keeps its old text and focus is not
                // moved.
                if (TextUtils.isEmpty(mobileNumber)) {
                    return;
                }

                setTextOf(rootView, ViewIds.state_view, mobileNumber);
                // Spaces are removed only for the spoken description, e.g. "12 34" is read as
                // "1234", while the visible text keeps them.
                String res = AppUtils.getStringRes(StringIds.contentDescription_view_message, mobileNumber.replaceAll(" ", ""));
                setContentDescriptionOf(rootView, ViewIds.state_view, res);
            } else if (stateViewText == StringIds.no_network) {
                // All three views are hidden, app bar included.
                hideViews(rootView, appBarId, ViewIds.content_view, ViewIds.state_view);
                return;
            } else {
                swapViews(rootView, ViewIds.content_view, ViewIds.state_view);
                // The id itself is used as the message text and also resolved for the content
                // description.
                setTextResOf(rootView, ViewIds.state_view, stateViewText);
                String res = AppUtils.getStringRes(StringIds.contentDescription_view_message, AppUtils.getStringRes(stateViewText));
                setContentDescriptionOf(rootView, ViewIds.state_view, res);
            }
            focusToolbarHome();
        }
    }

    /**
     * A null or empty message changes nothing; otherwise the text and its description are set
     * before the views are swapped.
     */
    protected void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            setTextOf(rootView, ViewIds.state_view, message);
            String res = AppUtils.getStringRes(StringIds.contentDescription_view_message, message);
            setContentDescriptionOf(rootView, ViewIds.state_view, res);
            swapViews(rootView, ViewIds.content_view, ViewIds.state_view);
        }
    }

    public abstract void setScrollListener(NestedScrollView.OnScrollChangeListener change);

    /**
     * Does nothing once the view exists. Otherwise it adds a full-size ImageView at index 0 of the
     * decor view, so it sits behind the content, coloured from getBackgroundColorRes.
     */
    protected void ensureBackgroundView() {
        if (backgroundView == null) {
            backgroundView = new ImageView(this);
            backgroundView.setBackgroundColor(AppUtils.getColor(getBackgroundColorRes()));
            backgroundView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ViewGroup decorViewGroup = (ViewGroup) getWindow().getDecorView();
            decorViewGroup.addView(backgroundView, 0);
        }
    }

    /**
     * Needs rootView from initBinding; without a toolbar in the layout, neither the action bar nor
     * the initial state view is set up.
     */
    protected void setupToolbar() {
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            showStateView((getDefaultMessage()));
        }
    }

    /**
     * Commits without allowing state loss and animates any replace.
     */
    protected void showFragment(int resId, Fragment fragment) {
        showOrReplaceFragment(resId, fragment, false, true);
    }

    protected <T extends Fragment> T getCurrentFragment() {
        return findFragmentById(ViewIds.fragment_container);
    }


    /**
     * An empty container gets an add with no back stack entry; an occupied one is replaced and the
     * outgoing fragment is recorded on the back stack. withStateLoss becomes the saved flag of
     * either path.
     */
    protected void showOrReplaceFragment(@IdRes final int resId, Fragment fragment, boolean withStateLoss, final boolean animate) {
        final Fragment current = getSupportFragmentManager().findFragmentById(resId);
        if (current == null) {
            addFragment(resId, fragment, withStateLoss);
        } else {
            replaceFragmentWithBackStack(resId, fragment, withStateLoss, animate);
        }
    }

    /**
     * Request code 0 makes startIntentForResult call startActivity, so no result comes back.
     */
    public void startIntent(Intent intent) {
        startIntentForResult(0, intent);
    }

    protected <T extends Fragment> T findFragmentById(@IdRes int resId) {
        return (T) getSupportFragmentManager().findFragmentById(resId);
    }

    public void startActivityWithArgs(Class<? extends Activity> clazz, Serializable... args) {
        startActivityForResultWithArgs(0, clazz, args);
    }

    /**
     * Extras are keyed by DataView.Arg constants in order, e.g. two args are stored under the
     * names of values()[0] and values()[1]. More args than constants throws
     * ArrayIndexOutOfBoundsException. getArgument reads them back by the same names.
     */
    public void startActivityWithFlags(int requestCode, int flags, Class<? extends Activity> clazz, Serializable... args) {
        Intent intent = new Intent(this, clazz);
        intent.addFlags(flags);
        for (int i = 0; i < args.length; i++) {
            String key = DataView.Arg.values()[i].name();
            Serializable value = args[i];
            intent.putExtra(key, value);
        }
        startIntentForResult(requestCode, intent);
    }


    /**
     * The context is wrapped before super.attachBaseContext, so everything this activity inflates
     * goes through InflaterContextWrapper.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        newBase = InflaterContextWrapper.wrap(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * Queries the activities that handle the action, keeps the first whose package equals process
     * and pins the intent to it before adding positional args. If none match, the backup intent is
     * started without args or a result request. With no backup, nothing happens.
     */
    public void startActivityForAction(int requestCode, int flags, String action, String process, IntentProvider backupProvider, Serializable... args) {
        Intent intent = new Intent().setAction(action);
        intent.addFlags(flags);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        ResolveInfo info = CollectionUtils.findFirst(infos, r -> matchesPackage(process, r));
        if (info != null) {
            intent.setPackage(info.activityInfo.packageName);
            for (int i = 0; i < args.length; i++) {
                String key = DataView.Arg.values()[i].name();
                Serializable value = args[i];
                intent.putExtra(key, value);
            }
            if (requestCode > 0) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
        } else if (backupProvider != null) {
            startActivity(backupProvider.createIntent());
        }
    }

    /**
     * Any request code of zero or less starts without a result; the convenience methods pass 0 for
     * that reason.
     */
    public void startIntentForResult(int requestCode, Intent intent) {
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    public void startActivityForResultWithArgs(int requestCode, Class<? extends Activity> clazz, Serializable... args) {
        startActivityWithFlags(requestCode, 0, clazz, args);
    }

    /**
     * getArguments never returns null, so a missing key yields null here; the cast is unchecked.
     */
    protected <T extends Serializable> T getArgument(DataView.Arg key) {
        return (T) getArguments().getSerializable(String.valueOf(key.name()));
    }

    public void startActionForResult(int requestCode, String action, String process, IntentProvider backupProvider, Serializable... args) {
        startActivityForAction(requestCode, 0, action, process, backupProvider, args);
    }

    @Override
    public void showFragment(ResultFragment backgroundFragment) {
        showFragment(getFragmentContainerId(), backgroundFragment);
    }

    public void startActivityWithFlagsArgs(int addFlags, Class<? extends Activity> clazz, Serializable... args) {
        startActivityWithFlags(0, addFlags, clazz, args);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Needs the cached action bar from onStart. The single light-status-bar flag replaces any
     * other system UI visibility flags on the decor view.
     */
    protected void applyStatusBarColor(int statusbarColor, int backIcon) {
        findViewById(ViewIds.app_bar).setBackgroundColor(AppUtils.getColor(statusbarColor));
        final Drawable backDrawable = AppUtils.getDrawable(DrawableIds2.back_icon);
        backDrawable.setTint(AppUtils.getColor(backIcon));
        actionBar.setHomeAsUpIndicator(backDrawable);
        final Window window = getWindow();
        window.setStatusBarColor(AppUtils.getColor(statusbarColor));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    /**
     * Returns null when rootView has no toolbar; setupToolbar and onPostResume check for that.
     */
    public Toolbar getToolbar() {
        return (Toolbar) findViewByIdOrNull(rootView, ViewIds.toolbar);
    }

    /**
     * Reads the intent extras once and falls back to an empty bundle, so callers never get null.
     */
    protected Bundle getArguments() {
        if (extras == null) {
            extras = getIntent().getExtras();
            if (extras == null) {
                extras = new Bundle(0);
            }
        }
        return extras;
    }

    /**
     * The view model obtained in onCreate; onStart and onStop call drainOrLoad and stop on it.
     */
    @Override
    public ChildViewModel getPaymentController() {
        return viewModel;
    }

    public Class<ChildViewModel> getViewModelClass() {
        return (Class<ChildViewModel>) findTypeArgument(ViewModel.class);
    }

    /**
     * Registered in onCreate with an immediate update, so it also runs once right away. When the
     * user is no longer logged in it cancels every notification of this app, clears all sessions
     * and restarts the app.
     */
    @Override
    public void onAccountsUpdated(Account[] accounts) {
        if (!AuthHelper.isLoggedIn()) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancelAll();
            }
            AppSession.getConfigProvider().clearAllSessions();
            AppUtils.restartApp();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ensureBackgroundView runs before super.onCreate, and initBinding must precede setupToolbar
     * and obtainViewModel because both rely on the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ensureBackgroundView();
        super.onCreate(savedInstanceState);
        if (!AppSession.getConfigProvider().isTablet()) {
            setRequestedOrientation(getOrientationMode());
        }
        initBinding();
        setupToolbar();
        viewModel = obtainViewModel(getViewModelClass());
        // Marker2 activities skip both the account listener and the token check in onResume.
        if (!(this instanceof Marker2)) {
            Auth.getAccountManager().addOnAccountsUpdatedListener(this, null, true);
        }
        if (AppSession.getConfigProvider().isDebugMenuEnabled()) {
            // Debug builds of the config let a long press on the state view run the config's
            // runnable.
            findViewById(ViewIds.state_view).setOnLongClickListener( v -> runLongClickAction(v));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Makes accessibility services read the state view before the first menu item.
        if (menu != null && menu.size() > 0) {
            findViewById(ViewIds.state_view).setAccessibilityTraversalBefore(menu.getItem(0).getItemId());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Undoes the listener registration from onCreate under the same Marker2 condition.
        if (!(this instanceof Marker2)) {
            Auth.getAccountManager().removeOnAccountsUpdatedListener(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back. True is returned for every item, even those super does not handle.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in setupMessageIcon, which onResume repeats on each resume.
        LocalBroadcastManager.getInstance(AppSession.getContext()).unregisterReceiver(updateBadgeReceiver);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The toolbar is captured now, so the runner later focuses this toolbar even if the layout
        // changes.
        ViewGroup toolbar = getToolbar();
        if (!focusRunnerCreated && AccessibilityHelper.isAccessibilityActive()) {
            new FocusRunner(rootView) {
                @Override
                public void run() {
                    if (toolbar != null) {
                        View homeView = toolbar.getChildAt(0);
                        if (homeView instanceof ImageButton) {
                            homeView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }
                }
            };
            focusRunnerCreated = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A nonzero getLayoutId is resolved as a string and reported as the screen name.
        if (getLayoutId() != 0) {
            BaseAnalytics.trackScreenView(this, getString(getLayoutId()));
        }
        if (getSupportActionBar() != null) {
            showStateView(getDefaultMessage());
            setupMessageIcon(getMessageId(), getBadgeCount(), getMessagingQueueType(), this::onMessageIconClick);
        }
        // With no token stored at all, a non-Marker2 screen is routed to the fatal error handler.
        if (!(this instanceof Marker2) && !TokenManager.hasAnyToken()) {
            ErrorHandler.handleFatalError(this, new NotAuthorizedException());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading starts before the action bar is configured; shouldSkipAuth decides whether auth
        // is bypassed.
        getPaymentController().drainOrLoad(shouldSkipAuth());
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(hasParentActivity());
            actionBar.setTitle(StringIds.toolbar_title);
            actionBar.setHomeButtonEnabled(hasParentActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getPaymentController().stop();
    }

    /**
     * The argument is used both in the deeplink analytics string and as the URL that is opened
     * afterwards.
     */
    public void trackEvent(String loginEvent) {
        BaseAnalytics.trackScreen(AppUtils.getStringRes(StringIds.analytics_deeplink, loginEvent));
        BaseAnalytics.logScreenView(this, AppUtils.getStringRes(StringIds.analytics_deeplink, loginEvent));
        AppUtils.openUrl(this, loginEvent);
    }

    public void setBackgroundColor(int bgColor) {
        backgroundView.setBackgroundColor(AppUtils.getColor(bgColor));
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // A ResultFragment attaching closes this activity.
        if (fragment instanceof ResultFragment) {
            finish();
        }
    }

    protected void initBinding() {
        // setContentView through DataBindingUtil both inflates the layout and returns its binding;
        // rootView is the same root.
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        rootView = binding.getRoot();
    }
}
