package abbi.io.abbisdk;

/**
 * Power mode's simulate mode: the chosen campaigns and goals (kept by the preview) run as for a
 * user; the bubble says so, and stopping it forgets them and goes back to power mode.
 */
public class SimulationController extends BaseCampaignController {

    public SimulationController(ServiceSlot slot) {
        super(slot);
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        if (session != null && isSessionValid()) {
            session.getState().setBubbleListener(this);
        }
        sendEvent(BubbleStateFactory.createTextState(true, "Simulating", true));
    }

    @Override
    public void onStop() {
        super.onStop();
        UserDataManager data = UserDataManager.getInstance();
        data.removeGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_PROMOTIONS");
        data.removeGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_GOALS_IDS");
        data.clearSimulateGoalNames();
        dismissAllCampaigns();
        showController(new PowerModeController(session));
    }
}
