package abbi.io.abbisdk;

/**
 * Process-wide holder of the current campaign controller. It is created lazily on the first
 * getInstance call.
 */
public class FlowManager {
    private static FlowManager instance;
    private BaseCampaignController state;
    private AppForegroundTokenChecker stateCache = new AppForegroundTokenChecker();

    private FlowManager() {

    }

    public static FlowManager getInstance() {
        if (instance == null) {
            instance = new FlowManager();
        }
        return instance;
    }

    public void setState(BaseCampaignController newState) {
        if (this.state != null) {
            this.state.unregisterListeners();
            newState.registerListeners();
            this.state = newState;
        }
    }

    /**
     * Create a new instance of a PowerModePromotion State and register its listeners.
     */
    public void startState() {
        // Each start makes a new slot and a new power mode state.
        stopState();
        ServiceSlot model = new ServiceSlot(this);
        this.state = new PowerModePromotion(model);
        this.state.registerListeners();
    }

    /**
     * Disconnecting any constraint from the state for Java GC disposal.
     */
    public void stopState() {
        if (this.state != null) {
            // Listeners are removed before the state is dropped, so that nothing calls back into
            // it afterwards.
            this.state.unregisterListeners();
            this.state = null;
        }
    }

    /**
     * Checking if the user is within an active promotion execution state.
     * @return True if one was triggered.
     */
    public boolean hasActiveState() {
        // The power mode state doesn't count as an active promotion. Only other controllers do.
        return this.state != null && !(this.state instanceof PowerModePromotion);
    }

    /**
     * Checking if the user is within an active recording session state.
     * @return True if one recording state is active
     */
    public boolean isRecordingState() {
        return this.state != null &&
                (this.state instanceof PreviewPresenter) ||
                (this.state instanceof StepEditController);
    }

    /**
     * Check if the current recording / Preview mode has a "show popup" or flow editor.
     * @return True if one was triggered.
     */
    public boolean isPromptState() {
        return this.state != null && this.state instanceof StepEditController;
    }

    /**
     * Checking if the user is within an active interaction promotion execution state.
     * @return True if one was triggered.
     */
    public boolean isActionState() {
        return this.state != null && this.state instanceof ActionCampaignController;
    }

    /**
     * Check if there is a promotion active, and if that promotion is in "cached/ready" state
     * @return True if the active state is ready.
     */
    public boolean isStateReady() {
        // This is true only for a non-power-mode state that reports ready. In that case
        // dispatchKeyEvent takes Back completely.
        return this.hasActiveState() && this.state != null && this.state.isReady();
    }
}
