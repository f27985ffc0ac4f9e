/*
 * Holds the collaborators for one flow: the owning FlowManager, a UserSession created up front,
 * and an OverlayManager created on the first getState call and discarded by clearState.
 */
package abbi.io.abbisdk;

public class ServiceSlot {
    private FlowManager manager;
    private OverlayManager state;
    private UserSession store;

    public ServiceSlot(FlowManager flowManager) {
        manager = flowManager;
        store = new UserSession();
    }

    public FlowManager getManager() {
        return manager;
    }

    public OverlayManager getState() {
        if (state == null) {
            state = new OverlayManager();
        }
        return state;
    }

    /**
     * Checks for an OverlayManager without creating one, unlike getState.
     */
    public boolean hasState() {
        return state != null;
    }

    public UserSession getStore() {
        return store;
    }

    public void clearState() {
        if (state != null) {
            state.detachViews();
            state = null;
        }
    }
}
