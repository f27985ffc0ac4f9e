/*
 * Binds onboarding state onto buttons, texts, an image and a group in a constraint layout. The
 * state is made of resource ids for the title, image, caption and button labels, plus an icon, an
 * OnboardingType and a checked flag. Each setter ORs in its own dirty bit (1 for primaryColor up
 * to 128 for checked), notifies its variable id and requests a rebind. invalidateAll sets bit 256,
 * which every mask in executeBindings includes. executeBindings snapshots and clears the bits,
 * records in its local copy which branch each value took, then updates only the views whose inputs
 * changed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.mids.OnboardingType;

public class OnboardingBinding extends OnboardingBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = (new SparseIntArray());
        // These three views are found by id rather than by tag and fill slots 8 to 10: the check
        // box, a text view and the barrier.
        OnboardingBinding.viewIdMap.put(2131363724, 8);
        OnboardingBinding.viewIdMap.put(2131363729, 9);
        OnboardingBinding.viewIdMap.put(2131363726, 10);
    }

    private final Group group;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root at 0, the image at 1, texts at 2 to 4, the group at 5, the
        // buttons at 6 and 7, then the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[7], (AppCompatCheckBox) bindings[8],
                (ImageView) bindings[1], (Barrier) bindings[10], (TextView) bindings[4],
                (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.group = (Group) bindings[5];
        this.group.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with 256, so the first pass runs every branch.
        this.invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 128 feeds masks 388 and 384, which control the group, the second button and the
            // first button's visibility.
            dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(380);
        super.requestRebind();
    }

    @Override
    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(520);
        super.requestRebind();
    }

    @Override
    public void setSubtitleRes(int subtitleRes) {
        this.subtitleRes = subtitleRes;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(521);
        super.requestRebind();
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int primaryColor = this.primaryColor;
        int textColor = this.textColor;
        OnboardingType onboardingType = this.onboardingType;
        Drawable icon = this.icon;
        int subtitleRes = this.subtitleRes;
        int secondaryColor = this.secondaryColor;
        int titleRes = this.titleRes;
        boolean isChecked = this.checked;
        boolean hasTextColor = false;
        boolean hasSecondaryColor = false;
        boolean standAloneVisible = false;
        boolean manageVisible = false;
        String textColorText = null;
        String secondaryColorText = null;
        String textColorString = null;
        String primaryButtonText = null;
        // 258 is bit 256 plus the textColor bit 2. The derived bits 16384 (non-zero) and 8192
        // (zero) exist only in this local copy; below they decide whether textColor is turned into
        // a string.
        if ((dirtyFlags & 258) != 0) {
            hasTextColor = textColor != 0;
            if (hasTextColor) {
                dirtyFlags |= 16384;
            } else {
                dirtyFlags |= 8192;
            }
        }
        // This is true only when the icon bit or bit 256 is set and an icon exists. Otherwise it
        // stays false, but the value is then not applied either.
        boolean iconVisible = (dirtyFlags & 264) != 0 && icon != null;
        if ((dirtyFlags & 288) != 0) {
            hasSecondaryColor = secondaryColor != 0;
            if (hasSecondaryColor) {
                dirtyFlags |= 65536;
            } else {
                dirtyFlags |= 32768;
            }
        }
        // 388 combines bit 256, the onboardingType bit 4 and the checked bit 128, because both
        // inputs decide visibility. Checked sets 1024 and 4096; unchecked sets 512 and 2048.
        if ((dirtyFlags & 388) != 0) {
            if (isChecked) {
                dirtyFlags |= 1024;
                dirtyFlags |= 4096;
            } else {
                dirtyFlags |= 512;
                dirtyFlags |= 2048;
            }
        }
        if ((dirtyFlags & 5120) != 0) {
            // Example: checked true with type MANAGE_ID sets 1024 and 4096, so manageVisible is
            // true and standAloneVisible is false; the group shows and the second button hides.
            // With checked false neither bit is set, so both stay false.
            standAloneVisible = ((dirtyFlags & 4096) != 0)
                    && onboardingType == OnboardingType.STANDALONE_ENROLLMENT;
            manageVisible = ((dirtyFlags & 1024) != 0)
                    && onboardingType == OnboardingType.MANAGE_ID;
        }
        if ((dirtyFlags & 65536) != 0) {
            // secondaryColor is used as a string resource id and looked up only when non-zero;
            // zero leaves primaryButtonText null.
            secondaryColorText = AppUtils.getStringRes(secondaryColor);
        }
        if ((dirtyFlags & 16384) != 0) {
            textColorText = AppUtils.getStringRes(textColor);
        }
        if ((dirtyFlags & 388) != 0) {
            // Forces both visibilities off when unchecked. The else branch also yields false, but
            // nothing reads it, because the views are updated only under the same mask.
            standAloneVisible = (isChecked) ? standAloneVisible : false;
            manageVisible = (isChecked) ? manageVisible : false;
        } else {
            standAloneVisible = false;
            manageVisible = false;
        }
        if ((dirtyFlags & 258) != 0) {
            textColorString = (hasTextColor) ? textColorText : null;
        }
        if ((dirtyFlags & 288) != 0) {
            primaryButtonText = (hasSecondaryColor) ? secondaryColorText : null;
        }
        if ((dirtyFlags & 388) != 0) {
            ViewBindingAdapters.setVisible(this.group, manageVisible);
            ViewBindingAdapters.setVisible(this.secondaryButton, standAloneVisible);
        }
        if ((dirtyFlags & 288) != 0) {
            // primaryButton takes its label from secondaryColor and secondaryButton from
            // textColor; a zero id clears the text.
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 384) != 0) {
            ViewBindingAdapters.setVisible(this.primaryButton, isChecked);
        }
        if ((dirtyFlags & 258) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, textColorString);
        }
        if ((dirtyFlags & 272) != 0) {
            // subtitleRes is applied as the image source of imageView.
            ImageViewBindings.setSrcResource(this.imageView, subtitleRes);
        }
        if ((dirtyFlags & 320) != 0) {
            // titleRes and, further down, primaryColor go to setText(int), so both are treated as
            // string resource ids.
            this.titleText.setText(titleRes);
        }
        // This runs only on a full invalidate, because the content description is built from fixed
        // resources. The API level check guards setContentDescription, which exists from API 4.
        if ((dirtyFlags & 256) != 0 && getBuildSdkInt() >= 4) {
            this.captionText.setContentDescription(captionText.getResources().getString(2131951658, captionText.getResources().getString(2131955314)));
        }
        if ((dirtyFlags & 264) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.captionText, icon);
            // The icon is drawn at the end of captionText, while footerText is shown only when an
            // icon is present.
            ViewBindingAdapters.setVisible(this.footerText, iconVisible);
        }
        if ((dirtyFlags & 257) != 0) {
            this.captionText.setText(primaryColor);
        }
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(523);
        super.requestRebind();
    }

    @Override
    public void setOnboardingType(@Nullable OnboardingType onboardingType) {
        this.onboardingType = onboardingType;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(524);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(592);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is the bit every mask includes. It is assigned rather than OR-ed, so earlier
            // pending bits are dropped, but their work is still covered.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(642);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (522 == variableId) {
            setPrimaryColor(((int) variable));
        } else if (642 == variableId) {
            setTextColor(((int) variable));
        } else if (524 == variableId) {
            setOnboardingType(((OnboardingType) variable));
        } else if (523 == variableId) {
            setIcon(((Drawable) variable));
        } else if (521 == variableId) {
            setSubtitleRes(((int) variable));
        } else if (592 == variableId) {
            setSecondaryColor(((int) variable));
        } else if (520 == variableId) {
            setTitleRes(((int) variable));
        } else if (380 == variableId) {
            setChecked(((boolean) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
