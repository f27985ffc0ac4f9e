/*
 * Binds nine string variables of a plan-style item to an image, a button, a description text and
 * five views declared in this class. Each setter stores its value, ORs one bit from 0x1 to 0x100
 * into dirtyFlags and requests a rebind. executeBindings copies the bits and updates each view
 * only when that view's bit or 0x200, the full-refresh bit from invalidateAll, is set. Setter
 * names and the fields they fill do not match, so find the view a setter affects by following its
 * field: setHint, for example, writes primaryLabel, which drives titleView.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import images.ImageLoader;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;

/**
 * Adds title, subtitle, price, action and icon views to the image, actionButton, descriptionText
 * and root that GuideStepBinding holds.
 */
public class PlanItemBinding2 extends GuideStepBinding {

    private final FixedRatioImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView priceView;
    private final TextView actionView;
    /**
     * Bits: 0x1 primaryLabel, 0x2 subtitle, 0x4 caption, 0x8 footnote, 0x10 title, 0x20 hint, 0x40
     * buttonText, 0x80 secondaryLabel, 0x100 body, 0x200 full refresh.
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    public PlanItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots. Slots 0 (root layout), 1 (image), 5 (button) and 8 (description text) go to
        // the superclass. Slots 2, 3, 4, 6 and 7 are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private PlanItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.widgets.FixedRatioImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.image.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[6];
        this.actionView.setTag(null);
        this.iconView = (au.com.velnelor.express.views.widgets.FixedRatioImageView) bindings[7];
        this.iconView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask in executeBindings, so a full refresh rebinds every view.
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
        // Each id maps to exactly one setter. The String cast throws if a non-String, non-null
        // value is passed for a matching id.
        if (768 == variableId) {
            setHint((String) variable);
        }
        else if (545 == variableId) {
            setBody((String) variable);
        }
        else if (771 == variableId) {
            setFootnote((String) variable);
        }
        else if (765 == variableId) {
            setPrimaryLabel((String) variable);
        }
        else if (56 == variableId) {
            setTitle((String) variable);
        }
        else if (770 == variableId) {
            setButtonText((String) variable);
        }
        else if (766 == variableId) {
            setSecondaryLabel((String) variable);
        }
        else if (769 == variableId) {
            setCaption((String) variable);
        }
        else if (544 == variableId) {
            setSubtitle((String) variable);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryLabel = this.primaryLabel;
        String subtitle = this.subtitle;
        String caption = this.caption;
        String footnote = this.footnote;
        String title = this.title;
        String hint = this.hint;
        String buttonText = this.buttonText;
        String secondaryLabel = this.secondaryLabel;
        String body = this.body;
        // Each visibility flag is computed only when its field's bit or 0x200 is set. Otherwise it
        // stays false, but it is also not applied. For example, primaryLabel "" gives false and
        // hides titleView, while "Basic" gives true.
        boolean primaryLabelVisible = (dirtyFlags & 0x201L) != 0 ? !TextUtils.isEmpty(primaryLabel) : false;
        boolean captionVisible = (dirtyFlags & 0x204L) != 0 ? !TextUtils.isEmpty(caption) : false;
        boolean hintVisible = (dirtyFlags & 0x220L) != 0 ? !TextUtils.isEmpty(hint) : false;
        boolean buttonTextVisible = (dirtyFlags & 0x240L) != 0 ? !TextUtils.isEmpty(buttonText) : false;
        boolean secondaryLabelVisible = (dirtyFlags & 0x280L) != 0 ? !TextUtils.isEmpty(secondaryLabel) : false;

        if ((dirtyFlags & 0x210L) != 0) {
            // Bit 0x10 comes from setTitle, so the title string is what loads into image here.
            ImageLoader.loadImage(this.image, title, 2131230970, null);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // actionButton text comes from footnote, which setPrimaryLabel fills (bit 0x8).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, footnote);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full refresh. The button is hidden while Service.isRestricted()
            // returns true, and a later change in that result shows only after invalidateAll.
            ViewBindingAdapters.setVisible(this.actionButton, !Service.isRestricted());
            if (getBuildSdkInt() >= 4) {
                    this.descriptionText.setContentDescription(this.descriptionText.getResources().getString(2131951659, this.descriptionText.getResources().getString(2131952920)));
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // descriptionText shows buttonText, which setSecondaryLabel fills (0x40). It is hidden
            // when that text is null or empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, buttonText);
            ViewBindingAdapters.setVisible(this.descriptionText, buttonTextVisible);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // titleView shows primaryLabel, which setHint sets (0x1).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, primaryLabel);
            ViewBindingAdapters.setVisible(this.titleView, primaryLabelVisible);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // subtitleView shows hint, which setButtonText fills (0x20).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, hint);
            ViewBindingAdapters.setVisible(this.subtitleView, hintVisible);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // priceView shows secondaryLabel, which setCaption fills (0x80).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, secondaryLabel);
            ViewBindingAdapters.setVisible(this.priceView, secondaryLabelVisible);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // actionView shows caption, which setFootnote fills (0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, caption);
            ViewBindingAdapters.setVisible(this.actionView, captionVisible);
        }
        // iconView's content description is body, filled by setSubtitle. The mask 0x300 is that
        // bit 0x100 plus the full-refresh bit.
        if ((dirtyFlags & 0x300L) != 0) {
            if (getBuildSdkInt() >= 4) {
                    this.iconView.setContentDescription(body);
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // iconView loads from subtitle, which setBody fills (0x2). It passes 0 where the image
            // load above passes a resource id.
            ImageLoader.loadImage(this.iconView, subtitle, 0, null);
        }
    }

    @Override
    public void setHint(String Hint) {
        // Stores into primaryLabel, not into the hint field. It notifies property id 768, the same
        // id setVariable routes to this setter.
        this.primaryLabel = Hint;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(768);
        super.requestRebind();
    }
    @Override
    public void setBody(String Body) {
        // Stores into subtitle, so this value reaches iconView's image load, not subtitleView.
        this.subtitle = Body;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(545);
        super.requestRebind();
    }
    @Override
    public void setFootnote(String Footnote) {
        this.caption = Footnote;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }
    @Override
    public void setPrimaryLabel(String PrimaryLabel) {
        this.footnote = PrimaryLabel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(765);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setButtonText(String ButtonText) {
        this.hint = ButtonText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(770);
        super.requestRebind();
    }
    @Override
    public void setSecondaryLabel(String SecondaryLabel) {
        this.buttonText = SecondaryLabel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(766);
        super.requestRebind();
    }
    @Override
    public void setCaption(String Caption) {
        this.secondaryLabel = Caption;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(769);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.body = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(544);
        super.requestRebind();
    }
}
