/*
 * Binds a setup guide screen to three variables: whether video is enabled, a connection with
 * video, and the guide type. Each setter sets one dirty bit and requests a rebind, and
 * executeBindings groups its work by mask. The guide type drives the title, the body texts and
 * which button areas show. The connection drives the icon image and the video description, and the
 * video flag drives the video container. A feature flag read during binding decides, together with
 * the FIVE_G guide type, whether the first title and the button row appear.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.featureflags.FeatureFlags;
import images.ImageLoader;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class SetupGuideConnectionBinding extends SetupGuideBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Three views found by resource id fill indices 10 to 12 of the thirteen-entry bindings
        // array.
        viewsWithIds.put(2131363826, 10);
        viewsWithIds.put(R.id.info, 11);
        viewsWithIds.put(2131362396, 12);
    }

    private final RelativeLayout rootLayout;
    private final LinearLayout buttonRow;
    private final ImageView iconView;
    private final TextView titleText;
    private long dirtyFlags = -1L;

    public SetupGuideConnectionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, includedLayouts, viewsWithIds));
    }

    private SetupGuideConnectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Indices 0 (root layout), 2 (icon), 7 (button row) and 8 (title text) are kept here, and
        // the rest go to the parent. The id-mapped views at 10 to 12 have no binding tag to clear.
        super(component, root, 0, (Button) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[6], (TextView) bindings[9], (LinearLayout) bindings[10], (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[5]);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.buttonRow = (LinearLayout) bindings[7];
        this.buttonRow.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.thirdContainer.setTag(null);
        this.thirdTitle.setTag(null);
        this.thirdText.setTag(null);
        this.fourthContainer.setTag(null);
        setRootTag(root);
        // Schedules a full rebind (bit 8) so that every view gets its initial content.
        invalidateAll();
    }

    @Override
    public void setNbnConnection(ConnectionTypeTech.NbnConnectionWithVideo nbnConnection) {
        this.mNbnConnection = nbnConnection;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setGuideType(SetupGuideType guideType) {
        this.mGuideType = guideType;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(665);
        super.requestRebind();
    }

    @Override
    public void setVideoEnabled(boolean videoEnabled) {
        this.mVideoEnabled = videoEnabled;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(713);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String guideTextDescription;
        String firstTitleString;
        String titleText;
        String thirdTitleText;
        String playText;
        String imageUrl;
        Drawable imageDrawable;
        boolean isNbn5GNetworkRolloutEnabled;
        boolean showButtons;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean videoEnabled = this.mVideoEnabled;
        ConnectionTypeTech.NbnConnectionWithVideo nbnConnection = this.mNbnConnection;
        SetupGuideType guideType = this.mGuideType;

        // Bits 1, 2 and 4 mark the changed variables, 8 a full rebind; 16/32 record the 5G flag.
        long k = j & 12;
        // Mask 12 is guide type or full rebind. The feature flag is read only on such a pass, not
        // when only the video flag or the connection changes.
        if (k != 0) {
            isNbn5GNetworkRolloutEnabled = FeatureFlags.isFivegCtaInformationEnabled();
            if (k != 0) {
                if (isNbn5GNetworkRolloutEnabled) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if (guideType != null) {
                firstTitleString = guideType.getBody();
                thirdTitleText = guideType.getBodyContentDescription();
                titleText = guideType.getTitle();
            } else {
                firstTitleString = null;
                thirdTitleText = null;
                titleText = null;
            }
            // The fourth container shows only for the WIFI_BOOSTER guide. A null guide type leaves
            // all three texts null and hides it.
            showButtons = guideType == SetupGuideType.WIFI_BOOSTER;
            // Formats a resource string with the guide title, for use as the third text's content
            // description.
            playText = thirdText.getResources().getString(2131951658, titleText);
        } else {
            showButtons = false;
            isNbn5GNetworkRolloutEnabled = false;
            playText = null;
            firstTitleString = null;
            thirdTitleText = null;
            titleText = null;
        }
        // Mask 10 is connection or full rebind. A null connection clears the drawable and the URL,
        // and the description is still formatted, with a null argument.
        long m = j & 10;
        if (m != 0) {
            String playYoutubeText;
            if (nbnConnection != null) {
                playYoutubeText = nbnConnection.getPlayYoutubeAccessibilityText();
                imageDrawable = nbnConnection.getStartedImage();
                imageUrl = nbnConnection.getGetStartedImageUrl();
            } else {
                imageUrl = null;
                playYoutubeText = null;
                imageDrawable = null;
            }
            guideTextDescription = thirdContainer.getResources().getString(2131951656, playYoutubeText);
        } else {
            guideTextDescription = null;
            imageDrawable = null;
            imageUrl = null;
        }
        boolean showButtons2;
        // Example: guide type FIVE_G with the flag on sets bit 32, so showButtons2 is true. With
        // the flag off, bit 16 is set instead and the first title and the button row are hidden.
        if ((j & 32) != 0 && guideType == SetupGuideType.FIVE_G) {
            showButtons2 = true;
        } else {
            showButtons2 = false;
        }
        long n = j & 12;
        // On a pass without bit 4 or 8 the flag was never read, so showButtons2 is forced false;
        // it is only applied under that same mask below.
        if (n == 0 || !isNbn5GNetworkRolloutEnabled) {
            showButtons2 = false;
        }
        // The fixed content descriptions are set only on a full rebind, and only when the build
        // SDK is at least 4.
        if ((j & 8) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            TextView textView = this.firstTitle;
            textView.setContentDescription(textView.getResources().getString(2131951656, AppUtils.getStringRes(2131958069)));
            TextView textView2 = this.secondTitle;
            textView2.setContentDescription(textView2.getResources().getString(2131951659, this.secondTitle.getResources().getString(2131958073)));
            TextView textView3 = this.titleText;
            textView3.setContentDescription(textView3.getResources().getString(2131951658, AppUtils.getStringRes(2131958088)));
        }
        if (n != 0) {
            ViewBindingAdapters.setVisible(this.firstTitle, showButtons2);
            ViewBindingAdapters.setVisible(this.buttonRow, showButtons2);
            TextAttributeAdapter.setTextValue(this.thirdTitle, firstTitleString, null);
            TextViewBindingAdapter.setText(this.thirdText, titleText);
            ViewBindingAdapters.setVisible(this.fourthContainer, showButtons);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.thirdTitle.setContentDescription(thirdTitleText);
                this.thirdText.setContentDescription(playText);
            }
        }
        if (m != 0) {
            // The drawable is applied first and ImageLoader.loadImage is then called with the URL
            // on the same view, so both run on every connection change.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, imageDrawable);
            ImageLoader.loadImage(this.iconView, imageUrl, 0, null);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.thirdContainer.setContentDescription(guideTextDescription);
            }
        }
        // Mask 9 is video flag or full rebind, and the video container's visibility follows
        // videoEnabled.
        if ((j & 9) != 0) {
            ViewBindingAdapters.setVisible(this.thirdContainer, videoEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 713, 123 and 665 match the ones the setters notify. Any other id returns false, and
        // a null Boolean for 713 fails on unboxing.
        if (713 == variableId) {
            setVideoEnabled((Boolean) variable);
            return true;
        } else if (123 == variableId) {
            setNbnConnection((ConnectionTypeTech.NbnConnectionWithVideo) variable);
            return true;
        } else if (665 != variableId) {
            return false;
        } else {
            setGuideType((SetupGuideType) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
