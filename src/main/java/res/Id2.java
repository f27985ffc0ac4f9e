/*
 * Gathers R.id values under short field names so the custom views and bindings can look views up
 * without touching app.R. A field is only an id: a lookup with it finds nothing unless the
 * inflated layout has a view with that id. The private constructor stops instantiation. Some ids
 * here, such as icon, label and title, also appear in Ids under upper-case names with the same
 * ints.
 */
package res;

import app.R;

/** View ids looked up by the custom views and bindings, and view tag keys. */
public final class Id2 {
    private Id2() {}

    public static final int badge = R.id.badge;
    public static final int button = R.id.button;
    public static final int cardContent = R.id.cardContent;
    public static final int cardErrorContent = R.id.cardErrorContent;
    public static final int cardErrorIcon = R.id.cardErrorIcon;
    public static final int cardLoadingBar = R.id.cardLoadingBar;
    public static final int cardMessage = R.id.cardMessage;
    public static final int cardTitle = R.id.cardTitle;
    public static final int checkedRow = R.id.checkedRow;
    public static final int chevron = R.id.chevron;
    public static final int container = R.id.container;
    public static final int dash = R.id.dash;
    public static final int datePicker = R.id.datePicker;
    public static final int firstPicker = R.id.firstPicker;
    /**
     * An id like this can also key View.setTag(int, Object), which accepts only resource ids as
     * keys, so a tag stored under it does not clash with other keyed tags.
     */
    public static final int fontAppliedTag = R.id.fontAppliedTag;
    public static final int icon = R.id.icon;
    public static final int infoBody = R.id.infoBody;
    public static final int infoCaption = R.id.infoCaption;
    public static final int infoFooter = R.id.infoFooter;
    public static final int infoIcon = R.id.infoIcon;
    public static final int infoSubtitle = R.id.infoSubtitle;
    public static final int label = R.id.label;
    public static final int noIconDescription = R.id.noIconDescription;
    public static final int progress = R.id.progress;
    public static final int radio = R.id.radio;
    public static final int recyclerView = R.id.recyclerView;
    public static final int retry = R.id.retry;
    public static final int secondPicker = R.id.secondPicker;
    public static final int stepIcon = R.id.stepIcon;
    public static final int stepTitle = R.id.stepTitle;
    public static final int subtitle = R.id.subtitle;
    public static final int tabLayout = R.id.tabLayout;
    public static final int title = R.id.title;
    public static final int toggle_switch = R.id.toggle_switch;
    public static final int viewPager = R.id.viewPager;
}
