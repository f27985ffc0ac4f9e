/*
 * Builds one campaign record from a server JSON object and answers the display and capping
 * questions the SDK asks before showing it. promotionWithData reads "cls" and chooses which
 * subclass constructor to run, and each of those constructors reaches the JSON constructor here.
 * Inside that constructor, parseTrigger also writes a start type into the shared CampaignStep, so
 * that object has to exist before the trigger is parsed. Lifetime capping uses impression counts
 * from UserDataManager, while in-session capping uses mDisplayCount, which only
 * increaseDisplayCount raises. toJson writes a subset of the parsed fields back out.
 */
package abbi.io.abbisdk.model;

import abbi.io.abbisdk.AnimationConfig;
import abbi.io.abbisdk.CampaignSettings;
import abbi.io.abbisdk.CampaignStep;
import abbi.io.abbisdk.ExperienceType;
import abbi.io.abbisdk.Logger;
import abbi.io.abbisdk.PromotionAction;
import abbi.io.abbisdk.PromotionStep;
import abbi.io.abbisdk.StepPromotion;
import abbi.io.abbisdk.TriggerType;
import abbi.io.abbisdk.UserDataManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Promotion2 {
    protected int mCap;
    protected long mPromotionId;
    protected ExperienceType mCls;

    protected TriggerType mTrigger;

    private boolean mWasImpressionSent;
    private int mPriority;
    private Boolean mIsRequestAccessibilityFocus;
    private String mUrl;
    private String mName;
    private String mLastCta;
    private long mLastCtaId;
    private boolean mIsActive;
    private int mDisplayCount;
    /**
     * Defaults to 1 and is replaced only when the "frequency.inSession" block has type
     * "impressions".
     */
    private int mInSessionCap = 1;
    private String mCampaignRevisionId = "";
    private String mUiType;
    private String mDirection = "ltr";
    private String mRevisionId = "-1";
    private ArrayList<Long> mLabels = new ArrayList<>();
    /**
     * Created at declaration so that it already exists when the constructor calls parseTrigger,
     * which sets its start type.
     */
    private CampaignStep mPromotionEventsData = new CampaignStep();
    private List<PromotionAction> mActions = new ArrayList<>();
    private long mPromotionRevisionId;

    public Promotion2(){
    }

    public Promotion2(final JSONObject data) {
        this();
        mPromotionId = data.optLong("_id");
        mTrigger = parseTrigger(data.optInt("trigger"));
        mUrl = data.optString("url");
        mPriority = data.optInt("priority", 1);
        mCap = data.optInt("cap", 1);
        // A cap of -1 means unlimited; Integer.MAX_VALUE keeps the count >= cap test in
        // didReachCappingLimit from ever passing in practice.
        if (mCap == -1) {
            mCap = Integer.MAX_VALUE;
        }

        // Frequency parsing is wrapped so that any failure is logged and the in-session cap keeps
        // its default of 1. Any type other than "impressions" also leaves the cap at 1.
        try {
            JSONObject frequency = data.optJSONObject("frequency");
            if (frequency != null) {
                JSONObject inSession = frequency.optJSONObject("inSession");
                if (inSession != null) {
                    if (inSession.optString("type").equals("impressions")) {
                        mInSessionCap = inSession.optInt("interval", 1);
                        if (mInSessionCap == -1) {
                            mInSessionCap = Integer.MAX_VALUE;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("" + e.getMessage());
        }
        mName = data.optString("name");
        mIsActive = data.optBoolean("enabled");
        mCls = parseCls(data.optString("cls"));
        mPromotionEventsData.setName(data.optString("key", ""));
        mCampaignRevisionId = data.optString("campaign_revision_id");
        // A missing "promotion_revision_id" yields 1, not 0.
        mPromotionRevisionId = data.optLong("promotion_revision_id", 1);
        mRevisionId = data.optString("revision_id", "-1");
        mUiType = data.optString("ui_type");

        // Each malformed action element is logged and skipped, and the actions parsed before and
        // after it are kept.
        mActions = new ArrayList<>();
        JSONArray actions = data.optJSONArray("actions");
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                try {
                    mActions.add(new PromotionAction(actions.getJSONObject(i)));
                } catch (JSONException e) {
                    Logger.log("Can't add action object from JSON - " + e.getMessage());
                }
            }
        }

        if (mName == null) {
            mName = data.optString("name");
        }

        // A missing or zero "_id" falls back to the "promotionID" key.
        if (mPromotionId == 0) {
            mPromotionId = data.optLong("promotionID");
        }

        JSONObject accessibilityObj = data.optJSONObject("accessibility");
        // A boxed Boolean keeps "no accessibility block" (null) apart from an explicit false.
        mIsRequestAccessibilityFocus = accessibilityObj != null ? accessibilityObj.optBoolean("requestAccessibilityFocus") : null;
        mDirection = data.optString("direction", "ltr");

        setLabels(data);
    }

    /**
     * Unknown strings map to null. Several of these types (PENDING, DATA, WAIT_FOR, CONNECTED,
     * SPLIT) have no subclass in promotionWithData, so an object of one of them cannot be built
     * through that factory.
     */
    private static ExperienceType parseCls(String cls) {
        switch (cls) {
            case "SWT_PENDING":
                return ExperienceType.PENDING;
            case "WM_DATA":
                return ExperienceType.DATA;
            case "WAIT_FOR":
                return ExperienceType.WAIT_FOR;
            case "WALKTHROUGH":
                return ExperienceType.WALKTHROUGH;
            case "SURVEY":
                return ExperienceType.SURVEY;
            case "NATIVE_SURVEY":
                return ExperienceType.NATIVE_SURVEY;
            case "PROMOTION_BUILDER":
                return ExperienceType.PROMOTION;
            case "LAUNCHER":
                return ExperienceType.LAUNCHER;
            case "SWT":
                return ExperienceType.SWT;
            case "SWT_CONNECTED":
                return ExperienceType.CONNECTED;
            case "SWT_SPLIT":
                return ExperienceType.SPLIT;
        }

        return null;
    }

    /**
     * Reads "version" and passes it to the subclass constructor. It returns null for an unknown
     * cls and for any type not listed below, so callers must handle a null result. SWT and
     * WALKTHROUGH both become StepPromotion, and the walkthrough methods below rely on that when
     * they cast.
     */
    public static Promotion2 promotionWithData(JSONObject data) {
        int version = data.optInt("version");
        ExperienceType cls = parseCls(data.optString("cls"));
        if (cls == null) {
            return null;
        }
        switch (cls){
            case LAUNCHER:
                return new CampaignSettings(data, version, 0);
            case SURVEY:
            case PROMOTION:
            case NATIVE_SURVEY:
                return new PromotionStep(data, version, 0);
            case SWT:
            case WALKTHROUGH:
                return new StepPromotion(data, version);
            default:
                break;
        }
        return null;
    }

    /**
     * Maps -1, 0 and 1 to a TriggerType and sets the matching start type on mPromotionEventsData
     * as a side effect. A missing "trigger" reads as 0 and becomes HAPPY_MOMENT. Any other code
     * returns null and leaves the start type unset.
     */
    private TriggerType parseTrigger(int triggerType) {
        switch (triggerType) {
            case -1:
                this.mPromotionEventsData.setStartType(CampaignStep.StartType.TRIGGER_API);
                return TriggerType.TRIGGER_API;
            case 0:
                this.mPromotionEventsData.setStartType(CampaignStep.StartType.HAPPY_MOMENT);
                return TriggerType.HAPPY_MOMENT;
            case 1:
                this.mPromotionEventsData.setStartType(CampaignStep.StartType.STATIC);
                return TriggerType.STATIC;
        }

        return null;
    }

    /**
     * A non-numeric element throws inside the loop, which stops it. Labels added before that
     * element stay in the list.
     */
    private void setLabels(JSONObject data) {
        try {
            final JSONArray labels = data.optJSONArray("campaign_labels");
            if (labels != null) {
                for (int i = 0; i < labels.length(); i++) {
                    mLabels.add(labels.getLong(i));
                }
            }
        } catch (Exception e) {
            Logger.log("Failed to handle with promotion label " + e.getMessage());
        }
    }

    /**
     * When UserDataManager is absent, the count is treated as 0. Example: 3 stored impressions
     * with mCap 3 gives 3 >= 3, so true; with the unlimited cap, 3 >= Integer.MAX_VALUE is false.
     */
    public boolean didReachCappingLimit() {
        int promotionCount;
        UserDataManager um = UserDataManager.getInstance();
        if (um != null) {
            promotionCount = um.getImpressionCount(mPromotionId);
        } else {
            promotionCount = 0;
        }
        return promotionCount >= mCap;
    }

    /**
     * Compares against one less than the cap. With the default cap of 1, this is true already at 0
     * displays; with a cap of 3, it becomes true once mDisplayCount reaches 2. An unlimited cap
     * gives Integer.MAX_VALUE - 1, so the subtraction does not overflow.
     */
    public boolean didReachInSessionCappingLimit() {
        return mDisplayCount >= mInSessionCap - 1;
    }

    public List<PromotionAction> getActions() {
        return mActions;
    }

    public String getCampaignRevisionId() {
        return mCampaignRevisionId;
    }

    public int getCap() {
        return mCap;
    }

    public ExperienceType getCls() {
        return mCls;
    }

    public String getDirection() {
        return mDirection;
    }

    public int getDisplayCount() {
        return mDisplayCount;
    }

    public Boolean getIsRequestAccessibilityFocus() {
        return mIsRequestAccessibilityFocus;
    }

    /**
     * Returns the live list, so a caller's changes alter this object's labels.
     */
    public ArrayList<Long> getLabels() {
        return mLabels;
    }

    public String getLastCta() {
        return mLastCta;
    }

    public long getLastCtaId() {
        return mLastCtaId;
    }

    public String getName() {
        return mName;
    }

    public int getPriority() {
        return mPriority;
    }

    /**
     * Uses the same lookup as didReachCappingLimit and returns 0 when UserDataManager is absent.
     */
    public int getPromotionCount() {
        int promotionCount = 0;
        UserDataManager um = UserDataManager.getInstance();
        if (um != null) {
            promotionCount = um.getImpressionCount(mPromotionId);
        }
        return promotionCount;
    }

    public CampaignStep getPromotionEventsData() {
        return mPromotionEventsData;
    }

    public long getPromotionId() {
        return mPromotionId;
    }

    public long getPromotionRevisionId() {
        return mPromotionRevisionId;
    }

    public TriggerType getTrigger() {
        return mTrigger;
    }

    public String getUrl() {
        return mUrl;
    }

    public void increaseDisplayCount() {
        mDisplayCount++;
    }

    public boolean isActive() {
        return mIsActive;
    }

    /**
     * The type check comes before the cast, so non-walkthrough objects return false without
     * casting. The result is true as soon as any step has automation enabled.
     */
    public boolean isCampaignHasAutoSteps() {
        if (!isWalkthrough()) {
            return false;
        }

        StepPromotion w = (StepPromotion)this;
        for (PromotionStep sspsd : w.getSteps()) {
            if (sspsd.isAutomationEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Here the cast runs before isWalkthrough is checked, so an object that is not a StepPromotion
     * throws and is caught, ending in false.
     */
    public boolean isCurrentStepWT() {
        try {
            StepPromotion stepsPromotion = (StepPromotion)this;
            PromotionStep currentStep = stepsPromotion.getCurrentStep();
            if (isWalkthrough() && currentStep != null && currentStep.isSimpleStep()) {
                return true;
            }
        } catch (Exception e) {
            Logger.log("" + e.getMessage());
        }
        return false;
    }

    public boolean isLauncher() {
        return mCls == ExperienceType.LAUNCHER;
    }

    public boolean isNativeSurvey() {
        return mCls == ExperienceType.NATIVE_SURVEY;
    }

    public boolean isSWT(){
        return mCls == ExperienceType.SWT;
    }

    public boolean isShoutout(){
        return mCls == ExperienceType.PROMOTION;
    }

    public boolean isWalkthrough() {
        return mCls == ExperienceType.WALKTHROUGH || mCls == ExperienceType.SWT;
    }

    public void setCls(ExperienceType cls) {
        this.mCls = cls;
    }

    public void setImpressionSent() {
        mWasImpressionSent = true;
    }

    public void setLastCta(String cta) {
        mLastCta = cta;
    }

    public void setLastCtaId(long id) {
        mLastCtaId = id;
    }

    public void setPromotionId(long promotionId) {
        mPromotionId = promotionId;
    }

    /**
     * The animation is taken from the current step first, then from the walkthrough itself, or
     * from the object when it is a PromotionStep. Only an explicit animation type of -1 turns
     * animation off; with no config at all, the result is true.
     */
    public boolean shouldAnimate() {
        AnimationConfig animConfig = null;
        if (isWalkthrough()) {
            StepPromotion w = (StepPromotion)this;
            PromotionStep step = w.getCurrentStep();
            if (step != null) {
                animConfig = step.getAnimation();
            }
            if (animConfig == null) {
                animConfig = w.getAnimation();
            }
        } else if (this instanceof PromotionStep) {
            animConfig = ((PromotionStep) this).getAnimation();
        }
        if (animConfig != null && animConfig.getAnimationType() == -1) {
            return false;
        }
        return true;
    }

    /**
     * "trigger" is written as the string form of its code, not as a number. Frequency, labels,
     * accessibility and campaign_revision_id are not written. Any exception is logged and the
     * partly filled object is returned.
     */
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (mCls != null) {
                result.put("cls", mCls.getValue());
            }
            if (mTrigger != null) {
                result.put("trigger", Integer.toString(mTrigger.getCode()));
            }
            result.put("key", mPromotionEventsData.getName());
            result.put("_id", mPromotionId);
            result.put("url", mUrl);
            result.put("priority", mPriority);
            result.put("cap", mCap);
            result.put("name", mName);
            result.put("enabled", mIsActive);
            result.put("promotion_revision_id", mPromotionRevisionId);
            result.put("direction", mDirection);
            result.put("revision_id", mRevisionId);
            if (mUiType != null) {
                result.put("ui_type", mUiType);
            }
            JSONArray actions = new JSONArray();
            if (mActions != null) {
                for (int i = 0; i < mActions.size(); i++) {
                    actions.put(i, mActions.get(i).toJson());
                }
                result.put("actions", actions);
            }
        } catch (Exception e) {
            Logger.log("" + e.getMessage());
        }
        return result;
    }

    /**
     * Lists only the id, trigger, url, priority, cap and name, for logging.
     */
    @Override
    public String toString() {
        return "WMPromotionObject {" +
                "mPromotionId=" + mPromotionId +
                ", mTrigger='" + mTrigger + '\'' +
                ", mUrl=" + mUrl + '\'' +
                ", mPriority=" + mPriority + '\'' +
                ", mCap=" + mCap + '\'' +
                ", mName=" + mName + '}';
    }

    /**
     * Becomes true only through setImpressionSent, and nothing in this class resets it.
     */
    public boolean wasImpressionSent() {
        return mWasImpressionSent;
    }
}
