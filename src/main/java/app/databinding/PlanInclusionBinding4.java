/*
 * Binds eight inputs, among them a PlanInclusion model and several booleans, to a card of text
 * views, an icon, an underline layout and a value view. Each setter stores its field, ORs one bit
 * into mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the
 * flags, evaluates each expression whose input bits are set, and writes only those views. The
 * model supplies the price display, icon resource and value text. Visibility combines visible, a
 * non-empty value, expanded and selected, while highlighted swaps which texts the subtitle and
 * description show.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;

public class PlanInclusionBinding4 extends PlanInclusionBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The underline view has no binding expression, so it is mapped by id to slot 8 for
        // mapBindings to find. That slot is then passed to the superclass as a LinearLayout.
        sViewsWithIds.put(app.R.id.underline, 8);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView valueView;
    /**
     * Starts at -1 and is narrowed to 0x100 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PlanInclusionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots are needed, for indexes 0 to 8, the highest being the underline entry above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlanInclusionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots go to the superclass, whose fields are then reached through inherited names.
        // Only slots 0 and 4 are held in this class.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[8], (android.widget.ImageView) bindings[1]);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.footerView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (android.widget.TextView) bindings[4];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to exactly one setter. Boolean variables are unboxed by their cast, and an
        // unknown id returns false with nothing changed.
        if (351 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (605 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (729 == variableId) {
            setVisible((boolean) variable);
        }
        else if (379 == variableId) {
            setSelected((boolean) variable);
        }
        else if (316 == variableId) {
            setPlanInclusion((au.com.velnelor.express.moa.activation.model.PlanInclusion) variable);
        }
        else if (275 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (603 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (89 == variableId) {
            setTitle((java.lang.String) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All inputs are read after the flags are cleared, so a setter running meanwhile marks a
        // new bit and requests another pass.
        boolean expandedGet = mExpanded;
        java.lang.String descriptionGet = mDescription;
        boolean visibleGet = mVisible;
        boolean selectedGet = mSelected;
        au.com.velnelor.express.moa.activation.model.PlanInclusion planInclusionGet = mPlanInclusion;
        boolean highlightedGet = mHighlighted;
        java.lang.String priceGet = mPrice;
        java.lang.String titleGet = mTitle;

        java.lang.String planInclusionPriceDisplay = null;
        // Stays 0 when the model or its icon is null, because safeUnbox turns a null Integer into
        // 0. The icon view then receives resource id 0.
        int planInclusionIconGetSafeUnboxInt = 0;
        boolean titleViewTitleBoolean = false;
        java.lang.String planInclusionValue = null;
        java.lang.Integer planInclusionIconGet = null;
        java.lang.String subtitleText = null;
        java.lang.String descriptionText = null;
        boolean valueShown = false;
        boolean footerViewVisible = false;
        boolean expandedWithValue = false;
        boolean notSelected = false;

        // bits 0x1-0x80 mark changed variables, 0x100 a full rebind; higher bits record the branch each expression took
        if ((dirtyFlags & 0x109L) != 0) {
            // Mask 0x109 is expanded, selected or full rebind, which are exactly the inputs of the
            // subtitle's visibility.
            if(expandedGet) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Mask 0x11d covers every input of the value checks plus full rebind. Bit 0x100000 records
        // that visible is true and makes the block at 0x100800 run.
        if ((dirtyFlags & 0x11dL) != 0) {
            if(visibleGet) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // With a null model the three values stay null, so the price, footer and value
                // texts are set to null.
                if (planInclusionGet != null) {
                    // read planInclusion.priceDisplay
                    planInclusionPriceDisplay = planInclusionGet.getPriceDisplay();
                    // read planInclusion.icon
                    planInclusionIconGet = planInclusionGet.getIcon();
                    // read planInclusion.value
                    planInclusionValue = planInclusionGet.getValue();
                }

                // read ViewDataBinding.safeUnbox(planInclusion.icon)
                planInclusionIconGetSafeUnboxInt = ViewDataBinding.safeUnbox(planInclusionIconGet);
        }
        // A false highlighted under mask 0x170 sets 0x800, which makes the block at 0x100800 read
        // the model value. This covers a price-only change (0x40), where the model block did not
        // run but the description text still needs the value.
        if ((dirtyFlags & 0x172L) != 0) {
            if ((dirtyFlags & 0x170L) != 0) {
                if(highlightedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if(highlightedGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // The emptiness of the title is evaluated only when title, selected or a full rebind is
        // flagged.
        if ((dirtyFlags & 0x188L) != 0) {

                // read !TextUtils.isEmpty(title)
                titleViewTitleBoolean = !TextUtils.isEmpty(titleGet);

            if ((dirtyFlags & 0x188L) != 0) {
                if(titleViewTitleBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // The value is read again here because the 0x110 block runs only for a model change or
        // full rebind, while a visible or highlighted change also needs it.
        if ((dirtyFlags & 0x100800L) != 0) {
                if (planInclusionGet != null) {
                    // read planInclusion.value
                    planInclusionValue = planInclusionGet.getValue();
                }
            // Emptiness is tested only when visible was true in this pass; otherwise valueShown
            // keeps its false start.
            if ((dirtyFlags & 0x100000L) != 0) {
                // read !TextUtils.isEmpty(planInclusion.value)
                valueShown = !TextUtils.isEmpty(planInclusionValue);
            }
        }
        if ((dirtyFlags & 0x170L) != 0) {
                // read highlighted ? price : planInclusion.value
                descriptionText = highlightedGet ? priceGet : planInclusionValue;
        }
        if ((dirtyFlags & 0x11dL) != 0) {

                // read visible && !TextUtils.isEmpty(planInclusion.value)
                if (!visibleGet) {
                    // When visible is false the value never counts as shown, so the footer, value
                    // view and description all receive false for visibility.
                    valueShown = false;
                }
            // Bit 0x4000, set for a shown value under the footer's mask 0x115, is what lets the
            // block at 0x404000 compute the footer's result.
            if ((dirtyFlags & 0x115L) != 0) {
                if(valueShown) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x11cL) != 0) {
                if(valueShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11dL) != 0) {
                if(valueShown) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
                // With none of the value inputs flagged, valueShown stays false. The visibility
                // writes that use it are guarded by masks inside 0x11d, so that false is never
                // applied.
                valueShown = false;
        }
        // For example, with highlighted true and description "Included" the subtitle gets
        // "Included"; with highlighted false it gets the fixed resource string whatever the
        // description holds.
        if ((dirtyFlags & 0x122L) != 0) {
                // read highlighted ? description : subtitleView.getResources().getString(...)
                subtitleText = highlightedGet ? descriptionGet : subtitleView.getResources().getString(2131951810);
        }
        // True only when the title is non-empty and selected is true. For example, title "Data"
        // with selected false gives false.
        boolean titleViewVisible = (dirtyFlags & 0x188L) != 0 && titleViewTitleBoolean && selectedGet;
        if ((dirtyFlags & 0x404000L) != 0) {

                if ((dirtyFlags & 0x109L) != 0) {
                    if(expandedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            if ((dirtyFlags & 0x4000L) != 0) {
                // The footer's value is the opposite of expanded. For example, visible true, value
                // "5GB" and expanded false give true.
                footerViewVisible = !expandedGet;
            }
        }
        // Overrides the line above: the result is false whenever the footer's inputs were not
        // flagged or the value is not shown.
        if ((dirtyFlags & 0x115L) == 0 || !valueShown) {
            footerViewVisible = false;
        }
        // True only for a shown value on a selected card, which is the opposite selection state to
        // the subtitle and description.
        boolean valueViewVisible = (dirtyFlags & 0x11cL) != 0 && valueShown && selectedGet;
        if ((dirtyFlags & 0x11dL) != 0) {
                // Bit 0x10000, set when this is true, is one of the two bits that let notSelected
                // be computed below.
                expandedWithValue = valueShown && expandedGet;
            if(expandedWithValue) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // notSelected is computed only when expanded (0x400) or expandedWithValue (0x10000) is
        // true. Otherwise it stays false, which matches both results below, since each already
        // needs expanded.
        if ((dirtyFlags & 0x10400L) != 0) {
                notSelected = !selectedGet;
        }
        long subtitleFlags = dirtyFlags & 0x109L;
        // The subtitle's value is expanded and not selected. For example, expanded true with
        // selected false gives true.
        boolean subtitleViewVisible = subtitleFlags != 0 && expandedGet && notSelected;
        long descriptionFlags = dirtyFlags & 0x11dL;
        // True only when visible is true, the value is non-empty, expanded is true and selected is
        // false. The same inputs with expanded false instead give the footer true.
        boolean descriptionViewVisible = descriptionFlags != 0 && expandedWithValue && notSelected;

        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingAdapters.setVisible(this.titleView, titleViewVisible);
        }
        // The model-derived texts and the icon are written together on a model change or full
        // rebind. The footer and the value view receive the same value text.
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, planInclusionPriceDisplay);
            TextViewBindingAdapter.setText(this.footerView, planInclusionValue);
            ImageViewBindings.setSrcResource(this.iconView, planInclusionIconGetSafeUnboxInt);
            TextViewBindingAdapter.setText(this.valueView, planInclusionValue);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // Reuses the masked flags from above, so the write happens exactly when expanded, selected
        // or a full rebind was flagged.
        if (subtitleFlags != 0) {
            ViewBindingAdapters.setVisible(this.subtitleView, subtitleViewVisible);
        }
        if ((dirtyFlags & 0x170L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if (descriptionFlags != 0) {
            ViewBindingAdapters.setVisible(this.descriptionView, descriptionViewVisible);
        }
        if ((dirtyFlags & 0x115L) != 0) {
            ViewBindingAdapters.setVisible(this.footerView, footerViewVisible);
        }
        // Mask 0x11c is visible, selected, the model or full rebind; an expanded-only change (0x1)
        // leaves the value view's visibility alone.
        if ((dirtyFlags & 0x11cL) != 0) {
            ViewBindingAdapters.setVisible(this.valueView, valueViewVisible);
        }
    }


    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(729);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }
    @Override
    public void setPlanInclusion(au.com.velnelor.express.moa.activation.model.PlanInclusion PlanInclusion) {
        this.mPlanInclusion = PlanInclusion;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(316);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }
    @Override
    public void setPrice(java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(603);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
}
