/*
 * Interface that screens implement to bind a BaseViewModel and turn its LiveData into UI: loading
 * states open or close dialogs through one shared DialogHelper, errors are sorted by type into
 * fatal handling, migration, snackbars or result fragments, and outcomes show their message.
 * Behaviour lives in default methods, many of which reach the host activity through
 * getHostActivity and skip their work when it is null. It also bundles null-tolerant view helpers,
 * messaging launchers and a reflective search for generic type arguments. None of the view-model
 * handlers run until bindViewModel is called.
 */
package au.com.velnelor.express.general.ui;

import app.logging.CollectionUtils;
import app.request.ApiResponse;
import app.session.AppSession;
import app.session.AttrIds;
import app.session.Defaults;
import app.session.DrawableIds2;
import app.session.Layouts;
import app.session.StringIds;
import app.session.StyleIds;
import app.session.ViewIds;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.common.auth.NotAuthorizedException;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.messaging.Mode;
import au.com.velnelor.express.common.messaging.MessagingLauncher;
import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.common.messaging.model.MessagingSegment;
import au.com.velnelor.express.common.retrofit.MigrationException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.general.util.SnackbarHelper;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;

@SuppressLint("NewApi")
public interface DataView<Data> extends ViewFinder, LifecycleOwner {
    enum Arg {FIRST, SECOND, THIRD, FOURTH}

    default int getMessageId() {
        return StringIds.defaultTopic;
    }

    /**
     * Besides being the state-view text for updateMessageBadge, this gates dialogs: showDialog and
     * showLoadingMessage do nothing unless an implementer returns something other than
     * StringIds.defaultMessage.
     */
    default int getDefaultMessage() {
        return StringIds.defaultMessage;
    }

    default MessagingQueueType getMessagingQueueType() {
        return null;
    }

    default MessagingSegment getMessagingSegment() {
        return null;
    }

    /**
     * Fields in an interface are static and final, so this one DialogHelper is shared by every
     * DataView in the process; its host field records which activity owns the open dialog.
     */
    DialogHelper dialogHelper = new DialogHelper();
    String getScreenName3();

    /**
     * The four ids are passed as the enter, exit, pop-enter and pop-exit animations.
     */
    default void applyTransitions(FragmentTransaction transaction) {
        transaction.setCustomAnimations(AttrIds.elevation, AttrIds.contentPadding, AttrIds.roundedCorners,
                AttrIds.iconTint);
    }

    default int getBadgeCount() {
        return 0;
    }

    default Mode getMessagingMode() {
        return Mode.AUTH;
    }

    /**
     * A BaseDataFragment answers with its host activity; any other implementer is cast and
     * returned itself, so it is expected to be a BaseViewActivity.
     */
    default <T extends BaseViewActivity> T getHostActivity() {
        return this instanceof BaseDataFragment ? (T) ((BaseDataFragment) this).getHostActivity() : (T) this;
    }

    default void handleUnknownError(Throwable error) {
        getScreenName3();
        showFailureResource(StringIds.errorHeading, StringIds.errorMessage);
    }

    default void refresh() {
        BaseViewActivity host = getHostActivity();
        if (host != null) host.refresh();
    }

    /**
     * Inline mode shows a result fragment in the screen; the default is a snackbar that also
     * carries an analytics label built from the content.
     */
    default void showMessage(Result.ResultType type, int title, String content) {
        if (usesInlineMessages()) {
            showResultFragment(type, title, content);

        } else {
            new SnackbarHelper.Builder(getRootView(), title, content)
                    .setEventLabel(StringIds.analyticsCategory, content).show();
        }
    }

    View getRootView();

    default void showSnackbar(int title, int message) {
        new SnackbarHelper.Builder(getRootView(), title, message).show();
    }

    default void showSnackbarWithAction(int image, int title, int message) {
        new SnackbarHelper.Builder(getRootView(), title, message)
                .setImage(image).show();
    }

    /**
     * Posts to the main handler, so the traversal order is applied on a later main-thread turn
     * rather than during this call.
     */
    default void scheduleTraversalOrder(int menuItemId) {
        AppSession.getMainHandler().post(() -> applyTraversalOrder(menuItemId));
    }

    default boolean usesInlineMessages() {
        return false;
    }

    /**
     * Formats content with args here, so showResultFragment receives finished text and no args.
     */
    default void showFormattedResult(Result.ResultType type, int title, int content, Object... args) {
        showResultFragment(type, title, AppUtils.getStringRes(content, args));
    }

    default void showMessageIcon() {
        BaseViewActivity host = getHostActivity();
        if (host != null) {
            host.setupMessageIcon(getMessageId(), getBadgeCount(), getMessagingQueueType(), this::onMessageIconClick);
        }
    }

    default void onMessageIconClick(View v) {}

    default void updateMessageBadge() {
        BaseViewActivity host = getHostActivity();
        if (host != null) host.showStateView(getDefaultMessage());
    }

    /**
     * Keeps at most one progress dialog and one alert dialog, plus the activity that opened the
     * latest one. dialogStyle picks the kind: 0 means a progress dialog, and any other value is
     * inflated as a layout inside the alert.
     */
    class DialogHelper {
        private BaseViewActivity host;
        private ProgressDialog progressDialog;
        private AlertDialog alertDialog;
        private int dialogStyle;

        /**
         * The flag passed in is the caller's disableBackKey: when it is true, the back key
         * dismisses the alert and forwards to the activity's onBackPressed. Returning false leaves
         * the dialog's own key handling in place.
         */
        private boolean onAlertKey(boolean cancellable, BaseViewActivity host,
                DialogInterface dialog, int keyCode, KeyEvent event) {

            if (cancellable && keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAlert(host);
                host.onBackPressed();
            }

            return false;
        }

        private boolean onProgressKey(boolean cancellable, BaseViewActivity host,
                DialogInterface dialog, int keyCode, KeyEvent event) {

            if (cancellable && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss(host);
                host.onBackPressed();
            }

            return false;
        }

        void dismiss(BaseViewActivity host) {
            if (dialogStyle == 0) dismissProgress(host);
            else dismissAlert(host);
        }

        /**
         * Does nothing unless forHost is the activity that showed the dialog, so one activity
         * cannot close another's dialog; clearing host lets the next show build a new one.
         */
        void dismissAlert(BaseViewActivity forHost) {
            if (alertDialog != null && host == forHost) {
                alertDialog.dismiss();
                alertDialog = null;
                host = null;
            }
        }

        void dismissProgress(BaseViewActivity forHost) {
            if (progressDialog != null && host == forHost) {
                progressDialog.dismiss();
                progressDialog = null;
                host = null;
            }
        }

        void setDialogStyle(int dialogStyle) {
            this.dialogStyle = dialogStyle;
        }

        void show(BaseViewActivity host, boolean disableBackKey, boolean opaqueView, int resourceId, Object... args) {
            if (dialogStyle == 0) showProgress(host, disableBackKey, resourceId, args);
            else showAlert(host, disableBackKey, opaqueView, resourceId, args);
        }

        /**
         * Builds a new alert only when none exists or it belongs to another activity, first
         * dismissing the old one if its activity is still alive. A reused alert keeps the message
         * set when it was built; only its key listener is replaced.
         */
        void showAlert(BaseViewActivity host, boolean disableBackKey, boolean opaqueView, int resourceId, Object... args) {
            if (alertDialog == null || this.host != host) {
                if (alertDialog != null && this.host != null && !this.host.isDestroyed()) alertDialog.dismiss();
                this.host = host;

                LayoutInflater inflater = LayoutInflater.from(host);
                View alertView = inflater.inflate(Layouts.dialogFrame, null);
                // dialogStyle is a layout id here; its own message view is used when present, else
                // the frame's.
                View customView = inflater.inflate(dialogStyle, null);

                TextView messageView = customView.findViewById(ViewIds.message);
                if (messageView == null) messageView = alertView.findViewById(ViewIds.message);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(AppUtils.getStringRes(resourceId, args));

                ((FrameLayout) alertView.findViewById(ViewIds.content)).addView(customView);

                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setView(alertView);
                alertDialog = builder.create();

                // With opaqueView true the window background is made transparent.
                if (opaqueView && alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                // Not cancelable, so outside touches and back do not close it on their own; back
                // is handled only through onAlertKey.
                alertDialog.setCancelable(false);
            }

            alertDialog.setOnKeyListener((dialog, keyCode, event) -> onAlertKey(disableBackKey, host,
                    dialog, keyCode, event));

            if (!alertDialog.isShowing()) alertDialog.show();
        }

        /**
         * Unlike the alert, the progress message is set on every call, so showing again for the
         * same activity updates the text in place.
         */
        void showProgress(BaseViewActivity host, boolean disableBackKey, int resourceId, Object... args) {
            if (progressDialog == null || this.host != host) {
                if (progressDialog != null && this.host != null && !this.host.isDestroyed()) progressDialog.dismiss();
                this.host = host;
                progressDialog = new ProgressDialog(host, StyleIds.progressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
            }

            progressDialog.setMessage(AppUtils.getStringRes(resourceId, args));

            progressDialog.setOnKeyListener((dialog, keyCode, event) -> onProgressKey(disableBackKey,
                    host, dialog, keyCode, event));

            if (!progressDialog.isShowing()) progressDialog.show();
        }
    }

    /**
     * These view helpers look each id up with findViewByIdOrNull and skip ids that are not found;
     * the text helpers cast the found view to TextView.
     */
    default void showViews(View parent, int... ids) {
        for (int id : ids) {
            View v = findViewByIdOrNull(parent, id);
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }

    default void setTextOf(View parent, int id, String value) {
        TextView v = (TextView) findViewByIdOrNull(parent, id);
        if (v != null) v.setText(value);
    }

    default void setTextResOf(View parent, int id, int value) {
        TextView v = (TextView) findViewByIdOrNull(parent, id);
        if (v != null) v.setText(value);
    }

    default void hideViews(View parent, int... ids) {
        for (int id : ids) {
            View v = findViewByIdOrNull(parent, id);
            if (v != null) v.setVisibility(View.GONE);
        }
    }

    default void setContentDescriptionOf(View parentView, int travId, String label) {
        TextView labelView = (TextView) findViewByIdOrNull(parentView, travId);
        if (labelView != null) labelView.setContentDescription(label);
    }

    default void swapViews(View parentView, int oldView, int newView) {
        View oldV = findViewByIdOrNull(parentView, oldView);
        if (oldV != null) oldV.setVisibility(View.GONE);

        View newV = findViewByIdOrNull(parentView, newView);
        if (newV != null) newV.setVisibility(View.VISIBLE);
    }

    BaseViewModel<Data> getPaymentController();

    default void showFragment(ResultFragment fragment) {
        BaseViewActivity host = getHostActivity();
        if (host != null) host.showFragment(fragment);
    }

    /**
     * Observes six LiveData with this as lifecycle owner: errors, refreshing, data, outcome,
     * result messages and loading states, each to its handler. Observing data also makes
     * data.hasActiveObservers true while started, which lets BaseViewModel.isReady deliver results
     * at once instead of queueing them.
     */
    default void bindViewModel(BaseViewModel<Data> viewModel) {
        viewModel.errors.observe(this, this::onError);
        viewModel.refreshing.observe(this, this::onLoadingChanged);
        viewModel.data.observe(this, this::showData);
        viewModel.outcome.observe(this, this::onOutcome);
        viewModel.resultMessage.observe(this, this::showResult);
        viewModel.loadingState.observe(this, state -> handleState(state));
    }

    /**
     * Checks run in order and the first match wins: fatal auth errors, migration, in-flight
     * errors, network I/O, then anything else, which is logged and shown as a generic failure.
     */
    default void onError(Throwable error) {
        if (error instanceof NotAuthorizedException) {
            ErrorHandler.handleFatalError(getHostActivity(), error);
        } else if (error instanceof MigrationException) {
            ErrorHandler.openMigrationApp(getHostActivity());
        } else if (ErrorHandler.isInFlightError(error)) {
            onException(error);
        } else if (ErrorHandler.isNetworkIoError(error)) {
            // isNetworkIoError must accept only IOException instances, or this cast throws.
            handleNetworkIoError((IOException) error);
        } else {
            ErrorHandler.logRestError(error);
            handleUnknownError(error);
        }
    }

    /**
     * A response with a message shows it in a snackbar with an alert icon and logs it as an
     * analytics event; without one, its error goes through onError.
     */
    default void onOutcome(ApiResponse<? extends Serializable> apiResponse) {
        String message = apiResponse.getMessage();
        if (message != null) {
            String content = AppUtils.getStringRes(StringIds.errorDetailFormat, message);
            new SnackbarHelper.Builder(getRootView(), StringIds.errorDetailHeading, content)
                    .setImage(DrawableIds2.alertIcon).setDuration(-2).show();
            BaseAnalytics.logEventWithLabel(StringIds.analyticsCategory, StringIds.analyticsAction, content);
        } else {
            onError(apiResponse.getError());
        }
    }

    default void showData(Data data) {}

    default void onLoadingChanged(boolean state) {}

    /**
     * The primary button is hidden when the host activity reports isLoadingBlocked; with no host
     * it stays.
     */
    default void showResultFragment(Result.ResultType resultType, int title, String content, Object... args) {
        DataView host = getHostActivity();

        ResultFragment.Builder builder = new ResultFragment.Builder<>(resultType, title)
                .withContent(content, args)
                .withMessagingTopic(getMessageId())
                .withMessagingQueueType(getMessagingQueueType())
                .withHidePrimaryButton(host != null && host.isLoadingBlocked());

        showFragment(builder.build2());
    }

    default void showResult(Result result) {
        DataView host = getHostActivity();
        showFragment(new ResultFragment.Builder<>(result.getType(), result.getHeading())
                .withContent(result.getContent())
                .withHidePrimaryButton(host != null && host.isLoadingBlocked()).build2());
    }

    int getLayoutId();

    /**
     * The four send methods differ only in inputs: this one uses the view's topic and queue type,
     * sendMessage adds metadata, sendMessageType takes an explicit queue type, and
     * sendStatusMessage sets only the status topic and mode. Each does nothing without a host
     * activity.
     */
    default void sendDefaultMessage() {
        BaseViewActivity host = getHostActivity();
        if (host != null) {
            new MessagingLauncher.Builder(host)
                    .setTopic(getMessageId())
                    .setQueueType(getMessagingQueueType())
                    .setSegment(getMessagingSegment())
                    .setVelnelorOne(isMessagingEnabled())
                    .setMode(getMessagingMode()).build().launch();
        }
    }

    default void sendMessage(int topic, Map<String, String> metadata) {
        BaseViewActivity host = getHostActivity();
        if (host != null) {
            new MessagingLauncher.Builder(host).setTopic(topic).setMetadata(metadata)
                    .setQueueType(getMessagingQueueType())
                    .setSegment(getMessagingSegment())
                    .setVelnelorOne(isMessagingEnabled())
                    .setMode(getMessagingMode()).build().launch();
        }
    }

    default void sendMessageType(int topic, MessagingQueueType queueType) {
        BaseViewActivity host = getHostActivity();
        if (host != null) {
            new MessagingLauncher.Builder(host).setTopic(topic).setQueueType(queueType)
                    .setSegment(getMessagingSegment())
                    .setVelnelorOne(isMessagingEnabled())
                    .setMode(getMessagingMode()).build().launch();
        }
    }

    default void sendStatusMessage() {
        BaseViewActivity host = getHostActivity();
        if (host != null) {
            new MessagingLauncher.Builder(host)
                    .setTopic(StringIds.statusTopic)
                    .setMode(getMessagingMode()).build().launch();
        }
    }

    /**
     * This interface's hideLoading returns a status-bar colour, not a loading switch; it and
     * getProgressTheme are passed to the host.
     */
    default void showProgress() {
        BaseViewActivity host = getHostActivity();
        if (host != null) {
            host.applyStatusBarColor(hideLoading(), getProgressTheme());
        }
    }

    default int hideLoading() {
        return Defaults.statusBarColor;
    }

    default int getProgressTheme() {
        return Defaults.progressTheme;
    }

    /**
     * The return value becomes the shared DialogHelper's style in getDialogHelper: 0, the default,
     * selects progress dialogs; a layout id selects alerts built from it.
     */
    default int stop() {
        return 0;
    }

    /**
     * True for Marker2 or UiMarker implementers, when no one is logged in, or when payment is
     * enabled.
     */
    default boolean shouldSkipAuth() {
        return this instanceof au.com.velnelor.express.general.ui.Marker2 || this instanceof UiMarker
                || !MyAccountAuth.isLoggedIn() || MyAccountAuth.isPaymentEnabled();
    }

    /**
     * Info messages always pass true as disableBackKey.
     */
    default void showInfo(int info, Object... args) {
        showLoadingMessage(true, info, args);
    }

    default void showDialog(boolean disableBackKey, Boolean opaque, int resourceId, Object... args) {
        if (getDefaultMessage() != StringIds.defaultMessage) {
            getDialogHelper().show(getHostActivity(), disableBackKey, opaque, resourceId, args);
        }
    }

    default void dismissDialogs() {
        getDialogHelper().dismiss(getHostActivity());
    }

    /**
     * Resets the shared helper's style from this view's stop on each call, so the style follows
     * whichever view asked last.
     */
    default DialogHelper getDialogHelper() {
        dialogHelper.setDialogStyle(stop());
        return dialogHelper;
    }

    /**
     * Repeats showDialog's gate and always passes opaque as false.
     */
    default void showLoadingMessage(boolean disableBackKey, int resourceId, Object... args) {
        if (getDefaultMessage() != StringIds.defaultMessage) {
            showDialog(disableBackKey, Boolean.FALSE, resourceId, args);
        }
    }

    default void showFailureResource(int heading, int content) {
        showResourceMessage(Result.ResultType.FAILURE, heading, content);
    }

    default void showWarningResource(int heading, int content) {
        showResourceMessage(Result.ResultType.WARNING, heading, content);
    }

    default void showFailure(int heading, String content) {
        showMessage(Result.ResultType.FAILURE, heading, content);
    }

    default void showWarning(int heading, String content) {
        showMessage(Result.ResultType.WARNING, heading, content);
    }

    /**
     * Only a SocketTimeoutException gets the timeout message; connect, unknown-host, no-route and
     * any other I/O failure fall through to the generic network message from the config provider.
     */
    default void handleNetworkIoError(IOException ioException) {
        boolean showGenericMessage = true;

        if (ioException instanceof ConnectException || ioException instanceof UnknownHostException) {
            // connection failures fall through to the generic message

        } else if (ioException instanceof SocketTimeoutException) {
            showFailureResource(StringIds.networkErrorHeading, StringIds.timeoutMessage);
            showGenericMessage = false;

        } else if (ioException instanceof NoRouteToHostException) {

        }

        if (showGenericMessage) showFailure(StringIds.networkErrorHeading, AppSession.getConfigProvider().getNetworkErrorMessage());
        getScreenName3();
    }

    default void showResourceMessage(Result.ResultType type, int heading, int resId) {
        showMessage(type, heading, AppUtils.getStringRes(resId));
    }

    default void onException(Throwable error) {}

    default <T extends ViewDataBinding> T findBinding(int id) {
        DataView view = getHostActivity();
        return (view != null) ? (T) view.findBinding(id) : null;
    }

    default boolean isMessagingEnabled() {
        return false;
    }

    default boolean isLoadingBlocked() {
        return false;
    }

    /**
     * Walks from this class up through its superclasses. At each class whose direct generic
     * superclass is parameterized, returns the first type argument that is a plain Class
     * assignable to argType; type variables and parameterized arguments never match. Example: for
     * a class declared extends Base<String, Integer> and argType Number, String fails and
     * Integer.class is returned. Returns null at the top of the hierarchy; implemented interfaces
     * are not searched.
     */
    default Type findTypeArgument(Class argType) {
        Class currentClass = getClass();

        while (true) {
            if (currentClass != null && !(currentClass.getGenericSuperclass() instanceof ParameterizedType)) {
                currentClass = currentClass.getSuperclass();
                continue;
            }

            if (currentClass != null) {
                Type genericSuperclass = currentClass.getGenericSuperclass();

                Type result = CollectionUtils.findFirst(
                        Arrays.asList(((ParameterizedType) genericSuperclass).getActualTypeArguments()),
                        arg -> isClassOf(argType, arg));
                if (result != null) return result;
            }

            if (currentClass == null) return null;

            currentClass = currentClass.getSuperclass();
            if (currentClass == null) break;
        }

        return null;
    }

    /**
     * A null state counts as not loading and dismisses dialogs. A loading state shows its text id
     * if it has one, else a message chosen from its call.
     */
    private void handleState(Loading pair) {
        if (pair != null && pair.isLoading()) {
            Integer id = pair.getId();

            if (id != null) showInfo(id);
            else showRequestMessage(pair.getCall());

        } else {
            dismissDialogs();
        }
    }

    /**
     * Back-key handling is enabled for GET requests or when the cancellable header parses as true,
     * case-insensitive, with a missing header counting as false. Example: a POST with no header
     * gets the blocking message and back is not handled; a GET gets the cancellable message.
     */
    default void showRequestMessage(Call<?> call) {
        boolean disableBackButton = GET.class.getSimpleName().equals(call.request().method()) ||
                Boolean.parseBoolean(call.request().header("cancellable"));

        showLoadingMessage(disableBackButton, disableBackButton ? StringIds.cancellableLoadingMessage : StringIds.blockingLoadingMessage);
    }

    /**
     * Looks the menu item up on the host activity and sets it to follow the traversal anchor in
     * accessibility order; a missing item is skipped.
     */
    private void applyTraversalOrder(int menuItemId) {
        TextView view = (ActionMenuItemView) getHostActivity().findViewById(menuItemId);
        if (view != null) {
            view.setAccessibilityTraversalAfter(ViewIds.traversalAnchor);
        }
    }

    private static boolean isClassOf(Class argType, Type arg) {
        return arg instanceof Class && argType.isAssignableFrom((Class) arg);
    }
}
