/*
 * Binds a card-management screen to seven variables: title, selectable flag, list adapter, card
 * status, click listener, item adapter and subtitle. Each setter stores its value and sets its own
 * dirty bit, 0x1 to 0x40 in that order, while 0x80 means a full rebind. executeBindings snapshots
 * and clears the bits, then updates each group of views only when one of its inputs or 0x80 is
 * set. The card status drives both the visibility of the two inner lists and whether the two
 * activity cards receive the click listener.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.adapters.ParagraphAdapter;
import au.com.velnelor.express.moa.adapters.ShopSectionAdapter;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.view.ParentRecyclerView;

import swipe.BaseRecyclerAdapter;

public class ManageCardsBinding extends ActivityCardFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private final RecyclerView mboundView4;
    private final ActivityCardView mboundView6;
    private final ActivityCardView mboundView9;
    /**
     * Starts at -1 so a pending bind is reported before the constructor's invalidateAll sets it to
     * 0x80.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These eight views are found by id rather than by tag, filling slots 12 to 19 of the
        // 20-slot array mapBindings returns.
        sViewsWithIds.put(R.id.top_cards_list, 12);
        sViewsWithIds.put(R.id.subtitle_text, 13);
        sViewsWithIds.put(R.id.row_card_title, 14);
        sViewsWithIds.put(R.id.row_text_container, 15);
        sViewsWithIds.put(R.id.row_card_subtitle, 16);
        sViewsWithIds.put(R.id.second_row_text_container, 17);
        sViewsWithIds.put(R.id.bottom_cards_list, 18);
        sViewsWithIds.put(R.id.button_layout, 19);
    }

    public ManageCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ManageCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the superclass in the order of its constructor's parameters, so
        // changing either side attaches the wrong views to its fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (TextView) bindings[18]
                , (Button) bindings[5]
                , (Button) bindings[2]
                , (CardView) bindings[13]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[15]
                , (ButtonLayout) bindings[17]
                , (ButtonLayout) bindings[14]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[12]
                , (ParentRecyclerView) bindings[10]
                , (ParentRecyclerView) bindings[7]
                , (TextView) bindings[19]
                , (RecyclerView) bindings[8]
        );

        this.icon.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerRow.setTag(null);
        this.topList.setTag(null);

        this.bottomList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ActivityCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (ActivityCardView) bindings[9];
        this.mboundView9.setTag(null);
        this.itemList.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only the full-rebind bit, and every mask tested
            // in executeBindings includes 0x80, so each view group is refreshed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map to setters one to one; an unknown id returns false, and a value of the wrong
        // type throws ClassCastException on the cast.
        if (139 == variableId) {
            setTitle((String) variable);
        } else if (684 == variableId) {
            setSelectable((Boolean) variable);
        } else if (140 == variableId) {
            setListAdapter((ParagraphAdapter) variable);
        } else if (467 == variableId) {
            setCardStatus((ActivityCardView.CardStatus) variable);
        } else if (466 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (669 == variableId) {
            setAdapterItem((ShopSectionAdapter) variable);
        } else if (3 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Each setter stores the field, sets its bit under the lock, notifies observers of its
            // property id, then requests a rebind, so the new value is in place when
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(684);
        super.requestRebind();
    }

    @Override
    public void setListAdapter(ParagraphAdapter listAdapter) {
        this.listAdapter = listAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setCardStatus(ActivityCardView.CardStatus cardStatus) {
        this.cardStatus = cardStatus;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(467);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }

    @Override
    public void setAdapterItem(ShopSectionAdapter adapterItem) {
        this.adapterItem = adapterItem;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(669);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        Boolean selectable = this.selectable;
        ParagraphAdapter listAdapter = this.listAdapter;
        ActivityCardView.CardStatus cardStatus = this.cardStatus;
        View.OnClickListener clickListener = this.clickListener;
        BaseRecyclerAdapter adapterItem = this.adapterItem;
        String subtitle = this.subtitle;
        // safeUnbox turns a null selectable into false, so footerRow gets false until a value is
        // set.
        boolean safeUnboxSelectable = (dirtyFlags & 0x82L) != 0 ? ViewDataBinding.safeUnbox(selectable) : false;
        boolean notLoading;
        boolean cardStatusSuccess;

        if ((dirtyFlags & 0x98L) != 0) {
            // A null status counts as not loading; only LOADING removes the listener. Example:
            // status LOADING gives notLoading false, so both cards get a null listener below; a
            // later SUCCESS sets 0x8 and re-reads this.clickListener, attaching it again.
            notLoading = cardStatus != ActivityCardView.CardStatus.LOADING;
            if ((dirtyFlags & 0x98L) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Only SUCCESS yields true; any other status or null gives the two lists false.
            cardStatusSuccess = (dirtyFlags & 0x88L) != 0 && cardStatus == ActivityCardView.CardStatus.SUCCESS;
        } else {
            notLoading = false;
            cardStatusSuccess = false;
        }

        boolean hasItems = false;
        if ((dirtyFlags & 0xa0L) != 0) {
            // A null adapter counts as zero items, so itemList gets false for visibility.
            hasItems = (adapterItem != null ? adapterItem.getItemCount() : 0) != 0;
        }

        // The click listener is only attached while the card is not loading
        if ((dirtyFlags & 0x98L) == 0 || !notLoading) {
            // When none of status, listener or full-rebind bits are set the 0x98 block below is
            // skipped, so the nulled value is never applied.
            clickListener = null;
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // The content description is set only on SDK 4 and above, and these CMS texts are
            // looked up only on a full rebind, so later CMS changes need invalidateAll.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(CMS.getValue(CmsKey.MARKETING_OPT_OUT_MANAGE_PREFERENCES_BUTTON));
            }
            TextViewBindingAdapter.setText(this.secondaryButton, CMS.getValue(CmsKey.SHOP_CROSS_SELL_VIEW_OFFER_BUTTON_LABEL));
            // The 0x88 block below also runs on a full rebind and overwrites this with
            // cardStatusSuccess, so after construction both lists follow the status.
            ViewBindingAdapters.setVisible(this.topList, false);
            ViewBindingAdapters.setVisible(this.bottomList, false);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // The subtitle variable is written to primaryButton's text.
            TextViewBindingAdapter.setText(this.primaryButton, subtitle);
        }

        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindingAdapters.setVisible(this.footerRow, safeUnboxSelectable);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            ViewBindingAdapters.setVisible(this.topList, cardStatusSuccess);
            ViewBindingAdapters.setVisible(this.bottomList, cardStatusSuccess);
            // Both activity cards always receive the same status.
            mboundView6.setStatus(cardStatus);
            mboundView9.setStatus(cardStatus);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView4.setAdapter(listAdapter);
        }

        if ((dirtyFlags & 0x98L) != 0) {
            // Both cards get the same listener, or null while loading, so they are clickable or
            // not together.
            this.mboundView6.setOnClickListener(clickListener);
            this.mboundView9.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // The adapter is set before its visibility, which reflects the item count at bind
            // time; later item changes are not reflected unless adapterItem is set again or all is
            // invalidated.
            this.itemList.setAdapter(adapterItem);
            ViewBindingAdapters.setVisible(this.itemList, hasItems);
        }
    }

}
