/*
 * Binds a screen with a page title, a loading header and two recycler lists, and the visibility of
 * each list section depends on whether its adapter is present. The four setters each store a
 * value, set one dirty bit, notify observers and request a rebind. executeBindings snapshots and
 * clears the bits, derives the title from pageIndex and presence flags from the two adapters. It
 * then updates each group of views only when its own bit or the full-invalidation bit 0x10 is set.
 * The footer's content description depends on no variable and is written only on a full
 * invalidation.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class IntlTalkBinding2 extends IntlTalkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final LinearLayout headerLayout;
    private final ConstraintLayout cardLayout;
    private final View dividerView;
    private final LinearLayout listLayout;
    private final TextView otherListTitle;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only the list heading is found by ID, in slot 9. The other slots are read by position,
        // and the count 10 covers slot 9.
        viewIdMap.put(R.id.country_list_heading, 9);
    }

    public IntlTalkBinding2(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 10,
                includes, viewIdMap));
    }
    private IntlTalkBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.countryList.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.listLayout = (LinearLayout) bindings[5];
        this.listLayout.setTag(null);
        this.otherListTitle = (TextView) bindings[6];
        this.otherListTitle.setTag(null);
        this.title.setTag(null);
        this.otherList.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10
            // itself), so a full invalidation rewrites every view.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (443 == variableId) {
            // Boolean and Integer values are unboxed into primitive setters, so a null value for
            // ID 443 or 855 throws a NullPointerException.
            setLoading((Boolean) variable);
        }
        else if (855 == variableId) {
            setPageIndex((Integer) variable);
        }
        else if (537 == variableId) {
            setIntlTalkList((au.com.velnelor.express.moa.entertainment.intltalktext.AddonPacksAdapter) variable);
        }
        else if (135 == variableId) {
            setIntlTalkItem((au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextAddonAdapter) variable);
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
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(int PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(855);
        super.requestRebind();
    }
    @Override
    public void setIntlTalkList(@Nullable au.com.velnelor.express.moa.entertainment.intltalktext.AddonPacksAdapter IntlTalkList) {
        this.intlTalkList = IntlTalkList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(537);
        super.requestRebind();
    }
    @Override
    public void setIntlTalkItem(@Nullable au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextAddonAdapter IntlTalkItem) {
        this.intlTalkItem = IntlTalkItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        int pageIndex = this.pageIndex;
        au.com.velnelor.express.moa.entertainment.intltalktext.AddonPacksAdapter intlTalkList = this.intlTalkList;
        au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextAddonAdapter intlTalkItem = this.intlTalkItem;
        java.lang.String titleText = null;
        boolean intlTalkListNotNull = false;
        boolean intlTalkItemNotNull = false;

        if ((dirtyFlags & 0x12L) != 0) {
            // The title comes from AppUtils.getStringRes, given a resource ID and pageIndex. For
            // example, setPageIndex(2) sets 0x2: mask 0x12 matches, the title is rebuilt with 2,
            // and the 0x14 and 0x18 blocks are skipped, so neither adapter is touched.
            titleText = au.com.velnelor.express.general.util.AppUtils.getStringRes(2131954584, pageIndex);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read (intlTalkList) != (null)
                intlTalkListNotNull = (intlTalkList) != (null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read (intlTalkItem) != (null)
                intlTalkItemNotNull = (intlTalkItem) != (null);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The country list gets the item adapter, and setVisible on its layout gets whether
            // that adapter is non-null. Passing null detaches the RecyclerView's adapter and
            // passes false for the layout.
            this.countryList.setAdapter(intlTalkItem);
            ViewBindingAdapters.setVisible(this.listLayout, intlTalkItemNotNull);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The header layout's visibility takes the loading flag directly, and it is refreshed
            // only on a loading change (0x1) or a full invalidation.
            ViewBindingAdapters.setVisible(this.headerLayout, loading);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The card, the second list's title and the divider share one flag, so they all get
            // the same value as the second list's adapter is set or cleared.
            ViewBindingAdapters.setVisible(this.cardLayout, intlTalkListNotNull);
            ViewBindingAdapters.setVisible(this.otherListTitle, intlTalkListNotNull);
            ViewBindingAdapters.setVisible(this.dividerView, intlTalkListNotNull);
            this.otherList.setAdapter(intlTalkList);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // The footer description is a string resource formatted with a second string resource. It
        // depends on no variable, so it is written only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // content descriptions need API 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.footer.setContentDescription(this.footer.getResources().getString(2131951659, this.footer.getResources().getString(2131954608)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): pageIndex
        flag 2 (0x4L): intlTalkList
        flag 3 (0x8L): intlTalkItem
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
