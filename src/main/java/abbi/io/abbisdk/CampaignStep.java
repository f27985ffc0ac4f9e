/*
 * A mutable description of one campaign step: its name, delay, tag, order, index, start type, step
 * type and link/show counters. Predicates sort the start types into groups: launchable ones, the
 * trigger API, and ones started by another campaign. isPersistent is the union of the launchable
 * and trigger-API groups. getStepValue turns the step type into its int code and forces SKIPPABLE
 * when the skippable flag is set.
 */
package abbi.io.abbisdk;

public class CampaignStep {
    /**
     * Basic information
     */
    private String name;
    private long delay;
    private String tag;
    /**
     * order, index, the skippable flag and both types default to 0, false and DEFAULT until their
     * setters are called.
     */
    private int order = 0;
    private boolean skippable = false;
    private int index = 0;
    private StartType startType = StartType.DEFAULT;
    private StepType stepType = StepType.DEFAULT;
    /**
     * The campaign that linked to this one (start types LINKED_PROMOTION, CONNECT_TO_CAMPAIGN),
     * how often it did, how often this step showed, and whether it moved on by itself.
     */
    private long linkedFromId;
    private String linkedFromName;
    private int linkCount;
    private int showCount;
    private boolean autoProceed;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setStepType(StepType stepType) {
        this.stepType = stepType;
    }

    public void setStartType(StartType startType) {
        this.startType = startType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getIndex() {
        return index;
    }

    public StartType getStartType() {
        return startType;
    }

    public int getStepValue() {
        // This writes the field as well as reading it. Once a skippable step is asked for its
        // value, stepType stays SKIPPABLE even if setSkippable(false) is called later. For
        // example, GROUP_STEP with skippable set returns 2, not 1.
        if (isSkippable()) {
            stepType = StepType.SKIPPABLE;
        }
        return stepType.getValue();
    }

    public String getStartTypeName() {
        // A start type set to null reports "auto", the same label DEFAULT carries.
        if (startType == null) return "auto";
        return startType.getLabel();
    }

    public String getName() {
        return name;
    }

    public long getDelay() {
        return delay;
    }
    public String getTag() {
        return tag;
    }

    /**
     * Only these four start types count as launchable; DEFAULT, STATIC, HAPPY_MOMENT and
     * TRIGGER_API do not.
     */
    public boolean isLaunchable() {
        return startType == StartType.SAFE_START ||
                startType == StartType.LINKED_PROMOTION ||
                startType == StartType.CONNECT_TO_CAMPAIGN ||
                startType == StartType.LAUNCHER;
    }

    public boolean isTriggerApi(){
        return startType == StartType.TRIGGER_API;
    }

    /**
     * Both types here are also in the launchable set, so every campaign-triggered step is
     * launchable too.
     */
    public boolean isTriggeredByCampaign() {
        return startType == StartType.LINKED_PROMOTION || startType == StartType.CONNECT_TO_CAMPAIGN;
    }

    /**
     * Campaigns started on request (a trigger, a link, a safe start, the launcher) stay in the
     * queue once shown; the ones the SDK picked by itself (static, happy moment) are used up.
     */
    public boolean isPersistent() {
        return isLaunchable() || isTriggerApi();
    }

    public long getLinkedFromId() {
        return linkedFromId;
    }

    public void setLinkedFromId(long linkedFromId) {
        this.linkedFromId = linkedFromId;
    }

    public String getLinkedFromName() {
        return linkedFromName;
    }

    public void setLinkedFromName(String linkedFromName) {
        this.linkedFromName = linkedFromName;
    }

    public int getLinkCount() {
        return linkCount;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setAutoProceed(boolean autoProceed) {
        this.autoProceed = autoProceed;
    }

    /**
     * True unless the step moved on by itself.
     */
    public boolean isManual() {
        return !autoProceed;
    }

    /**
     * Each start type carries the label returned by getLabel and getStartTypeName.
     */
    public enum StartType {
        DEFAULT("auto"),
        LINKED_PROMOTION("linked"),
        TRIGGER_API("trigger_API"),
        LAUNCHER("launcher"),
        STATIC("static"),
        HAPPY_MOMENT("happy_moment"),
        SAFE_START("safe_start"),
        CONNECT_TO_CAMPAIGN("connected");

        public final String label;
        StartType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Each step type carries the int code (0 to 5) that getStepValue returns.
     */
    public enum StepType {
        DEFAULT(0),
        GROUP_STEP(1),
        SKIPPABLE(2),
        RELEVANT(3),
        SELECTED_STEP(4),
        AUTOMATE_STEP(5);
        private final int value;
        StepType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


}
