/*
 * Snapshot of one step promotion's settings, taken when the object is built, together with three
 * caller-supplied display flags. Every field except position is set once in the constructor, and
 * position starts at 0 and is changed only through setPosition.
 */
package abbi.io.abbisdk;

import java.util.List;

/**
 * Holds a promotion's name, events, steps and display flags.
 */
public class PreviewState {

    private ExperienceType kind;
    private String name;
    private CampaignStep.StartType promotionEvents;
    private long timestamp;
    private int position = 0;
    private int priority, weight, order;
    private PromotionStep type;
    private List<PromotionStep> steps;
    private boolean enabled, visible, locked;

    /**
     * Several fields take values whose names differ from the field names. timestamp holds the
     * events-data delay, type holds the current step, priority holds the step index, weight holds
     * the step count, order holds the edited-step count, and promotionEvents holds the start type.
     */
    public PreviewState(StepPromotion promotion, boolean enabled, boolean visible, boolean locked) {
        this.name = promotion.getName();
        this.promotionEvents = promotion.getPromotionEventsData().getStartType();
        this.timestamp = promotion.getPromotionEventsData().getDelay();
        this.type = promotion.getCurrentStep();
        this.priority = promotion.getStepIndex();
        this.weight = promotion.getStepCount();
        this.steps = promotion.getSteps();
        this.order = promotion.getEditedStepCount();
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        this.kind = promotion.getCls();
    }

    public ExperienceType getKind() {
        return kind;
    }

    /**
     * The only setter, so position is the one field that can change after construction.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    public String getName() {
        return name;
    }

    public CampaignStep.StartType getPromotionEvents() {
        return promotionEvents;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public PromotionStep getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public List<PromotionStep> getSteps() {
        return steps;
    }

    public int getOrder() {
        return order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getPosition() {
        return position;
    }
}
