/*
 * Declares the roaming screen's buttons, labels, value texts, info boxes, usage bars, images and a
 * three-option radio group as public final views. Screen state lives in @Bindable fields: roaming
 * usage and roam pass details, the pass status, a menu adapter, click listeners, and a set of
 * texts and flags. Values arrive through abstract setters that a subclass implements, and only a
 * few fields are readable here through getters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.roaming.RoamingSettingBccFragment;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.chart.UsageBar;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.express.views.layouts.RadioContentGroup;
import au.com.velnelor.express.views.layouts.RadioContentView;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassDetails;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage;
import app.binding.ViewGroupBindings;

public abstract class RoamingBinding2 extends ViewDataBinding {
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener mTextAttribute;

    @Bindable
    protected boolean mHasRoaming;

    public final Button buttonView;

    @Bindable
    protected String mFooterText;

    public final InfoBoxView infoBoxOne;

    public final InfoBoxView infoBoxTwo;

    public final UsageBar usageBarOne;

    public final UsageBar usageBarTwo;

    @Bindable
    protected RoamingUsage mRoamingUsage;

    public final ImageContentView imageOne;

    public final ImageContentView imageTwo;

    /**
     * This listener is reachable only through setUsageFilter; no getter exposes it.
     */
    @Bindable
    protected ViewGroupBindings.ItemClickListener mUsageFilter;

    public final LinearLayout contentLayout;

    @Bindable
    protected MenuAdapter mAdapterItem;

    @Bindable
    protected RoamPassDetails mRoamPassDetails;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    /**
     * RoamPassUsageStatus is nested in RoamingSettingBccFragment, so this binding depends on that
     * fragment class.
     */
    @Bindable
    protected RoamingSettingBccFragment.RoamPassUsageStatus mRoamPassStatus;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    public final TextView valueSeven;

    @Bindable
    protected boolean mIsUsageVisible;

    @Bindable
    protected boolean mIsRoamPassActive;

    @Bindable
    protected String mSubtitleText;

    @Bindable
    protected String mUsageText;

    public final RadioContentView radioOne;

    public final RadioContentView radioThree;

    public final RadioContentView radioTwo;

    public final RadioContentGroup radioGroup;

    @Bindable
    protected String mNoticeText;

    @Bindable
    protected boolean mHasData;

    @Bindable
    protected boolean mIsAlertShown;

    @Bindable
    protected boolean mIsLoading;

    @Bindable
    protected String mTitleText;

    @Bindable
    protected boolean mIsEnabled;

    /**
     * The views arrive in a different order from the fields. The order is: the button, five
     * labels, the first info box and usage bar, the second info box, the three radio options and
     * their group, three values, the content layout, four more values, the second usage bar and
     * two images. Each is assigned by name, so a subclass super call must match this parameter
     * order exactly.
     */
    protected RoamingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonView, TextView labelOne, TextView labelTwo, TextView labelThree,
        TextView labelFour, TextView labelFive, InfoBoxView infoBoxOne, UsageBar usageBarOne,
        InfoBoxView infoBoxTwo, RadioContentView radioOne, RadioContentView radioTwo,
        RadioContentView radioThree, RadioContentGroup radioGroup, TextView valueOne,
        TextView valueTwo, TextView valueThree, LinearLayout contentLayout, TextView valueFour,
        TextView valueFive, TextView valueSix, TextView valueSeven, UsageBar usageBarTwo,
        ImageContentView imageOne, ImageContentView imageTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.infoBoxOne = infoBoxOne;
        this.usageBarOne = usageBarOne;
        this.infoBoxTwo = infoBoxTwo;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.contentLayout = contentLayout;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.usageBarTwo = usageBarTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }

    /**
     * These getters return the stored fields directly with no defaulting. The boolean ones read
     * false and the object ones null until a value is set.
     */
    public boolean isHasRoaming() {
        return mHasRoaming;
    }

    public abstract void setFooterText(String footerText);

    public RoamingUsage getRoamingUsage() {
        return mRoamingUsage;
    }

    public abstract void setUsageFilter(ViewGroupBindings.ItemClickListener usageFilter);

    public abstract void setAdapterItem(MenuAdapter adapterItem);

    public boolean isRoamPassVisible() {
        return mIsUsageVisible;
    }

    public boolean isAlertVisible() {
        return mIsLoading;
    }

    public RoamingSettingBccFragment.RoamPassUsageStatus getRoamPassStatus() {
        return mRoamPassStatus;
    }

    /**
     * setSubtitleText and setUsageText are separate abstract methods, even though both name their
     * parameter subTitle.
     */
    public abstract void setSubtitleText(String subTitle);

    public abstract void setUsageText(String subTitle);

    public abstract void setRoamingUsage(RoamingUsage roamingUsage);

    public abstract void setRoamPassDetails(RoamPassDetails details);

    public abstract void setRoamPassStatus(RoamingSettingBccFragment.RoamPassUsageStatus roamPassStatus);

    public abstract void setLoading(boolean isLoading);

    public abstract void setTitleText(String titleText);

    public abstract void setEnabled(boolean isEnabled);

    public abstract void setTextAttribute(TextAttributeAdapter.OnLinkClickListener textAttribute);

    public abstract void setRoamPassActive(boolean isActive);

    public abstract void setNoticeText(String noticeText);

    public abstract void setHasData(boolean hasData);

    public abstract void setHasRoaming(boolean hasRoaming);

    public abstract void setUsageVisible(boolean isVisible);

    public abstract void setAlertShown(boolean isShown);
}
