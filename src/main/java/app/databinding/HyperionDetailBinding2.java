/*
 * Binds nine variables to a card: a HyperionDetail, a type, a showDetails flag and six strings.
 * The card has a title, body, message, action button, three ImageContentView tiles, a close icon
 * and a Lottie animation. Each setter writes an inherited field, sets its own dirty bit and
 * requests a rebind, and setVariable routes ids to the same setters. executeBindings snapshots and
 * clears the flags, works out visibility from showDetails, the type and a CMS flag, and then
 * updates only the views whose inputs changed. Several setters write to fields with other names,
 * such as setHeading into footnote, and executeBindings reads those fields back under the setter
 * names.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.model.HyperionDetail;
import au.com.velnelor.express.moa.model.HyperionType;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;

import com.airbnb.lottie.LottieAnimationView;

public class HyperionDetailBinding2 extends HyperionDetailBinding {
    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    /**
     * These views are held only here because the base constructor takes just five views. All six
     * come from tagged slots 0 and 2 to 6.
     */
    private final LinearLayout cardContainer;
    private final LottieAnimationView animationView;
    private final TextView bodyView;
    private final LinearLayout buttonContainer;
    private final TextView messageView;
    private final TextView titleView;
    // Bits 0-8 mark changed variables, bit 9 requests a full rebind.
    private  long dirtyFlags = 0xffffffffffffffffL;
    public HyperionDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // viewIdMap is null, so all eleven slots are filled from layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private HyperionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (ImageContentView) bindings[9]
            , (ImageContentView) bindings[8]
            , (ImageContentView) bindings[7]
            , (ImageView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.bottomImage.setTag(null);
        this.closeIcon.setTag(null);
        this.middleImage.setTag(null);
        this.topImage.setTag(null);
        this.cardContainer = (LinearLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.animationView = (LottieAnimationView) bindings[2];
        this.animationView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[4];
        this.bodyView.setTag(null);
        this.messageView = (TextView) bindings[5];
        this.messageView.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[6];
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0x200 so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter and its cast. The strings and the detail may be null, but id
        // 340 needs a non-null Boolean because setShowDetails takes a primitive. Unknown ids
        // return false.
        if (340 == variableId) {
            setShowDetails((Boolean) variable);
        }
        else if (177 == variableId) {
            setDetail((HyperionDetail) variable);
        }
        else if (82 == variableId) {
            setHeading((String) variable);
        }
        else if (568 == variableId) {
            setMessage((String) variable);
        }
        else if (81 == variableId) {
            setTitleText((String) variable);
        }
        else if (70 == variableId) {
            setButtonText((String) variable);
        }
        else if (569 == variableId) {
            setSubheading((String) variable);
        }
        else if (69 == variableId) {
            setDescription((String) variable);
        }
        else if (814 == variableId) {
            setType((HyperionType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setShowDetails(boolean ShowDetails) {
        // showDetails is held in the inherited active field. Bit 0x1 drives the visibility, the
        // title size, the close icon and the animation.
        this.active = ShowDetails;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    public void setDetail(HyperionDetail Detail) {
        this.detail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public void setHeading(String Heading) {
        // Stored in footnote. Bit 0x4 feeds middleImage's description and its content description.
        this.footnote = Heading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setMessage(String Message) {
        // Stored in headline. Bit 0x8 feeds bottomImage's title and its content description.
        this.headline = Message;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(568);
        super.requestRebind();
    }
    public void setTitleText(String TitleText) {
        // Stored in price. Bit 0x10 feeds middleImage's title and its content description.
        this.price = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setButtonText(String ButtonText) {
        // Stored in actionText. Bit 0x20 feeds topImage's description and its content description.
        this.actionText = ButtonText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setSubheading(String Subheading) {
        // Stored in description. Bit 0x40 feeds bottomImage's description and its content
        // description.
        this.description = Subheading;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(569);
        super.requestRebind();
    }
    public void setDescription(String Description) {
        // Stored in badgeText. Bit 0x80 feeds topImage's title and its content description.
        this.badgeText = Description;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setType(HyperionType Type) {
        // Stored in hyperionType. Bit 0x100 re-checks the close icon and the animation but touches
        // no text.
        this.hyperionType = Type;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every input is read into a local even when its bit is clear, and only the masks decide
        // what reaches the views.
        boolean showDetails = active;
        HyperionDetail detail = this.detail;
        String heading = this.footnote;
        String message = this.headline;
        String titleText = this.price;
        String buttonText = this.actionText;
        float hyperionTitleSize = 0f;
        String subheading = this.description;
        String description = this.badgeText;
        HyperionType type = this.hyperionType;
        boolean showDescription;

        // Mask 0x301 means showDetails, the type or a full rebind changed. Bits 0x400 to 0x20000
        // are set only on the local copy to record which branch each value took, since the stored
        // flags are already zero.
        if ((dirtyFlags & 0x301L) != 0) {
            if ((dirtyFlags & 0x201L) != 0) {
                if(showDetails) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // showDescription is the inverse of showDetails. When the mask misses it stays false,
            // but then nothing that reads it is applied.
            showDescription = !showDetails;
            if ((dirtyFlags & 0x301L) != 0) {
                if(showDescription) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                // Picks one of two dimension resources based on showDetails. It is computed only
                // under 0x201 because the type does not affect the size.
                hyperionTitleSize = titleView.getResources().getDimension(showDetails ? 2131165384 : 2131165383);
            }
        }
        else {
            showDescription = false;
        }
        String title = null;
        String body = null;
        String detailMessage = null;
        String firstButton = null;
        // A null detail leaves all four strings null, so the button and title text are cleared and
        // the body and message receive null.
        if ((dirtyFlags & 0x202L) != 0 && detail != null) {
            title = detail.getTitle();
            body = detail.getBody();
            detailMessage = detail.getMessage();
            firstButton = detail.getFirstButton();
        }
        String content0Description = null;
        if ((dirtyFlags & 0x214L) != 0) {
            // Each content description formats the same string resource with two strings joined by
            // plus, and a null part appears as the word null. Example: titleText "A" and heading
            // "B" pass "AB". A change to either string, or a full rebind, recomputes it.
            content0Description = middleImage.getResources().getString(2131951656, titleText + heading);
        }
        String content1Description = null;
        if ((dirtyFlags & 0x248L) != 0) {
            content1Description = bottomImage.getResources().getString(2131951656, message + subheading);
        }
        String content2Description = null;
        if ((dirtyFlags & 0x2a0L) != 0) {
            content2Description = topImage.getResources().getString(2131951656, description + buttonText);
        }
        // Bit 0x8000 is set earlier in this pass only when showDescription is true, so this step
        // must stay after that block. Example: showDetails false with type CUSTOM_HYPERION gives
        // true, while DEFAULT_HYPERION or showDetails true gives false.
        boolean showImage = (dirtyFlags & 0x8000L) != 0 && type != HyperionType.DEFAULT_HYPERION;
        if ((dirtyFlags & 0x301L) != 0) {
                showImage = showDescription ? showImage : false;
            if ((dirtyFlags & 0x301L) != 0) {
                if(showImage) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            showImage = false;
        }
        boolean showLottie = false;
        // Bit 0x2000 records that showImage is true, so the CMS flag is read only when the image
        // will show. Custom types read the custom key and every other type reads the generic key.
        // safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean isCustomHyperion = type == HyperionType.CUSTOM_HYPERION;
            if ((dirtyFlags & 0x2000L) != 0) {
                if(isCustomHyperion) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            showLottie = ViewDataBinding.safeUnbox(CMS.getFlag(isCustomHyperion ? CmsKey.HYPERION_CUSTOM_SHOW_LOTTIE : CmsKey.HYPERION_GENERIC_SHOW_LOTTIE));
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // Hides the animation whenever the close icon is hidden.
                showLottie = showImage ? showLottie : false;
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, firstButton);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextAttributeAdapter.setTextValue(this.bodyView, body, null);
            TextAttributeAdapter.setTextValue(this.messageView, detailMessage, null);
        }
        // These depend only on showDetails, so a type change alone leaves them as they are.
        if ((dirtyFlags & 0x201L) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, showDescription);
            ViewVisibilityUtils.setTextSize(this.titleView, hyperionTitleSize);
            ViewBindingAdapters.setVisible(this.messageView, showDescription);
            ViewBindingAdapters.setVisible(this.buttonContainer, showDetails);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // setContentDescription is called only on SDK level 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.topImage.setContentDescription(content2Description);
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.topImage.setTitle(description);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.topImage.setDescription(buttonText);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.middleImage.setContentDescription(content0Description);
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.middleImage.setTitle(titleText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.middleImage.setDescription(heading);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.bottomImage.setContentDescription(content1Description);
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.bottomImage.setTitle(message);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.bottomImage.setDescription(subheading);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Example: setType(CUSTOM_HYPERION) with showDetails false leaves the flags at 0x100.
            // The close icon then shows and the animation follows the custom CMS flag, while
            // button and message visibility are not reapplied.
            ViewBindingAdapters.setVisible(this.closeIcon, showImage);
            ViewBindingAdapters.setVisible(this.animationView, showLottie);
        }
    }
}
