/*
 * Renders a Result into a panel with an icon, heading, caption, content text, retry control and
 * two buttons, and sizes the icon for a compact mode. Each of the three setters stores its value
 * in the parent's bindable field, sets its own dirty bit (compact 1, text style 2, result 4) and
 * requests a rebind, while invalidateAll sets bit 8 for a full pass. executeBindings takes and
 * clears the bits under the lock and derives every text, style and visibility from the result. It
 * then applies only the groups whose bits are set, so a text-style change alone re-renders just
 * the content text.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import res.DimenIds;
import res.PropertyIds;
import app.session.StringIds;
import app.session.StyleIds;
import app.session.ViewIds;

public class ErrorMessageBinding extends ResultMessageBinding {

    private final ScrollView scrollView;
    private final TextView headingText;
    private final TextView captionText;
    private final TextView secondaryButtonLabel;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 8.
     */
    private long pendingFlags = -1;

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(ViewIds.headerContainer, 10);
        viewIdToIndex.put(ViewIds.actionContainer, 9);
    }

    /**
     * Only the header and action containers are looked up by id, at indices 10 and 9. The other
     * nine slots come from the layout's binding tags.
     */
    public ErrorMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }

    private ErrorMessageBinding(DataBindingComponent bindingComponent, View root,
                                Object[] views) {
        // Views 0, 2, 5 and 7 are kept by this class and the rest go to the parent, so these
        // indices must agree with the tag positions in the layout.
        super(bindingComponent, root, 0, (Button) views[6],
                (TextView) views[8],
                (ImageView) views[1],
                (TextView) views[3],
                (LinearLayout) views[10],
                (LinearLayout) views[9],
                (TextView) views[4]
        );

        // Clearing each bound view's tag removes the binding tag left by the layout, so only the
        // root keeps a tag, which setRootTag points at this binding.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView = (ScrollView) views[0];
        this.scrollView.setTag(null);
        this.headingText = (TextView) views[2];
        this.headingText.setTag(null);
        this.captionText = (TextView) views[5];
        this.captionText.setTag(null);
        this.secondaryButtonLabel = (TextView) views[7];
        this.secondaryButtonLabel.setTag(null);
        this.icon.setTag(null);
        this.contentText.setTag(null);
        this.retryButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id is routed to its typed setter and yields true, while an unknown id returns
        // false with nothing changed. A null compact value fails when unboxed.
        if(PropertyIds.compact == variableId) {
            setCompact((Boolean) variable);
        }
        else if (PropertyIds.textStyle == variableId) {
            setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (PropertyIds.result == variableId) {
            setResult((Result) variable);
        }
        else {
            // variable not found
            return false;
        }
        return true;
    }

    @Override
    public void setCompact(boolean compact) {
        // Every setter follows the same order: store the value, set its bit under the lock so
        // executeBindings sees it, notify observers of that property, then request a rebind, which
        // runs later rather than here.
        this.compact = compact;
        synchronized(this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(PropertyIds.compact);
        super.requestRebind();
    }

    @Override
    public void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle) {
        this.textStyle = textStyle;
        synchronized(this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(PropertyIds.textStyle);
        super.requestRebind();
    }

    @Override
    public void setResult(Result result) {
        this.result = result;
        synchronized(this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(PropertyIds.result);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        float iconSize = 0;
        boolean compact = this.compact;
        TextAttributeAdapter.OnLinkClickListener textStyle = this.textStyle;
        Result result = this.result;

        // Mask 9 means compact changed or a full rebind. The icon size is resolved from resources
        // here, using iconSizeCompact when compact and iconSize otherwise.
        if ((dirtyFlags & 9L) != 0) {
            dirtyFlags |= (compact) ? 32L : 16L;

            iconSize = this.icon.getResources().getDimension((compact) ? DimenIds.iconSizeCompact : DimenIds.iconSize);
        }

        int contentAppearance = 0;
        int captionAppearance = 0;
        int headerAppearance = 0;
        int contentGravity = 0;
        String secondaryButtonCaption = null;
        String heading = null;
        Drawable image = null;
        String caption = null;
        String primaryButtonText = null;
        String secondaryButtonText = null;
        String retryText = null;
        String content = null;
        String headingDescription = null;
        String secondaryButtonDescription = null;
        boolean iconVisible = false;
        boolean primaryButtonVisible = false;
        boolean headingVisible = false;
        boolean captionVisible = false;
        boolean secondaryButtonVisible = false;
        boolean secondaryCaptionVisible = false;
        boolean retryVisible = false;
        boolean contentVisible = false;
        boolean captionAppearanceUnset = false;
        boolean primaryButtonMissing = false;

        // Mask 14 covers a result, text style or full rebind. A text-style change only needs the
        // content string, while everything else waits for mask 12, which is a result change or
        // full rebind.
        if ((dirtyFlags & 14L) != 0) {

            if ((dirtyFlags & 12L) != 0) {
                boolean hideIcon = false;
                boolean hidePrimaryButton = false;

                // With a null result every getter is skipped, so hideIcon and hidePrimaryButton
                // stay false and every text stays null. Only the icon, with no drawable, and the
                // primary button, with the default label, end up visible.
                if (result != null) {
                    contentAppearance = result.getContentAppearance();
                    secondaryButtonCaption = result.getSecondaryButtonCaption();
                    hideIcon = result.isHideIcon();
                    captionAppearance = result.getCaptionAppearance();
                    hidePrimaryButton = result.isHidePrimaryButton();
                    headerAppearance = result.getHeaderAppearance();
                    contentGravity = result.getContentGravity();
                    heading = result.getHeading();
                    image = result.getImage();
                    caption = result.getCaption();
                    primaryButtonText = result.getPrimaryButton();
                    secondaryButtonText = result.getSecondaryButton();
                    retryText = result.getRetryText();
                }

                iconVisible = !hideIcon;
                // A caption appearance of 0 means the result sets none. Bit 512 is then set and
                // selects the default caption style further down.
                captionAppearanceUnset = (captionAppearance == 0);
                primaryButtonVisible = !hidePrimaryButton;
                // Both descriptions are string resources formatted with the heading or secondary
                // button text, and they are only applied further down when the SDK check passes.
                headingDescription = headingText.getResources().getString(StringIds.headingLabel, heading);
                primaryButtonMissing = (primaryButtonText == null);
                secondaryButtonDescription = secondaryButton.getResources().getString(StringIds.secondaryButtonLabel, secondaryButtonText);

                dirtyFlags |= (captionAppearanceUnset) ? 512L : 256L;
                // Only a null primary text counts as missing and gets replaced by the default
                // label. An empty string is kept, so the button shows blank.
                dirtyFlags |= (primaryButtonMissing) ? 128L : 64L;

                // TextUtils.isEmpty is true for null or zero-length text, so each of these views
                // hides in both cases.
                secondaryCaptionVisible = !TextUtils.isEmpty(secondaryButtonCaption);
                headingVisible = !TextUtils.isEmpty(heading);
                captionVisible = !TextUtils.isEmpty(caption);
                secondaryButtonVisible = !TextUtils.isEmpty(secondaryButtonText);
                retryVisible = !TextUtils.isEmpty(retryText);
            }

            // Content is read for every mask-14 pass because a text-style change must re-render it
            // with the new listener, even when the result is unchanged.
            if (result != null) {
                content = result.getContent();
            }
            if ((dirtyFlags & 12L) != 0) {
                contentVisible = !TextUtils.isEmpty(content);
            }
        }

        // without a caption appearance on the result the default caption style is used
        int defaultCaptionStyle = 0;
        if ((dirtyFlags & 512L) != 0) {
            defaultCaptionStyle = StyleIds.defaultCaption;
        }

        if ((dirtyFlags & 12L) != 0) {
            if (primaryButtonMissing) {
                primaryButtonText = primaryButton.getResources().getString(StringIds.defaultPrimaryButton);
            }
        } else {
            primaryButtonText = null;
        }

        // For example, a caption appearance of 0 yields StyleIds.defaultCaption, while any other
        // value is used as is. When the result bits are clear, captionStyle stays 0 and is never
        // applied.
        int captionStyle = ((dirtyFlags & 12L) != 0) ? (captionAppearanceUnset ? defaultCaptionStyle : captionAppearance) : 0;

        if ((dirtyFlags & 12L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            ViewBindingAdapters.setVisible(this.primaryButton, primaryButtonVisible);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
            ViewBindingAdapters.setVisible(this.secondaryButton, secondaryButtonVisible);
            TextViewBindingAdapter.setText(this.headingText, heading);
            TextAttributeAdapter.setTextAppearance(this.headingText, headerAppearance);
            ViewBindingAdapters.setVisible(this.headingText, headingVisible);
            TextAttributeAdapter.setTextAppearance(this.captionText, captionStyle);
            ViewBindingAdapters.setVisible(this.captionText, captionVisible);
            // The caption goes through setTextValue with no link listener, unlike the content
            // text, which receives textStyle.
            TextAttributeAdapter.setTextValue(this.captionText, caption, null);
            TextViewBindingAdapter.setText(this.secondaryButtonLabel, secondaryButtonCaption);
            ViewBindingAdapters.setVisible(this.secondaryButtonLabel, secondaryCaptionVisible);
            ImageViewBindingAdapter.setImageDrawable(this.icon, image);
            ViewBindingAdapters.setVisible(this.icon, iconVisible);
            this.contentText.setGravity(contentGravity);
            TextAttributeAdapter.setTextAppearance(this.contentText, contentAppearance);
            ViewBindingAdapters.setVisible(this.contentText, contentVisible);
            TextViewBindingAdapter.setText(this.retryButton, retryText);
            ViewBindingAdapters.setVisible(this.retryButton, retryVisible);

            // Content descriptions are only set when getBuildSdkInt reports at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.secondaryButton.setContentDescription(secondaryButtonDescription);
                this.headingText.setContentDescription(headingDescription);
            }
        }
        // Bit 8 only comes from invalidateAll, so the scroll view is clipped to its outline on the
        // first pass and on each full rebind, never after a plain setter call.
        if ((dirtyFlags & 8L) != 0) {
            ViewBindingAdapters.setClipToOutline(this.scrollView, true);
        }
        if ((dirtyFlags & 9L) != 0) {
            // A compact change alone (flags 1) only resizes the icon, so its drawable and
            // visibility stay as last bound.
            ViewBindingAdapters.setIconSize(this.icon, iconSize);
        }
        if ((dirtyFlags & 14L) != 0) {
            // This runs after the content's gravity and appearance were set in the result block,
            // so the text is rendered with the current textStyle listener.
            TextAttributeAdapter.setTextValue(this.contentText, content, textStyle);
        }
    }

}
