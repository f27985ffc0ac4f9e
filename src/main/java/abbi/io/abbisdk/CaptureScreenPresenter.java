/*
 * Builds the lists shown on the captured-items screen, then reacts to the choices made there. The
 * constructor flags each screen that matches the one now showing and stores the screen list in
 * PromotionRegistry. It then turns the campaigns into ConfigHolder rows and checks each one
 * against the visible screen, looking up its on-screen widget, sometimes asynchronously. When the
 * last row is sorted, it stores the grouped list and starts WMPromotionsActivity. A shared
 * pendingCount, set to the row count before processing starts, tells whichever call handles the
 * last row to publish. Later bus events from that activity move the session to an element view, a
 * recapture editor or back to power mode.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class CaptureScreenPresenter extends BaseCampaignController {

    /**
     * Rows still to be sorted. captureElements sets it, each path through processElement or its
     * async callback decrements it once, and the call that brings it to zero publishes the lists.
     */
    private int pendingCount = 0;
    public CaptureScreenPresenter(ServiceSlot session, List<CampaignData> campaigns, List<ScriptEntry> screens){
        super(session);
        // One try covers both halves, so an exception while building the screen list is logged and
        // the campaign rows are then never processed or published.
        try{

            List<ScreenItem> screenItems = ScreenItem.fromScreens(screens);
            applyElementFilters(screenItems);

            List<ConfigHolder> configs = ScreenItem.fromWrappers(campaigns);
            captureElements(configs);


        }catch(Exception e){
            Logger.error(e.getMessage());
        }
    }

    // Sorts an element into the current-screen or other-screen list; publishes once all elements are processed
    private synchronized void processElement(ConfigHolder configHolder, final List<ConfigHolder> revelloElements, final List<ConfigHolder> knownElements, final List<ConfigHolder> elements){
        try{

            CampaignData configData = configHolder.getConfig();

            // A row counts as current-screen only when it has config data whose screen is the one
            // AnalyticsTracker reports as shown; rows without data fall through to the
            // other-screen list.
            if(configData != null && configData.getData() != null && AnalyticsTracker.getInstance().isInScreen(configData.getData().getScreen())){

                if(configData.getData() != null && configData.getData().hasWebElemDesc()){

                    // Web-described elements are looked up asynchronously, so the decrement and
                    // possible publish for this row happen in the callback, possibly after
                    // captureElements has returned.
                    ElementFinder.findElementAsync(configData, false, new ElementFinder.ResultCallback() {
                        @Override
                        public void onResult(WidgetHolder widgetHolder) {

                            // The row goes to the current-screen list whether or not a widget was
                            // found; a found widget only decides the selected flag.
                            if(widgetHolder != null){

                                if(widgetHolder.isSelected()){
                                    configHolder.setSelected(true);
                                }


                                pendingCount -= 1;
                                revelloElements.add(configHolder);

                                if(pendingCount == 0){
                                    publishElementLists(elements, revelloElements,knownElements);
                                }

                            }else{
                                pendingCount -= 1;
                                revelloElements.add(configHolder);

                                if(pendingCount == 0){
                                    publishElementLists(elements, revelloElements,knownElements);
                                }

                            }


                        }
                    });

                }else{
                    // Native elements are looked up synchronously in the current activity. As in
                    // the async branch, a missing widget still leaves the row in the
                    // current-screen list, just unselected.
                    if(configHolder.getConfig() != null){
                        WidgetHolder element = ElementFinder.findElement(AppInspector.getInstance().getActivity(), configHolder.getConfig(),false, true);
                        if(element != null  && element.isSelected()){
                            configHolder.setSelected(true);
                        }
                    }

                    pendingCount -= 1;
                    revelloElements.add(configHolder);

                    if(pendingCount == 0){
                        publishElementLists(elements, revelloElements,knownElements);
                    }
                }


            }else{
                // Rows for other screens need no lookup and are counted off at once.
                pendingCount -= 1;
                knownElements.add(configHolder);
                if(pendingCount == 0){
                    publishElementLists(elements, revelloElements,knownElements);
                }
            }

        }catch(Exception e){
            Logger.error(e.getMessage());
        }
    }

    /**
     * Flags each screen whose type names the screen now showing. For example, items of types Home
     * and Cart with Home showing leave only Home selected. It then hands the whole list, selected
     * or not, to PromotionRegistry; a null list stores nothing.
     */
    private void applyElementFilters(List<ScreenItem> screenItems){

        if(screenItems != null){
            for(int i=0;i<screenItems.size();i++){

                String screenName  = screenItems.get(i).getType();
                if(AnalyticsTracker.getInstance().isInScreen(screenName)){
                    screenItems.get(i).setSelected(true);
                }
            }

            PromotionRegistry.getInstance().setQuestions(screenItems);
        }
    }

    /**
     * Rebuilds the caller's list in place: it is cleared and refilled as header, current-screen
     * rows, header, other-screen rows. With two matching rows and one other row it ends with five
     * entries. Both headers are ConfigHolders with no config and share id -1.
     */
    private void publishElementLists(final List<ConfigHolder> inScreenElements, final List<ConfigHolder> revelloElements, final List<ConfigHolder> knownElements){

        ConfigHolder currentScreen = new ConfigHolder(null);
        inScreenElements.clear();
        currentScreen.setId("-1");
        currentScreen.setLabel("Current screen elements");
        inScreenElements.add(currentScreen);
        inScreenElements.addAll(revelloElements);


        ConfigHolder otherScreens = new ConfigHolder(null);
        otherScreens.setId("-1");
        otherScreens.setLabel("Other screen elements");
        inScreenElements.add(otherScreens);
        inScreenElements.addAll(knownElements);

        PromotionRegistry.getInstance().setSurveys(inScreenElements);


        openPromotionsActivity();



    }

    /**
     * pendingCount is set to the full row count before the loop, so no row can bring it to zero
     * early. An empty list is published at once with just the two headers, and a null list
     * publishes nothing and opens no activity. This same list is the one publishElementLists
     * clears and refills.
     */
    private void captureElements(List<ConfigHolder> elements){

        if (elements != null) {

            try{
                final List<ConfigHolder> revelloElements = new LinkedList<ConfigHolder>();
                final List<ConfigHolder> knownElements = new LinkedList<ConfigHolder>();

                int size = elements.size();


                pendingCount = elements.size();
                if(pendingCount != 0){
                    for (int i = 0; i < size; i++) {

                        ConfigHolder configHolder = elements.get(i);

                        processElement(configHolder, revelloElements, knownElements, elements);
                    }
                }else{
                    publishElementLists(elements, revelloElements, knownElements);
                }



            }catch(Exception e){
                Logger.error(e.getMessage());
            }

        }
    }

    /**
     * Reads the edit permission from the session store and passes it, with activity_state 5, to
     * WMPromotionsActivity. When no current activity is available nothing is started, and the
     * lists stay only in PromotionRegistry.
     */
    private void openPromotionsActivity() {
        Context context = AppInspector.getInstance().getActivity();
        boolean isAllowToEdit = session.getStore().canEditContent();
        if(context != null) {
            Intent intent = new Intent(context, WMPromotionsActivity.class);
            intent.putExtra("activity_state", 5);
            intent.putExtra("is_allow_to_edit", isAllowToEdit);

            context.startActivity(intent);
        }
    }

    @Override
    public void registerListeners(){
        super.registerListeners();
        // The bubble listener and start state are set only when a controller exists; otherwise
        // only the base registration runs.
        if (getController() != null) {
            session.getState().setBubbleListener(this);
            sendEvent(BubbleStateFactory.createStartState());
        }
    }

    @Override
    public void onEvent(String key, Bundle data) {
        super.onEvent(key, data);
        try{
            // Keys not listed here get only the base class handling above.
            switch(key){
                case "walkme.sdk.BUS_KEY_SHOW_ELEMENT_CHOSEN":
                    // The analytics event has its own try, so a failure to send it still lets the
                    // state change below happen.
                    try{
                        JSONObject eventProperties = new JSONObject();
                        eventProperties.put("action", "view_element");
                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, eventProperties);
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                    // data is read without a null check; a missing bundle ends in the outer catch
                    // and no state is sent.
                    String elementId = data.getString("element");
                    sendEvent(new ElementViewState(session, elementId));
                break;

                case "walkme.sdk.BUS_KEY_RECAPTURE_SCREEN_CHOSEN":
                    String screenName = data.getString("screen");
                    sendEvent(new ElementEditor(session, screenName, null, 4, null, null));

                    break;

                case "walkme.sdk.BUS_KEY_PROMOTION_ACTIVITY_GONE":
                    // Same pattern: the close event is sent on a best-effort basis, and the move
                    // back to PowerModeController happens either way.
                    try{
                        JSONObject eventProperties = new JSONObject();
                        eventProperties.put("action", "close_captured_items");
                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, eventProperties);
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                    sendEvent(new PowerModeController(session));
                    break;


            }

        }catch(Exception e){
            Logger.error(e.getMessage());
        }



    }

    @Override
    public void unregisterListeners(){
        super.unregisterListeners();
    }

}
