/*
 * Finds a stored element on the current activity, draws a highlight over it, and offers a menu to
 * go back, re-capture, refresh or stop. The constructor resolves the element's campaign data and
 * starts a retry loop on the main looper. Each attempt uses the asynchronous web lookup when the
 * description has web bounds and the direct view lookup otherwise. A match draws the overlay on
 * the decor view and sends a badge state; six misses send a different badge state and stop.
 * scheduleRetry, countdownRetry and cancelRetry share the retry fields, and showOverlay2 and
 * removeOverlay share the overlay fields.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ElementViewState extends BaseCampaignController {
    /**
     * The element being shown; refreshElement and the async lookup may replace it, or its web
     * bounds, while retries run.
     */
    private CampaignData elementInfo;
    private ViewGroup container;
    private RelativeLayout overlay;
    /**
     * True while an add of the overlay is posted but has not yet run, so a second call does not
     * post another add.
     */
    private boolean overlayPending = false;
    private Handler retryHandler;
    private Runnable retryTask;
    /**
     * Attempts left; scheduleRetry resets it to 6 and countdownRetry stops at 0.
     */
    private int retryCount;
    private ConfigHolder selectedEntry;

    /**
     * Looks the element up by id in the registry; when none is found, elementInfo stays null and
     * no retry is started. overlay is still null during construction, so the check always passes.
     */
    public ElementViewState(ServiceSlot slot, String elementId) {
        super(slot);
        this.selectedEntry = PromotionRegistry.getInstance().findSurveyById(elementId);
        if (this.selectedEntry != null) {
            this.elementInfo = selectedEntry.getConfig();
            if (this.overlay == null || this.overlay.getParent() == null) {
                this.scheduleRetry();
            }
        }
    }

    /**
     * A null targetCfg still starts the loop: each of the six attempts only counts down, and the
     * run ends with badge state (true, false).
     */
    public ElementViewState(ServiceSlot slot, CampaignData targetCfg) {
        super(slot);
        this.elementInfo = targetCfg;
        if (this.overlay == null || this.overlay.getParent() == null) {
            this.scheduleRetry();
        }
    }

    /**
     * Converts the view to a rectangle in window coordinates, with left and top from
     * getLocationInWindow and right and bottom adding width and height, then hands it to
     * showOverlay2. Example: a 100 by 40 view at (20, 300) gives (20, 300, 120, 340). Exceptions
     * are dropped.
     */
    private void fixTextDirection(View v) {
        try {
            RectF r = new RectF();
            final int[] location = new int[2];
            v.getLocationInWindow(location);
            r.set(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
            this.showOverlay2(r);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the dialog on the calling thread and posts only the display to the main looper.
     */
    private void showErrorDialog(final String title) {
        Activity activity = AppInspector.getInstance().getActivity();
        final AlertDialog.Builder _builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);

        _builder.setTitle(title);
        _builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showDialog(_builder);
            }
        });
    }

    /**
     * Builds a new full-screen overlay holding a HighlightOverlay cut around the target, rounded
     * to whole pixels and sized to the decor view. Returns quietly when there is no activity or
     * decor view, and swallows exceptions.
     */
    private void showOverlay2(RectF target) {
        try {
            final Activity activity = AppInspector.getInstance().getActivity();
            if (activity == null)
                return;
            this.container = (ViewGroup) ViewUtils.getDecorView(activity);
            if (this.container == null)
                return;
            this.overlay = new RelativeLayout(activity);
            this.overlay.setTag("WALKME_VIEW");
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.overlay.setLayoutParams(params);

            Rect mFrameRect;
            mFrameRect = new Rect();
            target.round(mFrameRect);
            final HighlightOverlay highlight = new HighlightOverlay(activity, mFrameRect, this.container.getWidth(), this.container.getHeight(), null, true);
            this.overlay.addView(highlight);

            // Clickable, so touches on the overlay do not reach the views underneath.
            this.overlay.setClickable(true);


            // The posted task reads the container and overlay fields when it runs, and clears
            // overlayPending only after the add.
            if (this.overlay.getParent() == null && !this.overlayPending) {
                this.overlayPending = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (container != null) {
                            container.addView(overlay);
                            highlight.show();
                            overlayPending = false;
                        }
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Synchronous lookup: a match needs a view that is also selected. On a match it draws the
     * overlay, posts badge state (false, false) and stops retries; otherwise it uses up one
     * attempt. An exception stops retries without sending any badge state.
     */
    private void locateElement() {
        try {
            if (this.elementInfo == null) {
                this.countdownRetry();
                return;
            }

            WidgetHolder res = ElementFinder.findElement(AppInspector.getInstance().getActivity(), this.elementInfo, false, true);
            if (res != null && res.getView() != null && res.isSelected()) {
                this.fixTextDirection(res.getView());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sendEvent(BubbleStateFactory.createBadgeState(false, false));
                    }
                });
                this.cancelRetry();
            } else {
                this.countdownRetry();
            }
        } catch (Exception ex) {
            Logger.error(ex.toString());
            this.cancelRetry();
        }
    }

    // used when the element has a web description
    private void locateElementAsync() {
        if (this.elementInfo == null) {
            this.countdownRetry();
            return;
        }

        // On a match it cancels retries first, then copies the fresh web bounds into the stored
        // description so later lookups and toJson use them, then highlights those bounds. A null
        // result, a missing description, an unselected match or an exception each use up one
        // attempt; this differs from locateElement, where an exception ends retries.
        ElementFinder.findElementAsync(this.elementInfo, false, new ElementFinder.ResultCallback() {
            @Override
            public void onResult(WidgetHolder result) {
                try {
                    if (result != null) {

                        final CampaignData matchedElement = result.getWidget();
                        if (matchedElement == null || matchedElement.getData() == null || !result.isSelected()) {
                            countdownRetry();
                        } else {
                            cancelRetry();

                            // setting latest web element data
                            final ElementBounds webElemDesc = matchedElement.getData().getWebElemDesc();

                            if (elementInfo!=null) {
                                ElementDescription elementData = elementInfo.getData();
                                if(elementData!=null){
                                    elementData.setWebElemDesc(webElemDesc);
                                }
                            }

                            if (webElemDesc != null) {
                                showOverlay2(webElemDesc.getBounds());
                            }

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    sendEvent(BubbleStateFactory.createBadgeState(false, false));
                                }
                            });
                        }
                    } else {
                        countdownRetry();
                    }
                } catch (Exception e) {
                    Logger.error(e.toString());
                    countdownRetry();
                }
            }
        });
    }

    private void showElementMenu() {
        try {
            try {
                JSONObject data = new JSONObject();
                data.put("action", "open_element_view_menu");

                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", this.session, data);
            } catch (Exception ex1) {
                Logger.error(ex1.getMessage());
            }

            Activity activity = AppInspector.getInstance().getActivity();
            final AlertDialog.Builder _builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);

            // Re-Capture appears only when the store can edit content, so item positions shift;
            // the click handler maps which to the option text through this same list rather than
            // switching on the index.
            final List<String> options = new ArrayList<>();
            options.add("Back to Items List");
            if (session.getStore().canEditContent()) {
                options.add("Re-Capture");
            }
            options.add("Refresh Element");
            options.add("Stop Element View");

            _builder.setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Every choice removes the current overlay first, and retries are
                        // cancelled after the chosen action runs.
                        removeOverlay();

                        String option = options.get(which);
                        switch (option) {
                            case "Back to Items List":
                                Logger.debug("showElementDialog - Back to Items List");
                                showItemsList();
                                break;
                            case "Re-Capture":
                                if (elementInfo != null) {
                                    // Passes the element id and true to the capture controller;
                                    // does nothing when no element is loaded.
                                    showController(new ElementCaptureController(session, elementInfo.getId(), true));
                                }
                                break;
                            case "Refresh Element":
                                try {
                                    JSONObject data = new JSONObject();
                                    data.put("action", "refresh_element");

                                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
                                } catch (Exception ex1) {
                                    Logger.error(ex1.getMessage());
                                }

                                // Sends the same badge state that registerListeners sends, then
                                // reloads; the retry loop restarts only if the reload finds the
                                // element again.
                                sendEvent(BubbleStateFactory.createBadgeState(false, true));
                                refreshElement();
                                break;
                            case "Stop Element View":
                                try {
                                    JSONObject data = new JSONObject();
                                    data.put("action", "stop_element_view");

                                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
                                } catch (Exception ex1) {
                                    Logger.error(ex1.getMessage());
                                }

                                removeOverlay();
                                showController(new PowerModeController(session));
                                break;
                        }
                        cancelRetry();
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                }
            });

            _builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            showStyledDialog(_builder, "Element", this.elementInfo != null ? this.elementInfo.getName() : "");
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Fetches the account's mobile and web campaigns with the session's token and switches to the
     * capture screen list on success.
     */
    private void showItemsList() {
        if (this.session == null)
            return;

        new PromotionService().getSegmentations(this.session.getStore().getAccountId(), this.session.getStore().getAccessToken(), new PromotionService.SegmentationCallback() {
            @Override
            public void onSuccess(final List<CampaignData> mobileCampaigns, List<ScriptEntry> webCampaigns) {
                showController(new CaptureScreenPresenter(session, mobileCampaigns, webCampaigns));
            }

            @Override
            public void onError(Error error) {
                // The error message is parsed as a status number. A 403 shows nothing, while any
                // other number, a null error or a null message shows the dialog.
                if (error == null || error.getMessage() == null || Integer.parseInt(error.getMessage()) != 403) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showErrorDialog("Failed to get elements and screens list");
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the handler, task and count on each call, so a restart begins a fresh run of up to
     * six attempts 500 ms apart, the first one 500 ms from now.
     */
    private synchronized void scheduleRetry() {
        this.retryHandler = new Handler(Looper.getMainLooper());
        this.retryCount = 6;
        this.retryTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (elementInfo != null && elementInfo.getData() != null && elementInfo.getData().hasWebElemDesc()) {
                        locateElementAsync();
                    } else {
                        locateElement();
                    }
                } catch (Exception ex) {
                    Logger.error(ex.toString());
                }
            }
        };
        this.retryHandler.postDelayed(this.retryTask, 500);
    }

    /**
     * Clearing retryTask turns a repeated cancel into a no-op.
     */
    private void cancelRetry() {
        if (this.retryTask == null)
            return;

        if (this.retryHandler != null)
            this.retryHandler.removeCallbacks(this.retryTask);
        this.retryTask = null;
    }

    /**
     * Worked count: scheduleRetry sets 6, and failures leave 5, 4, 3, 2, 1, each reposting the
     * same task. The sixth failure reaches 0, posts badge state (true, false) and cancels, so one
     * run is at most six lookups over about three seconds.
     */
    private void countdownRetry() {
        this.retryCount--;

        if (this.retryCount == 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    sendEvent(BubbleStateFactory.createBadgeState(true, false));
                }
            });

            this.cancelRetry();
        } else {
            if (this.retryHandler != null)
                this.retryHandler.postDelayed(this.retryTask, 500);
        }
    }

    /**
     * Reloads all campaigns into the registry, then finds this element again by id. A hit replaces
     * elementInfo and restarts the retry loop with a fresh count. A miss, or any error other than
     * 403, shows the no-longer-available dialog.
     */
    private void refreshElement() {
        if (this.session == null)
            return;

        new PromotionService().getSegmentations(this.session.getStore().getAccountId(), this.session.getStore().getAccessToken(), new PromotionService.SegmentationCallback() {
            @Override
            public void onSuccess(final List<CampaignData> mobileCampaigns, List<ScriptEntry> webCampaigns) {
                List<ConfigHolder> campaigns = ScreenItem.fromWrappers(mobileCampaigns);

                PromotionRegistry.getInstance().setSurveys(campaigns);
                if (elementInfo!=null) {
                    selectedEntry = PromotionRegistry.getInstance().findSurveyById(elementInfo.getId());
                }

                if (selectedEntry != null) {
                    elementInfo = selectedEntry.getConfig();
                    scheduleRetry();
                } else {
                    showErrorDialog("Element no longer available");
                }
            }

            @Override
            public void onError(Error error) {
                if (error == null || error.getMessage() == null || Integer.parseInt(error.getMessage()) != 403) {
                    showErrorDialog("Element no longer available");
                }
            }
        });
    }

    /**
     * Removes only the overlay the field currently points to, and only when it is attached.
     */
    private void removeOverlay() {
        if (this.container != null && this.overlay != null && this.overlay.getParent() != null) {
            this.container.removeView(this.overlay);
        }
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // Only when a controller is present does it take over the bubble listener and send badge
        // state (false, true).
        if (this.getController() != null) {
            this.session.getState().setBubbleListener(this);
            this.sendEvent(BubbleStateFactory.createBadgeState(false, true));
        }
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The menu opens on start while the retry loop started by the constructor keeps running
        // behind it.
        this.showElementMenu();
    }
}
