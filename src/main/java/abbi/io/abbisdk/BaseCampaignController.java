/*
 * Base for the SDK's campaign controllers. Each instance holds a session slot, listens on the
 * local event bus from construction, and listens on the event dispatcher once registerListeners is
 * called. It passes control on by making another controller the session manager's state. It tracks
 * one alert dialog, which it shows again after a configuration change, and one border overlay,
 * which it replaces or removes on the main thread. Shared helpers tear down campaigns, add and
 * remove a loading fragment found by a fixed tag, and reset the session when the token expires.
 * Callers pair registerListeners with unregisterListeners, which also drops the bus registration
 * made in the constructor.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Description: Base class for Controllers
 */
public abstract class BaseCampaignController implements LocalEventBus.EventListener, EventDispatcher.Listener, OverlayListener {

    /**
     * Tag shared by addLoaderFragment and removeLoaderFragment, so removal finds the fragment that
     * the add placed.
     */
    private static String fragmentTag = "WALKME_FRAGMENT_LOADER";

    /**
     * Null-checked throughout; most helpers do nothing when it is null or has no state (see
     * isSessionValid).
     */
    protected ServiceSlot session;
    /**
     * The dialog kept for reshowing on a configuration change. It is set when a dialog is shown
     * and configured, and cleared on cancel or on any dismiss not caused by that reshow.
     */
    private AlertDialog dialog;
    /**
     * True only between the dismiss and the reshow in the configuration-change handler, so the
     * dismiss listener keeps the dialog reference instead of clearing it.
     */
    private boolean dismissing = false;
    /**
     * The border overlay that showOverlay added to the decor view; null once it is removed.
     */
    private View overlayView;

    public BaseCampaignController(ServiceSlot slot) {
        this.session = slot;
        // Only the bus registration happens here; dispatcher registration waits for
        // registerListeners, and unregisterListeners undoes both.
        LocalEventBus.getInstance().register(this,
                "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED",
                "walkme.sdk.BUS_KEY_PROMOTION_CHOSEN",
                "walkme.sdk.BUS_KEY_PROMOTION_ACTIVITY_GONE",
                "walkme.sdk.BUS_KEY_SIMULATE_ERROR_MESSAGE",
                "walkme.sdk.KEY_SHOUTOUT_STARTED",
                "walkme.sdk.BUS_KEY_RECAPTURE_SCREEN_CHOSEN",
                "walkme.sdk.BUS_KEY_SHOW_ELEMENT_CHOSEN",
                "BUS_KEY_TOKEN_EXPIRED",
                "walkme.sdk.BUS_KEY_SIMULATE_GOAL_REACHED_MESSAGE",
                "walkme.sdk.KEY_SEND_LOGS",
                "walkme.sdk.DATA_FETCHED",
                "walkme.sdk.KEY_SYNC_APP",
                "walkme.sdk.IS_APP_FOREGROUND",
                "BUS_KEY_TOKEN_EXPIRED_WITH_RE_LOGIN");
    }

    /**
     * Walks the view tree depth first. Every TextView found is forced to left-to-right text and
     * layout direction, and exactly white text is switched to black. Groups just recurse into
     * their children.
     */
    private void fixTextDirection(View view) {
        if (view instanceof TextView) {
            try {
                TextView messageText = (TextView) view;
                // Only exact opaque white is changed; any other colour, including near-white, is
                // left as is.
                if (messageText.getCurrentTextColor() == Color.WHITE) {
                    messageText.setTextColor(Color.BLACK);
                }

                messageText.setTextDirection(View.TEXT_DIRECTION_LTR);
                messageText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } catch (Throwable e) {
                Logger.error("" + e.getMessage());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                fixTextDirection(childView);
            }
        }
    }

    /**
     * Builds a two-button dialog on the current activity: Cancel just dismisses it, and Login
     * hands this session to a new LoginFlow controller. It goes through showDialog, so it gets the
     * same styling and tracking as other dialogs.
     */
    private void showLoginDialog(String title, String message) {

        try {
            Activity activity = AppInspector.getInstance().getActivity();

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    showController(new LoginFlow(session));
                }
            });
            showDialog(builder);

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Must be called after construction to get dispatcher callbacks; the constructor registers
     * only with the local event bus.
     */
    public void registerListeners() {
        EventDispatcher.getInstance().addListener(this);
    }

    /**
     * Removes the overlay after n milliseconds on the main thread; for example,
     * removeOverlayAfter(2000) leaves the border up for about two seconds. The field is read when
     * the task runs, so an overlay that replaced the first one in the meantime is the one removed.
     * If nothing is attached, the task does nothing.
     */
    protected void removeOverlayAfter(final int n) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (overlayView != null && overlayView.getParent() != null) {
                        ViewGroup containerView = (ViewGroup) overlayView.getParent();
                        containerView.removeView(overlayView);
                        // Clearing the field lets a later showOverlay or delayed removal see that
                        // nothing is attached.
                        overlayView = null;
                    }
                } catch (Exception e) {
                    Logger.error(e.toString());
                }
            }
        }, n);
    }

    /**
     * Switching controllers means setting the given controller as the session manager's state.
     * With a null session nothing happens, and failures are only logged.
     */
    protected void showController(BaseCampaignController flow) {
        try {
            if (session != null) {
                session.getManager().setState(flow);
            }
        } catch (Exception e) {
            Logger.error("" + e.getMessage());
        }
    }

    /**
     * The bubble state reaches the overlay manager only when the session exists and has state;
     * otherwise the call is silently dropped.
     */
    protected void sendEvent(BubbleState state) {
        if (session != null && isSessionValid()) {
            session.getState().setViewsConsumer(state);
        }
    }

    /**
     * Hands the session on to the next controller.
     */
    protected void sendEvent(BaseCampaignController next) {
        showController(next);
    }

    /**
     * Same effect as sendEvent with a controller; both only delegate to showController.
     */
    protected void switchController(BaseCampaignController next) {
        showController(next);
    }

    /**
     * Shows the builder's dialog with the default styling and no custom title.
     */
    protected void showDialog(AlertDialog.Builder builder) {
        showStyledDialog(builder, null, null);
    }

    /**
     * Black is the default title colour when none is given.
     */
    protected void showStyledDialog(android.app.AlertDialog.Builder builder, String title, String subTitle) {
        showStyledDialog(builder, title, subTitle, Color.BLACK);
    }

    /**
     * Shows one styled dialog at a time: any dialog already showing is dismissed first. It gives
     * the list left-to-right text with a divider, makes the dialog non-cancelable, colours the
     * buttons, and adds a custom title block when title is non-empty; a subtitle appears only
     * under a title. configureDialog runs after show to take over tracking.
     */
    protected void showStyledDialog(android.app.AlertDialog.Builder builder, String title,
                                    String subTitle, int color) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            final android.app.AlertDialog alertDialog = builder.create();
            ListView listView = alertDialog.getListView();
            if (listView != null) {

                try {
                    // fix RTL for list items
                    listView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    listView.setTextDirection(View.TEXT_DIRECTION_LTR);
                } catch (Throwable e) {
                    Logger.error("" + e.getMessage());
                }
                listView.setDivider(new ColorDrawable(Color.parseColor(UiDefaults.dividerColor)));
                // Divider height is in raw pixels, not dp.
                listView.setDividerHeight(2);
            }
            alertDialog.setCanceledOnTouchOutside(false);
            // Together with the line above, this means the dialog closes only through its buttons
            // or from code, never by touching outside or pressing back.
            alertDialog.setCancelable(false);
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    // Records the dialog once it is actually on screen; configureDialog also sets
                    // the same reference right after show.
                    dialog = alertDialog;
                    Button negButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                    if (negButton != null) {
                        negButton.setTextColor(Color.parseColor(UiDefaults.hintColor));
                    }


                    Button posButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (posButton != null) {
                        posButton.setTextColor(Color.parseColor(UiDefaults.primaryColor));
                    }

                }
            });

            // With an empty title the builder's own title, if any, is kept.
            if (!TextUtils.isEmpty(title)) {
                LinearLayout titleLayout = new LinearLayout(AppInspector.getInstance().getActivity());

                try {
                    titleLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    titleLayout.setTextDirection(View.TEXT_DIRECTION_LTR);

                } catch (Throwable e) {
                    Logger.error("" + e.getMessage());
                }

                // 5 dp of padding surrounds the title block; the text block inside gets a 10 dp
                // left margin and 5 dp on the other sides.
                int padding = ViewUtils.dpToPx(5);
                titleLayout.setPadding(padding, padding, padding, padding);
                titleLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout textLayout = new LinearLayout(AppInspector.getInstance().getActivity());
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                int textLayoutMargins = ViewUtils.dpToPx(5);
                textLayoutParams.setMargins(ViewUtils.dpToPx(10), textLayoutMargins, textLayoutMargins, textLayoutMargins);
                textLayout.setLayoutParams(textLayoutParams);
                textLayout.setOrientation(LinearLayout.VERTICAL);

                TextView titleText = new TextView(AppInspector.getInstance().getActivity());
                // The title is 20 sp, bold, in the given colour; the subtitle below it uses 18 sp
                // and the default text colour.
                titleText.setTextSize(20);
                titleText.setLineSpacing(1, 1);
                titleText.setText(title);
                titleText.setTypeface(null, Typeface.BOLD);
                titleText.setTextColor(color);
                textLayout.addView(titleText);

                if (!TextUtils.isEmpty(subTitle)) {
                    TextView subTitleText = new TextView(AppInspector.getInstance().getActivity());
                    subTitleText.setTextSize(18);
                    subTitleText.setLineSpacing(1, 1);
                    subTitleText.setText(subTitle);
                    textLayout.addView(subTitleText);
                }

                titleLayout.addView(textLayout);
                alertDialog.setCustomTitle(titleLayout);

            }

            // Must come before configureDialog, which reads the dialog's window and decor view.
            alertDialog.show();

            configureDialog(alertDialog);

        } catch (Exception e) {
            Logger.error("setDialogStyle " + e.getMessage());
        }
    }

    /**
     * Runs after a dialog is shown. It tags the decor view, schedules a text-direction pass 50 ms
     * later, and takes over tracking with listeners. Those listeners keep the reference through
     * the configuration-change reshow but drop it on any other dismiss or on cancel. Every
     * exception here is swallowed.
     */
    protected void configureDialog(final AlertDialog alertDialog) {
        try {
            // mark the dialog window as an SDK view
            alertDialog.getWindow().getDecorView().setTag("WALKME_VIEW");
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted with a delay rather than run at once, so the walk happens after the show call
            // has returned and the dialog layout is in place.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        View contentView = ViewUtils.findDialogLayout(alertDialog.getWindow().getDecorView());
                        if (contentView != null) {
                            fixTextDirection(contentView);

                        }
                    } catch (Exception e) {
                        Logger.error("" + e.getMessage());
                    }
                }
            }, 50L);


            dialog = alertDialog;
            // Replaces any dismiss listener already set on this dialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A dismiss from the configuration-change handler only resets the flag and
                    // keeps the reference for the reshow; any other dismiss forgets the dialog.
                    if (dismissing) {
                        dismissing = false;
                    } else {
                        dialog = null;
                    }
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Qualified with the outer this because the callback parameter shadows the
                    // field.
                    BaseCampaignController.this.dialog = null;
                }
            });
        } catch (Exception e) {
            // no big deal
        }
    }

    /**
     * Draws a danger-coloured border over the given rectangle on the current activity's decor
     * view, replacing any earlier overlay. All view work runs on the UI thread.
     */
    protected void showOverlay(final RectF position) {
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Read again inside the runnable, since the current activity may have
                        // changed after the task was posted.
                        Activity currentActivity = AppInspector.getInstance().getActivity();
                        if (currentActivity != null) {
                            ViewGroup decorView = (ViewGroup) currentActivity.getWindow().getDecorView();
                            if (overlayView != null && overlayView.getParent() != null) {
                                ViewGroup containerView = (ViewGroup) overlayView.getParent();
                                containerView.removeView(overlayView);
                                overlayView = null;
                            }
                            overlayView = ViewUtils.createBorderOverlay(position, Color.parseColor(UiDefaults.dangerColor), 10);
                            decorView.addView(overlayView);

                        }
                    } catch (Exception e) {
                        Logger.error(e.toString());
                    }

                }
            });
        }
    }

    @Override
    public void onScreenTouch(MotionEvent motionEvent) {

    }

    @Override
    public void onEvent(String name, Bundle data) {

        // Shows the tracked dialog again after a configuration change. The flag is set first so
        // the dismiss listener keeps the reference, and the finally block shows the dialog even if
        // dismiss threw.
        if ("walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED".equals(name)) {
            // hide the presented alert and show it again
            try {
                if (dialog != null) {
                    try {
                        dismissing = true;
                        dialog.dismiss();
                    } catch (Exception e) {
                        Logger.error("focus change on presented alert:  " + e);
                    } finally {
                        dialog.show();
                    }
                }
            } catch (Exception e) {
                Logger.error("something went wrong with configuration change " + e.getMessage());
            }
        }

        // When fresh data arrives while a non-action flow state is active, queued promotions and
        // running campaigns are dropped.
        if ("walkme.sdk.DATA_FETCHED".equals(name) && FlowManager.getInstance().hasActiveState() && !FlowManager.getInstance().isActionState()) {
            PromotionQueue promotionLoader = PromoManager.getInstance().getPromoList();
            if (promotionLoader != null) promotionLoader.clearAll();
            dismissAllCampaigns();
        }

        // On token expiry during an active flow, campaigns are torn down first, then the session
        // is reset and handed to the promotion controller.
        if ("BUS_KEY_TOKEN_EXPIRED".equals(name) && FlowManager.getInstance().hasActiveState()) {

            dismissAllCampaigns();

            handleTokenExpired();

        }

        // Same teardown as above, then a dialog offers to log in again through LoginFlow.
        if ("BUS_KEY_TOKEN_EXPIRED_WITH_RE_LOGIN".equals(name) && FlowManager.getInstance().hasActiveState()) {

            dismissAllCampaigns();
            handleTokenExpired();
            showLoginDialog("Token Expired", "Your login has expired. Please re-login in order to continue using Power Mode");
        }
    }

    @Override
    public void onStateChanged(boolean isIdle) {
        // Reattaches overlay views on every state change while the session and flow are both
        // active; isIdle is not consulted.
        if (session != null && isSessionValid() && FlowManager.getInstance().hasActiveState()) {
            session.getState().attachViews();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Call this when leaving the controller. It removes both registrations and detaches the bubble
     * and capture listeners from the overlay manager.
     */
    public void unregisterListeners() {
        EventDispatcher.getInstance().removeListener(this);
        LocalEventBus.getInstance().unregister(this);

        if (session != null && isSessionValid()) {
            // The casts pick which overloaded setter receives the null argument.
            session.getState().setBubbleListener((OverlayListener) null);
            session.getState().setCaptureListener((CaptureEventListener) null);
        }
    }

    /**
     * Applies a linked-promotions response. It loads the data into the session store, clears
     * queued promotions and the user's simulation values, removes the loader, stops campaigns and
     * switches to a new PowerModeController. A failure is logged and leaves the later steps
     * undone.
     */
    protected void handleLinkedPromotions(JSONObject data) {

        try {

            if (session != null && data != null) {
                session.getStore().loadFromResponse(data);
            }

            SdkApi.setFlag(1739);

            PromotionQueue promotionLoader = PromoManager.getInstance().getPromoList();
            if (promotionLoader != null) promotionLoader.clearAll();


            // Removes the three simulation entries from the user's global values, then clears the
            // simulated goal names.
            UserDataManager.getInstance().removeGlobalValue("WalkMeUser",
                    "POWER_MODE_SIMULATE_DEVICE_ID");
            UserDataManager.getInstance().removeGlobalValue("WalkMeUser",
                    "POWER_MODE_SIMULATE_PROMOTIONS");
            UserDataManager.getInstance().removeGlobalValue("WalkMeUser",
                    "POWER_MODE_SIMULATE_GOALS_IDS");
            UserDataManager.getInstance().clearSimulateGoalNames();

            removeLoaderFragment();

            dismissAllCampaigns();
            // show PM controller
            if (session != null) {
                showController(new PowerModeController(session));
            }

        } catch (Exception ex) {
            Logger.log("===ERR handleLinkedPromotions add linked promotion "
                    + ex.getLocalizedMessage(), PromoManager.class.getName(), Log.ERROR);
        }
    }

    @Override
    public void onCaptureChanged(boolean active) {
    }

    /**
     * Short-circuit order matters: hideSideViewIfShown, with its side effect, runs only when the
     * session has state, and its result decides readiness.
     */
    public boolean isReady() {
        return isSessionValid() && session != null && session.getState().hideSideViewIfShown();
    }

    /**
     * A session counts as valid only when it exists and hasState reports true.
     */
    protected boolean isSessionValid() {
        return (session != null && session.hasState());
    }

    protected OverlayManager getController() {
        return session != null ? session.getState() : null;
    }

    /**
     * Stops each campaign source in turn: the launcher, pending promotions, running promotions and
     * the pending walkthrough. It then broadcasts the destroy event on the bus. A failure at any
     * step logs and skips the steps after it.
     */
    protected void dismissAllCampaigns() {


        try {
            PromoManager.getInstance().clearLauncher();
            PromoManager.getInstance().clearPending();
            PromotionController.getInstance().stopAllPromotions();
            PromotionController.getInstance().clearPendingWalkthrough();
            LocalEventBus.getInstance().send("walkme.sdk.DESTROY_ALL_CAMPAIGNS", null);

        } catch (Exception e) {
            Logger.error("dismissAllActiveCampaigns " + e.getMessage());
        }
    }

    /**
     * Adds a LoadingFragment with fade animations over the activity's content container, under the
     * shared tag. Without an activity it does nothing.
     */
    protected void addLoaderFragment() {
        final android.app.Activity activity = AppInspector.getInstance().getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    boolean isActionBarActivity = SdkUtils.isActionBarActivity(activity);
                    // The container id depends on whether the activity is an action-bar activity.
                    int contentId = ViewUtils.getContainerId(activity, isActionBarActivity);
                    android.app.FragmentManager fragmentManager = activity.getFragmentManager();
                    LoadingFragment loader = new LoadingFragment();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out);

                    fragmentTransaction.add(contentId, loader, fragmentTag);

                    // Allowing state loss lets the add go through even after the activity has
                    // saved its state.
                    fragmentTransaction.commitAllowingStateLoss();

                } catch (Exception ex) {
                    Logger.error(" addLoaderFragment failed :  " + ex.getMessage());
                }
            }
        });

    }


    /**
     * Sends the exit event while the session still holds its state. It then clears the state and
     * the saved token and hands over to a new PowerModePromotion controller.
     */
    protected void handleTokenExpired() {

        if (session != null) {
            PowerModeEventSender.getInstance()
                    .sendPowerModeEvent("pm_exit", session, null);

            session.clearState();
            session.getStore().clearSavedToken();
            showController(new PowerModePromotion(session));
        }
    }

    /**
     * Removes the loading fragment found under the shared tag, with fades. With no activity or no
     * such fragment it does nothing, and failures are logged.
     */
    void removeLoaderFragment() {
        try {
            android.app.Activity activity = AppInspector.getInstance().getActivity();
            if (activity == null) return;

            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            android.app.Fragment f = fragmentManager.findFragmentByTag(fragmentTag);
            if (f != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in,
                        android.R.animator.fade_out);
                Logger.debug("remove fragment with tag  = ");

                fragmentTransaction.remove(f).commit();
            }

        } catch (Exception ex) {
            Logger.error(" removeLoaderFragment failed :  " + ex.getMessage());
        }
    }

    /**
     * Promotions are blocked while a partial overlay is shown.
     */
    protected boolean canShowPromotion() {
        return !ViewUtils.isPartialOverlay();
    }

}
