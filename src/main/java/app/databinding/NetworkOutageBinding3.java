/*
 * Binds a network-outage screen made of a status text, a title and two paragraphs taken from CMS
 * keys, a retry label with a link listener, and either an empty layout or a count layout with a
 * list filled from an outage adapter. setDetailModel and setAttributeAdapter each store their
 * value, set a dirty bit and request a rebind. executeBindings decides which layout shows from
 * whether the model is null and from its count. The CMS texts are read only on a full refresh, so
 * new CMS values appear only after invalidateAll.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import app.outage.ui.OutageAdapter;

public class NetworkOutageBinding3 extends BaseFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout emptyLayout;
    private final android.widget.TextView retryLabel;
    private final android.widget.LinearLayout countLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView paraOneText;
    private final android.widget.LinearLayout listLayout;
    private final android.widget.TextView paraTwoText;

    public NetworkOutageBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine views fill slots 0 to 8 in this order: root, empty layout, retry label, count
        // layout, title, first paragraph, list layout and second paragraph. Slot 8 holds the
        // inherited status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NetworkOutageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            );
        this.statusText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.retryLabel = (android.widget.TextView) bindings[2];
        this.retryLabel.setTag(null);
        this.countLayout = (android.widget.LinearLayout) bindings[3];
        this.countLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.paraOneText = (android.widget.TextView) bindings[5];
        this.paraOneText.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[6];
        this.listLayout.setTag(null);
        this.paraTwoText = (android.widget.TextView) bindings[7];
        this.paraTwoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this layout's full-refresh bit.
                mDirtyFlags = 0x4L;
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
        // Id 16 selects the detail model and id 518 the link listener. Other ids return false, and
        // a value of the wrong type throws ClassCastException.
        if (16 == variableId) {
            setDetailModel((OutageAdapter) variable);
        }
        else if (518 == variableId) {
            setAttributeAdapter((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailModel(OutageAdapter DetailModel) {
        this.detailModel = DetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAttributeAdapter(TextAttributeAdapter.OnLinkClickListener AttributeAdapter) {
        this.attributeAdapter = AttributeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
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
        OutageAdapter detailModel = this.detailModel;
        TextAttributeAdapter.OnLinkClickListener attributeAdapter = this.attributeAdapter;
        boolean detailModelIsNotNull = false;
        boolean detailModelIsNull = false;
        boolean emptyLayoutVisible = false;
        boolean countLayoutVisible = false;

        // Runs when the model changed (0x1) or on a full refresh (0x4), and turns the null check
        // into derived bits: 0x10 and 0x20 when the model is present, 0x8 and 0x40 when it is
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (detailModel) != (null)
                detailModelIsNotNull = (detailModel) != (null);
                // read (detailModel) == (null)
                detailModelIsNull = (detailModel) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(detailModelIsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(detailModelIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // The count is read only when the model is present. For example, a count of 3 makes
        // countLayoutVisible true and emptyLayoutVisible false, while a count of 0 gives the
        // reverse.
        if ((dirtyFlags & 0x30L) != 0) {
                int detailModelCount = 0;
                if (detailModel != null) {
                    detailModelCount = detailModel.getCount();
                }
                emptyLayoutVisible = (dirtyFlags & 0x20L) != 0 && detailModelCount == 0;
                countLayoutVisible = (dirtyFlags & 0x10L) != 0 && detailModelCount > 0;
        }

        // A null model overrides the values above: the empty layout is shown and the count layout
        // is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                if (!detailModelIsNotNull) {
                    countLayoutVisible = false;
                }
                if (detailModelIsNull) {
                    emptyLayoutVisible = true;
                }
        }
        else {
                countLayoutVisible = false;
                emptyLayoutVisible = false;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The content description wraps the CMS button title in a resource format string. The
            // SDK check skips this below level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.statusText.setContentDescription(this.statusText.getResources().getString(2131951659, CMS.getValue(CmsKey.NETWORK_OUTAGE_SCREEN_BUTTON_TITLE)));
            }
            // Each text is fetched from CMS again on every full refresh.
            TextViewBindingAdapter.setText(this.statusText, CMS.getValue(CmsKey.NETWORK_OUTAGE_SCREEN_BUTTON_TITLE));
            TextViewBindingAdapter.setText(this.titleText, CMS.getValue(CmsKey.NETWORK_OUTAGE_SCREEN_TITLE));
            TextViewBindingAdapter.setText(this.paraOneText, CMS.getValue(CmsKey.NETWORK_OUTAGE_SCREEN_PARA1));
            TextViewBindingAdapter.setText(this.paraTwoText, CMS.getValue(CmsKey.NETWORK_OUTAGE_SCREEN_PARA2));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.emptyLayout, emptyLayoutVisible);
            ViewBindingAdapters.setVisible(this.countLayout, countLayoutVisible);
            // The list layout receives the current model, possibly null, whenever it changes or
            // the screen is fully refreshed.
            app.binding.ViewGroupBindings.populateAdapter(this.listLayout, detailModel, null);
        }
        // 0x6 redoes the retry label when the listener changes or on a full refresh, always with
        // the same resource string.
        if ((dirtyFlags & 0x6L) != 0) {
            TextAttributeAdapter.setTextValue(this.retryLabel, this.retryLabel.getResources().getString(2131956318), attributeAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailModel
        flag 1 (0x2L): attributeAdapter
        flag 2 (0x4L): null
        flag 3 (0x8L): detailModel == null
        flag 4 (0x10L): detailModel != null
        flag 5 (0x20L): detailModel != null
        flag 6 (0x40L): detailModel == null
    flag mapping end*/
}
