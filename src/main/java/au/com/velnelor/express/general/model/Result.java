/*
 * Result holds what a result screen shows: a type and heading fixed at construction, plus optional
 * text, buttons, messaging data and styling that callers set afterwards through setters. The int
 * overloads of the text setters resolve a string resource id at once through AppUtils, so every
 * text field ends up holding a String. getImage derives the icon when it is asked for: a custom
 * icon if one is set, otherwise a default chosen by the type, and it applies the tint if a tint
 * resource is set.
 */
package au.com.velnelor.express.general.model;

import app.session.DrawableIds2;
import app.session.StringIds;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.util.AppUtils;

import java.io.Serializable;

public class Result implements Serializable {

    /**
     * Changing this value makes Java serialization reject any Result objects that were serialized
     * under the old value.
     */
    private static final long serialVersionUID = -8385966487513426773L;

    public enum ResultType {
        FAILURE,
        NEUTRAL,
        SUCCESS,
        WARNING
    }

    /**
     * The type is final and set only by the constructor; getImage uses it to pick the default
     * icon.
     */
    private final ResultType type;

    private final String heading;
    private String content;
    /**
     * Content is centred horizontally unless setContentGravity replaces the default.
     */
    private int contentGravity = Gravity.CENTER_HORIZONTAL;
    /**
     * Zero means no custom icon, so getImage falls back to the default icon for the type.
     */
    private int customIcon;
    private String pageTitle;
    private String primaryButton;
    private String retryText;            // Message text for retry button
    private String screenName;
    private String secondaryButton;
    private String secondaryButtonCaption;
    private boolean hidePrimaryButton;
    private boolean hideIcon;

    // Messaging
    private MessagingQueueType messagingQueueType;
    private int messagingIcon;
    /**
     * The messaging topic starts at a string resource id rather than zero, so callers that never
     * set it still get a topic.
     */
    private int messagingTopic = StringIds.defaultMessagingTopic;
    private Runnable messagingClickRunnable;

    // Optional styling
    private String caption;
    private int background;
    private int backgroundImage;
    private int captionAppearance;
    private int contentAppearance;
    private int headerAppearance;
    /**
     * Holds a colour resource id, not a colour value; zero means getImage leaves the drawable
     * untinted.
     */
    private int iconTint;

    // Cannot be instantiated without a valid type and a heading
    public Result(ResultType resultType, String heading) {
        this.heading = heading;
        this.type = resultType;
    }

    /**
     * The heading resource is resolved into text here, so getHeading returns a String however the
     * Result was built.
     */
    public Result(ResultType resultType, int headingId) {
        this(resultType, AppUtils.getStringRes(headingId));
    }

    public int getBackground() {
        return background;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public String getCaption() {
        return caption;
    }

    public int getCaptionAppearance() {
        return captionAppearance;
    }

    public String getContent() {
        return content;
    }

    public int getContentAppearance() {
        return contentAppearance;
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public int getHeaderAppearance() {
        return headerAppearance;
    }

    public String getHeading() {
        return heading;
    }

    /**
     * For example, a WARNING result with customIcon 0 returns the warning drawable, a NEUTRAL
     * result with customIcon 0 returns null, and a NEUTRAL result with a custom icon returns that
     * icon; hideIcon is not checked here.
     */
    public Drawable getImage() {
        int image;

        // Check if custom icon is set
        if (customIcon == 0) {
            // Retrieve default image for the result type
            switch (type) {
                case FAILURE:
                    image = DrawableIds2.failureIcon;
                    break;

                case SUCCESS:
                    image = DrawableIds2.successIcon;
                    break;

                case WARNING:
                    image = DrawableIds2.warningIcon;
                    break;

                default:
                    // Neutral has no image
                    return null;
            }
        } else {
            image = customIcon;
        }

        // Decode, apply icon tint colour if it's set
        Drawable drawable = AppUtils.getDrawable(image);
        // Tinting is skipped when no tint is set or when no drawable came back, so a null is
        // returned untouched.
        if (iconTint != 0 && drawable != null) {
            // The stored resource id is turned into an actual colour before it is applied as the
            // tint.
            DrawableCompat.setTint(drawable, AppUtils.getColor(iconTint));
        }

        return drawable;
    }

    public Runnable getMessagingClickRunnable() {
        return messagingClickRunnable;
    }

    public int getMessagingIcon() {
        return messagingIcon;
    }

    public MessagingQueueType getMessagingQueueType() {
        return messagingQueueType;
    }

    public int getMessagingTopic() {
        return messagingTopic;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPrimaryButton() {
        return primaryButton;
    }

    public String getRetryText() {
        return retryText;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSecondaryButton() {
        return secondaryButton;
    }

    public String getSecondaryButtonCaption() {
        return secondaryButtonCaption;
    }

    public ResultType getType() {
        return type;
    }

    public boolean isHideIcon() {
        return hideIcon;
    }

    public boolean isHidePrimaryButton() {
        return hidePrimaryButton;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setCaption(int captionId) {
        setCaption(AppUtils.getStringRes(captionId));
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * The arguments fill the placeholders of the resolved resource string.
     */
    public void setContent(int contentId, Object... args) {
        content = AppUtils.getStringRes(contentId, args);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * String.format treats every percent sign in the content as a format marker; a call with no
     * extra arguments resolves to the single-String overload instead and stores the text as it is.
     */
    public void setContent(String content, Object... args) {
        this.content = String.format(content, args);
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    /**
     * A non-zero custom icon overrides the type's default icon, even for NEUTRAL, which otherwise
     * has no icon.
     */
    public void setCustomIcon(int customIcon) {
        this.customIcon = customIcon;
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }

    public void setHidePrimaryButton(boolean hidePrimaryButton) {
        this.hidePrimaryButton = hidePrimaryButton;
    }

    /**
     * @param iconTint Resource identifier for the colour, not the actual hex value of the pixel
     */
    public void setIconTint(int iconTint) {
        this.iconTint = iconTint;
    }

    public void setMessagingQueueType(MessagingQueueType messagingQueueType) {
        this.messagingQueueType = messagingQueueType;
    }

    public void setMessagingTopic(int messagingTopic) {
        this.messagingTopic = messagingTopic;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPrimaryButton(int buttonId) {
        setPrimaryButton(AppUtils.getStringRes(buttonId));
    }

    public void setPrimaryButton(String primaryButton) {
        this.primaryButton = primaryButton;
    }

    public void setRetryText(String retryText) {
        this.retryText = retryText;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSecondaryButton(int buttonId) {
        setSecondaryButton(AppUtils.getStringRes(buttonId));
    }

    public void setSecondaryButton(String secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

    public void setSecondaryButtonCaption(String secondaryButtonCaption) {
        this.secondaryButtonCaption = secondaryButtonCaption;
    }

}
