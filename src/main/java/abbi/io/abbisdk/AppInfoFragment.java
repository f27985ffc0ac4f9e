/*
 * Builds a white, full-screen list of label/value rows that describe the running app, device and
 * SDK state, with a few action rows at the end. onCreate runs three steps in a fixed order,
 * because each step uses what the one before it created: build the container, fill items from the
 * device-info singleton and other SDK singletons while attaching a ListView, then bind a
 * PowerModeAdapter to that list. Tapping the User Attributes row swaps in a
 * UserAttributesFragment. The ActionListener callbacks write a debug flag or post a local-bus
 * event, then finish the hosting activity.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class AppInfoFragment extends Fragment implements PowerModeAdapter.ActionListener {
    /**
     * Ordered label/value rows for the adapter. loadAppInfo appends them once, so the order of its
     * add calls is the display order.
     */
    private ArrayList<Pair<String, String>> items = new ArrayList<>();
    private LinearLayout container;
    private ListView listView;
    /**
     * Set first in onAttach, then replaced by the activity in onCreate. It is used to build every
     * view and the adapter.
     */
    private Context context;

    /**
     * Optional rows (logging on, bypass, hybrid, non-production environment, app user ID) appear
     * only when their condition holds. Any exception is logged and stops further rows. If it
     * happens before addListView, listView stays null and setupList binds nothing, leaving an
     * empty container.
     */
    private void loadAppInfo() {
        try {

            final DeviceInfo2 dInfo = DeviceInfo2.getInstance();

            items.add(new Pair<>("App name", dInfo.getAppName()));
            items.add(new Pair<>("App version", dInfo.getAppVersion()));
            items.add(new Pair<>("SDK version", dInfo.getSdkVersion()));

            if(Logger.isEnabled()){
                items.add(new Pair<>("Logs Enabled", "True"));
            }

            if(PromotionTracker.getInstance().isBypassed()) {
                items.add(new Pair<>("Bypass Happy Moment", "True"));
            }

            if(AppInspector.getInstance().isEnabled()) {
                items.add(new Pair<>("App Type Hybrid", "True"));
            }

            if(!ApiClient.getEnvironment().equals("PRODUCTION")) {
                items.add(new Pair<>("Environment", ApiClient.getEnvironment()));
            }

            items.add(new Pair<>("OS version", "Android " + dInfo.getOsVersion()));
            items.add(new Pair<>("Device type", dInfo.getDeviceModel()));

            String network = dInfo.getNetwork();
            // The device-info layer reports mobile data as 3G, and it is shown here as Cellular.
            // WIFI, OFFLINE and NA pass through unchanged.
            if(network.equals("3G")) {
                network = "Cellular";
            }
            items.add(new Pair<>("Network", network));
            items.add(new Pair<>("Timezone", dInfo.getTimezone()));
            if(!TextUtils.isEmpty(dInfo.getAppUserId())){
                items.add(new Pair<>("App User ID", dInfo.getAppUserId()));
            }
            items.add(new Pair<>("Acme ID", dInfo.getUserId()));
            items.add(new Pair<>("Session ID", dInfo.getSessionId()));
            items.add(new Pair<>("Locale", dInfo.getLocale()));
            AppDefinition config = AppInspector.getInstance().getAppData();

            // When the inspector has no app data yet, the value is empty but the row still
            // appears.
            items.add(new Pair<>("Content Language", config != null ? config.getMultilangName() : ""));
            items.add(new Pair<>("App key", IdStore.getUserId()));

            items.add(new Pair<>("User Attributes", ""));
            items.add(new Pair<>("separator", ""));
            // The stored flag picks the label of the logs row. It is true once trackLogs has run
            // and false again after sendLogs. A stored value that is not a Boolean throws and is
            // caught by the outer handler.
            Boolean isDebugEnabled = (Boolean)UserDataManager.getInstance().getGlobalValue("WalkMeUser", "debug_from_pm");
            if(isDebugEnabled != null && isDebugEnabled){
                items.add(new Pair<>("WalkMe Logs", "Send tracked logs to Acme Support"));
            } else{
                items.add(new Pair<>("WalkMe Logs", "Start Tracking SDK Logs"));
            }
            items.add(new Pair<>("Sync app", "Sync app version assets"));
            // This must come after every row is added and after createContainer, because it
            // attaches the new ListView to container.
            addListView();
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    /**
     * Needs listView from loadAppInfo; when there is no list, nothing is bound. The divider is two
     * pixels high in the SDK default divider color.
     */
    private void setupList() {
        final PowerModeAdapter adapter = new PowerModeAdapter(context, items, this);
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setDivider(new ColorDrawable(Color.parseColor(UiDefaults.dividerColor)));
            listView.setDividerHeight(2);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Rows are identified by their label text, so changing that label in
                        // loadAppInfo would stop this tap from working. Only the User Attributes
                        // row reacts here.
                        String title = ((Pair<String, String>) parent.getItemAtPosition(position)).first;
                        if (title.equals("User Attributes")) {
                            showAttributes();
                        }
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                }
            });
        }
    }

    private void createContainer() {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
    }

    private void addListView(){
        listView = new ListView(context);
        if (container != null) {
            container.addView(listView);
        }
    }

    @Override
    public void sendLogs() {
        // Resets the flag so the next load shows the start-tracking row, then broadcasts the send
        // request with no payload and closes the screen.
        UserDataManager.getInstance().putGlobalValue("WalkMeUser", "debug_from_pm", false);
        LocalEventBus.getInstance().send("walkme.sdk.KEY_SEND_LOGS", null);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void syncApp() {
        // Posts the sync request on the local bus with no payload and closes the screen.
        LocalEventBus.getInstance().send("walkme.sdk.KEY_SYNC_APP", null);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void trackLogs() {
        // Stores the flag before tracking starts, so the next load shows the send-logs row.
        UserDataManager.getInstance().putGlobalValue("WalkMeUser", "debug_from_pm", true);

        Logger.startTracking();
        SdkApi.setFlag(1739);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void showAttributes() {
        try {
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                // Replaces the content of the power-mode layout with the attributes list and adds
                // the swap to the back stack, so Back returns to this fragment. The activity is
                // checked first because the fragment may be detached.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(ViewIds.abbi_walk_power_mode_main_activity_layout, new UserAttributesFragment(), "")
                        .addToBackStack(null)
                        .commit();
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only until onCreate, which overwrites it with the activity.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            context = getActivity();

            // Order matters. createContainer runs first, then loadAppInfo attaches the ListView to
            // the container, then setupList binds items to that ListView.
            createContainer();

            loadAppInfo();
            setupList();

            if(getActivity() instanceof WMPromotionsActivity) {
                ((WMPromotionsActivity) getActivity()).setToolbarTitle("App Info");
            }
        } catch (Exception e){
            Logger.error(e.getMessage());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // If onCreate failed before building the container, an empty View is returned instead of
        // null.
        if(container == null) {
            return new View(getContext());
        }
        return container;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Repeats the title set in onCreate so it is restored whenever this fragment resumes,
            // for example after Back from the attributes screen.
            if(getActivity() instanceof WMPromotionsActivity) {
                ((WMPromotionsActivity) getActivity()).setToolbarTitle("App Info");
            }
        } catch (Exception e){
            Logger.error(e.getMessage());
        }
    }
}
