package abbi.io.abbisdk;

/**
 * A power-mode flow that acts on the app (FlowManager.isActionState): while one runs, triggered
 * campaigns may still start.
 */
public abstract class ActionCampaignController extends BaseCampaignController {
    public ActionCampaignController(ServiceSlot slot) {
        super(slot);
    }
}
