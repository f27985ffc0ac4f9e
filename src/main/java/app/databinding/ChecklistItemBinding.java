/*
 * Binds a row of text views, a button and a divider inside a ConstraintLayout. It takes nine
 * inputs, eight strings and one boolean, plus two booleans that are only stored. Each setter
 * writes one field, sets its own dirty bit and requests a rebind; the setter names differ from the
 * fields they write, and the bits follow the fields: mTitle 1, mFooter 2, mActionLabel 4,
 * mHelperText 16, mVisible 64, mNote 128, mSubtitle 256, mUnit 512, mAmount 1024, and 2048 for a
 * full bind. executeBindings snapshots and clears the flags, derives text choices, visibility,
 * colour and padding, and writes each view only when a mask covering its inputs is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.databinding.BindingAdapters.ViewVisibilityUtils;
import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ChecklistItemBinding extends AccountDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The four guidelines carry no binding expression and are placed at slots 12 to 15 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_content_guide, 12);
        sViewsWithIds.put(R.id.left_grid_guide, 13);
        sViewsWithIds.put(R.id.left_mid_content_guide, 14);
        sViewsWithIds.put(R.id.right_grid_guide, 15);
    }

    public ChecklistItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ChecklistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives 15 views by slot index; 0 observed local fields, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, ((View) bindings[7]), ((TextView) bindings[11]), ((ConstraintLayout) bindings[1]), ((TextView) bindings[9]), ((Button) bindings[10]), ((TextView) bindings[5]), ((TextView) bindings[6]), ((Guideline) bindings[12]), ((Guideline) bindings[14]), ((Guideline) bindings[13]), ((Guideline) bindings[15]), ((TextView) bindings[2]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[8]));
        this.mDirtyFlags = -1L;
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.footerView.setTag(null);
        this.noteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2048 is part of every view-writing mask in executeBindings, so a full bind
            // rewrites every view.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id routes to one setter; an unmatched id returns false, and a null boxed Boolean
        // fails unboxing.
        if (53 == variableId) {
            setHelperText((String) variable);
        } else if (281 == variableId) {
            setUnit((String) variable);
        } else if (283 == variableId) {
            setTitle((String) variable);
        } else if (344 == variableId) {
            setExpanded((Boolean) variable);
        } else if (89 == variableId) {
            setActionLabel((String) variable);
        } else if (335 == variableId) {
            setEnabled((Boolean) variable);
        } else if (647 == variableId) {
            setVisible((Boolean) variable);
        } else if (591 == variableId) {
            setAmount((String) variable);
        } else if (191 == variableId) {
            setNote((String) variable);
        } else if (507 == variableId) {
            setSubtitle((String) variable);
        } else {
            if (252 != variableId) {
                return false;
            }
            setFooter((String) variable);
        }
        return true;
    }

    @Override
    public void setHelperText(String title) {
        // Writes mTitle and bit 1; mTitle is read for titleView and for the root padding.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stores the value only: no dirty bit, no notification and no rebind request.
        this.mEnabled = enabled;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Like setEnabled, the value is only stored.
        this.mExpanded = expanded;
    }

    @Override
    public void setActionLabel(String helperText) {
        // Writes mHelperText and bit 16; executeBindings puts it on actionButton.
        this.mHelperText = helperText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setNote(String subtitle) {
        // Writes mSubtitle and bit 256, which feeds valueView, unitView visibility and the divider
        // description.
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setAmount(String note) {
        // Writes mNote and bit 128; mNote is used for noteView and as labelView's fallback text.
        this.mNote = note;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(591);
        super.requestRebind();
    }

    @Override
    public void setFooter(String amount) {
        // Writes mAmount and bit 1024; mAmount is used for unitView text and as the fallback value
        // and description.
        this.mAmount = amount;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // Bit 64 drives the visibility of subtitleView and actionButton together.
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(647);
        super.requestRebind();
    }

    @Override
    public void setUnit(String footer) {
        // Writes mFooter and bit 2; mFooter is shown in detailView.
        this.mFooter = footer;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void setTitle(String actionLabel) {
        // Writes mActionLabel and bit 4; mActionLabel is labelView's first choice.
        this.mActionLabel = actionLabel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String unit) {
        // Writes mUnit and bit 512; mUnit is shown in footerView.
        this.mUnit = unit;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(507);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot-and-clear; the branch bits OR-ed in below land only on this local copy.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String footer = this.mFooter;
        String actionLabel = this.mActionLabel;
        String helperText = this.mHelperText;
        boolean visible = this.mVisible;
        String note = this.mNote;
        String subtitle = this.mSubtitle;
        String unit = this.mUnit;
        String amount = this.mAmount;
        float paddingTop = 0.0f;
        float paddingBottom = 0.0f;
        boolean hasTitle = false;
        // Mask 2049 means a title change or a full bind. Padding is applied whenever the title is
        // non-null, while titleView needs it non-empty: for title "" the root gets both dimensions
        // as padding yet titleView is given false, and for null both paddings stay 0.
        if ((dirtyFlags & 2049) != 0) {
            boolean titleNotNull = title != null;
            boolean titleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 2049) != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
                if (titleNotNull) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if (titleNotNull) {
                paddingTop = this.rootLayout.getResources().getDimension(2131165383);
            }
            if (titleNotNull) {
                paddingBottom = this.rootLayout.getResources().getDimension(2131165988);
            }
            hasTitle = !titleEmpty;
        }
        boolean hasFooter = false;
        // Mask 2050 means a footer change or a full bind; detailView is given true only for
        // non-empty text.
        if ((dirtyFlags & 2050) != 0) {
            hasFooter = !TextUtils.isEmpty(footer);
        }
        boolean actionLabelNull = false;
        // Mask 2180 covers actionLabel (4) and note (128), because labelText depends on both.
        if ((dirtyFlags & 2180) != 0) {
            actionLabelNull = actionLabel == null;
            if ((dirtyFlags & 2180) != 0) {
                if (actionLabelNull) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        boolean hasNote = false;
        if ((dirtyFlags & 2176) != 0) {
            hasNote = !TextUtils.isEmpty(note);
        }
        boolean subtitleNull = false;
        boolean subtitleEmpty = false;
        boolean hasSubtitle = false;
        int valueColor = 0;
        // Mask 3328 covers subtitle (256) and amount (1024); valueText and the divider description
        // depend on both.
        if ((dirtyFlags & 3328) != 0) {
            subtitleNull = subtitle == null;
            subtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 3328) != 0) {
                if (subtitleNull) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            // Mask 2304 leaves out amount, because the colour and unitView visibility depend on
            // the subtitle only. Null and empty subtitles get one colour resource, and any other
            // value gets the other.
            if ((dirtyFlags & 2304) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            // Bit 1048576 is set here exactly when the subtitle is non-empty, which is what the
            // check before combinedDescription reads.
            if ((dirtyFlags & 3328) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((dirtyFlags & 2304) != 0) {
                hasSubtitle = !subtitleEmpty;
                if (subtitleEmpty) {
                    valueColor = ViewDataBinding.getColorFromResource(this.valueView, 2131100583);
                } else {
                    valueColor = ViewDataBinding.getColorFromResource(this.valueView, 2131099743);
                }
            }
        }
        boolean hasUnit = false;
        if ((dirtyFlags & 2560) != 0) {
            hasUnit = !TextUtils.isEmpty(unit);
        }
        // Combined description of amount and subtitle, only built when the subtitle is present
        String combinedDescription = null;
        // Both tests pass only after the subtitle block above ran in this pass with a non-empty
        // subtitle; otherwise combinedDescription stays null and the ternary below does not select
        // it.
        if ((dirtyFlags & 3276800) != 0 && (dirtyFlags & 1048576) != 0) {
            combinedDescription = this.divider.getResources().getString(2131957154, amount, subtitle);
        }
        String labelText = null;
        if ((dirtyFlags & 2180) != 0) {
            // Example: actionLabel null and note "N" give "N"; actionLabel "" gives "", since only
            // null falls back to the note.
            labelText = actionLabelNull ? note : actionLabel;
        }
        String dividerDescription = null;
        String valueText = null;
        if ((dirtyFlags & 3328) != 0) {
            // Examples: a null subtitle shows the amount and describes the divider with the
            // amount; "" shows "" with the amount as description; "S" shows "S" with the formatted
            // amount-and-subtitle text.
            dividerDescription = subtitleEmpty ? amount : combinedDescription;
            valueText = subtitleNull ? amount : subtitle;
        }
        if ((dirtyFlags & 3328) != 0) {
            // Guards platform levels below 4, as the other content-description writes do.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.divider.setContentDescription(dividerDescription);
            }
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        if ((dirtyFlags & 2049) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            ViewBindingAdapters.setVisible(this.titleView, hasTitle);
            ViewVisibilityUtils.setPaddingBottom(this.rootLayout, paddingBottom);
            ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTop);
        }
        // Mask 2112 means a change to the visible flag or a full bind.
        if ((dirtyFlags & 2112) != 0) {
            ViewBindingAdapters.setVisible(this.subtitleView, visible);
            ViewBindingAdapters.setVisible(this.actionButton, visible);
        }
        if ((dirtyFlags & 2064) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, helperText);
        }
        if ((dirtyFlags & 2304) != 0) {
            this.valueView.setTextColor(valueColor);
            ViewBindingAdapters.setVisible(this.unitView, hasSubtitle);
        }
        // Mask 3072 means an amount change or a full bind; unitView shows mAmount, while its
        // visibility follows the subtitle.
        if ((dirtyFlags & 3072) != 0) {
            TextViewBindingAdapter.setText(this.unitView, amount);
        }
        // Strike-through depends on no input, so it is applied only on a full bind.
        if ((dirtyFlags & 2048) != 0) {
            TextAttributeAdapter.setStrikeThrough(this.unitView, true);
        }
        if ((dirtyFlags & 2180) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if ((dirtyFlags & 2050) != 0) {
            TextViewBindingAdapter.setText(this.detailView, footer);
            ViewBindingAdapters.setVisible(this.detailView, hasFooter);
        }
        // Mask 2560: mUnit is written to footerView, which is given false when mUnit is empty.
        if ((dirtyFlags & 2560) != 0) {
            TextViewBindingAdapter.setText(this.footerView, unit);
            ViewBindingAdapters.setVisible(this.footerView, hasUnit);
        }
        if ((dirtyFlags & 2176) != 0) {
            TextViewBindingAdapter.setText(this.noteView, note);
            ViewBindingAdapters.setVisible(this.noteView, hasNote);
        }
    }
}
