/*
 * Binds one content-detail item to a layout: a root LinearLayout holding a hero image, body text,
 * terms text, a call-to-action button and an included header binding. The setters for the detail,
 * text style and position each store the value, set a bit in dirtyFlags under a lock, notify the
 * property id and request a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. Bits 1, 2, 4, 8 and 16 stand for a header field change,
 * position, detail, text style and full invalidation; bits 32 to 256 are derived within one pass
 * and never stored. The included header is rebound after this layout and also follows its
 * lifecycle owner and invalidation.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.model.AEMDetail;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;

import app.binding.ViewBindingAdapters;
import images.ImageLoader;

public class EntertainmentItemBinding2 extends AemDetailBinding {

    /**
     * Shared by all instances and filled once in the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Null, so no extra id-to-index table is passed to mapBindings.
     */
    private static final SparseIntArray sparseIntArray;

    /**
     * Views with no public field: the root and the two text views that receive the body and terms
     * text.
     */
    private final LinearLayout mboundView0;

    private final TextView mboundView2;

    private final TextView mboundView3;
    /**
     * Bit set of pending changes; every read and write after construction happens inside
     * synchronized(this).
     */
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // View index 0, the root, hosts the header include, and that include's binding lands at
        // slot 5 of the six mapped bindings.
        includedLayouts.setIncludes(0, new String[]{"item_header_entertainment"}, new int[]{5}, new int[]{R.layout.item_header_entertainment});
        sparseIntArray = null;
    }

    public EntertainmentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the six tagged views under root into an array and hands it to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }

    private EntertainmentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, for the one observed child binding; array slots 4, 1
        // and 5 become the button, the hero image and the header binding.
        super(bindingComponent, root, 1, (Button) bindings[4], (FixedRatioImageView) bindings[1], (ImageRelativeBinding) bindings[5]);
        this.dirtyFlags = -1;
        // The tags used to look up views are cleared once the views are mapped.
        this.ctaButton.setTag(null);
        this.heroImage.setTag(null);
        // Registers the header as a contained binding of this one.
        this.setContainedBinding(this.contentBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Starts with a full invalidation, so the first pass writes every view; the -1 set above
        // is replaced by 16 here.
        this.invalidateAll();
    }

    private boolean onHeaderChanged(ImageRelativeBinding ImageRelativeBinding, int fieldId) {
        // Only field id 0 from the header sets bit 1; any other id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAemDetail(AEMDetail aemDetail) {
        // The field is written before the dirty bit, so the next pass reads the new value; 177 is
        // this variable's property id, also matched in setVariable.
        this.aemDetail = aemDetail;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle) {
        // Bit 8 on its own rebinds only the terms text, the one view that uses the style.
        this.textStyle = textStyle;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Bit 2 drives only the header's badge count.
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs after this point sets its bit
            // again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int position = this.position;
        boolean ctaTargetEmpty_1 = false;
        String ctaTargetValue = null;
        String ctaTargetType = null;
        String imagePath = null;
        boolean ctaVisbility = false;
        String ctaLabel = null;
        TextAttributeAdapter.OnLinkClickListener textStyle = this.textStyle;
        boolean termsAndConditionsEmpty = false;
        AEMDetail aemDetail = this.aemDetail;
        boolean ctaLabelEmpty = false;
        String termsAndConditions = null;
        String imageAltText = null;
        String bodyText = null;
        // 28 is detail (4), text style (8) and all (16) together; the terms text is read on any of
        // these because its view needs both the text and the style.
        if ((dirtyFlags & 28) != 0) {
            // 20 is detail (4) plus all (16): only then are the detail's strings read again. A
            // null detail leaves all of them null, and TextUtils.isEmpty(null) is true.
            if ((dirtyFlags & 20) != 0) {
                if (aemDetail != null) {
                    ctaLabel = aemDetail.getCtaLabel();
                    imageAltText = aemDetail.getImageAltText();
                    bodyText = aemDetail.getBodyText();
                    imagePath = aemDetail.getImagePath();
                }
                ctaLabelEmpty = TextUtils.isEmpty(ctaLabel);
                if ((dirtyFlags & 20) != 0) {
                    // Bit 64 or bit 32 records whether the label is empty, so the target value is
                    // read only when a label exists.
                    if (ctaLabelEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            }
            if (aemDetail != null) {
                termsAndConditions = aemDetail.getTermsAndConditions();
            }
            if ((dirtyFlags & 20) != 0) {
                termsAndConditionsEmpty = TextUtils.isEmpty(termsAndConditions);
            }
        }
        if ((dirtyFlags & 32) != 0) {
            if (aemDetail != null) {
                ctaTargetValue = aemDetail.getCtaTargetValue();
            }
            ctaTargetEmpty_1 = TextUtils.isEmpty(ctaTargetValue);
        }
        if ((dirtyFlags & 20) != 0) {
            // An empty label counts as an empty target, so the button stays hidden without reading
            // the target.
            if (ctaLabelEmpty) {
                ctaTargetEmpty_1 = true;
            }
            if ((dirtyFlags & 20) != 0) {
                if (ctaTargetEmpty_1) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        // The target type is read only when the label and target value are both present, and its
        // emptiness replaces the earlier result.
        if ((dirtyFlags & 128) != 0) {
            if (aemDetail != null) {
                ctaTargetType = aemDetail.getCtaTargetType();
            }
            ctaTargetEmpty_1 = TextUtils.isEmpty(ctaTargetType);
        }
        if ((dirtyFlags & 20) != 0) {
            if (ctaTargetEmpty_1) {
                ctaTargetEmpty_1 = true;
            }
            // Worked case: label "Watch", target value "x" and target type "" set bits 32 then
            // 128, the type is empty, so the button is hidden; with all three non-empty it is
            // shown.
            ctaVisbility = !ctaTargetEmpty_1;
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.ctaButton, ctaLabel);
            ViewBindingAdapters.setVisible(this.ctaButton, ctaVisbility);
            ImageLoader.loadImage(this.heroImage, imagePath, 0, null);
            // The body text gets a null link listener, unlike the terms text below.
            TextAttributeAdapter.setTextValue(this.mboundView2, bodyText, null);
            // The terms view is hidden when the detail has no terms, including when the detail
            // itself is null.
            ViewBindingAdapters.setVisible(this.mboundView3, !termsAndConditionsEmpty);
            // The alt text becomes the image's content description only when this build SDK check
            // passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.heroImage.setContentDescription(imageAltText);
            }
        }
        // 18 is position (2) plus all (16); the item position is forwarded to the header as its
        // badge count.
        if ((dirtyFlags & 18) != 0) {
            this.contentBinding.setBadgeCount(position);
        }
        if ((dirtyFlags & 28) != 0) {
            TextAttributeAdapter.setTextValue(this.mboundView3, termsAndConditions, textStyle);
        }
        // The header's bindings run after this layout's own, within the same pass.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the header has changes not yet applied.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 alone passes every mask tested in
            // executeBindings.
            this.dirtyFlags = 16;
        }
        // The header is invalidated too, so a full rebind covers it.
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed here; any other id returns false.
        switch(localFieldId) {
            case(0):
                return onHeaderChanged((ImageRelativeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes the same lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter notifies. A null position throws when unboxed, a
        // value of the wrong type throws ClassCastException, and an unknown id returns false.
        if (527 == variableId) {
            this.setPosition(((Integer) variable).intValue());
        } else if (177 == variableId) {
            this.setAemDetail((AEMDetail) variable);
        } else if (518 == variableId) {
            this.setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
