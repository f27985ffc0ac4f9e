/*
 * Renders a message row made of a time, a date, a status icon, the message text, a formatted link
 * line, a button and an extra text view. Three bindable inputs drive it: an enabled flag, a
 * visible flag and a client data model. Each setter stores its value, marks a bit in mDirtyFlags
 * under the instance lock and asks for a rebind. executeBindings later takes a snapshot of those
 * bits and clears them, derives intermediate values, and updates only the views whose inputs
 * changed. invalidateAll sets a bit that every view-update mask includes, which forces a full pass
 * on the first bind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

import java.util.Date;

public class MessageStatusBinding extends MessageBinding  {

    /**
     * Both are null, so mapBindings receives no include table and no id map and collects only
     * tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView7;
    /**
     * Bit layout: 0x2 is enabled, 0x4 is client data, 0x8 is visible and 0x10 is a full
     * invalidate. Bits 0x20 to 0x400 are scratch bits, set only inside executeBindings to record
     * which branch a condition took. The field starts at -1, so any check made before
     * invalidateAll reports pending work.
     */
    private long mDirtyFlags = -1;

    public MessageStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of 8 entries, one per tagged view, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 is the button handed to the superclass; the other indices become the private
        // fields below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            );
        // Each setTag(null) clears the marker tag that mapBindings matched on.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Must run after every view field is assigned, because it schedules executeBindings, which
        // reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them, which drops any scratch bits;
                // 0x10 alone satisfies every update mask in executeBindings.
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

    /**
     * Maps a variable id to its typed setter, and an unknown id returns false. A value of the
     * wrong type throws ClassCastException at the cast, and a null for either flag id throws
     * NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (490 == variableId) {
            setDescription((String) variable);
        }
        else if (395 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (149 == variableId) {
            setClientData((au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData) variable);
        }
        else if (369 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(String Description) {
        this.label = Description;
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x2 feeds the visibility of the button, the link line and the extra text view in
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(395);
        // requestRebind only schedules a pass, so several setter calls in a row are applied
        // together.
        super.requestRebind();
    }
    @Override
    public void setClientData(au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData ClientData) {
        this.clientData = ClientData;
        synchronized(this) {
            // Bit 0x4 refreshes the time, date, icon, message and link text, and also the
            // visibility of the link line.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0x8 affects only the visibility of the button and the link line, not the extra
            // text view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so this always
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means setter calls that arrive during
        // this pass set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        boolean enabled = this.enabled;
        // Copies the inherited fields into locals so this pass works on one consistent set of
        // values.
        MessageClientData clientData = this.clientData;
        boolean visible = this.visible;
        // Declare
        String clientDataLink = null;
        Date clientDataDate = null;
        boolean clientDataLinkEmpty = false;
        String clientDataMessage = null;
        String clientDataLinkText = null;
        String androidStringMessagedetailsParam = null;
        Drawable clientDataStatusDrawable = null;
        String utilsDateUtilFormatDateInDefaultZoneClientDataDate = null;
        String utilsDateUtilFormatTimeInDefaultZoneClientDataDate = null;
        boolean labelEmpty = false;
        boolean linkEmptyLabelEmpty = false;
        boolean enabledVisible = false;
        boolean linkVisible = false;
        // Evaluate
        if (((dirtyFlags & 0x1aL) != 0) && ((dirtyFlags & 0x21aL) != 0)) {
            if(enabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Mask 0x1e covers any of the three inputs or a full invalidate, and each of them can
        // change link visibility.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Text content is refreshed only when the client data changed or everything was
            // invalidated; a null model leaves every extracted value null.
            if ((dirtyFlags & 0x14L) != 0) {
                if (clientData != null) {
                    clientDataLinkText = clientData.getLinkText();
                    clientDataStatusDrawable = clientData.getStatusDrawable();
                    clientDataMessage = clientData.getMessage();
                    clientDataDate = clientData.getDate();
                }
                // Called even when the date is null, so DateUtil decides what a missing date turns
                // into.
                utilsDateUtilFormatDateInDefaultZoneClientDataDate = DateUtil.formatDateLocal(clientDataDate);
                utilsDateUtilFormatTimeInDefaultZoneClientDataDate = DateUtil.formatTimeLocal(clientDataDate);
            }
            // The link is read outside the 0x14 block because link visibility must be recomputed
            // even when only enabled or visible changed.
            if (clientData != null) {
                clientDataLink = clientData.getLink();
            }
            clientDataLinkEmpty = TextUtils.isEmpty(clientDataLink);
            // 0x40 marks an empty or null link and 0x20 a present one; only the 0x20 case goes on
            // to test the label.
            if(clientDataLinkEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // Formats a string resource with the link and its text as arguments; both may be
                // null when the model is null.
                androidStringMessagedetailsParam = this.mboundView5.getResources().getString(2131954014, clientDataLink, clientDataLinkText);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Reads getLinkText directly when the model exists, because clientDataLinkText is
            // filled only on client data changes; a pass started by enabled alone would otherwise
            // see null.
            labelEmpty = TextUtils.isEmpty(clientData != null ? clientData.getLinkText() : clientDataLinkText);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: a link of "x" with empty link text gives labelEmpty true, so this is true
            // and 0x400 is set.
            linkEmptyLabelEmpty = clientDataLinkEmpty ? true : labelEmpty;
            if(linkEmptyLabelEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if (((dirtyFlags & 0x200L) != 0) && ((dirtyFlags & 0x21aL) != 0)) {
            if(enabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x21aL) != 0) {
            // False whenever enabled is false, and otherwise follows visible; for example, enabled
            // true with visible false gives false.
            enabledVisible = enabled ? visible : false;
        }
        // Example: link and link text both set, enabled true and visible false give
        // linkEmptyLabelEmpty false and enabledVisible false, so linkVisible is true.
        if ((dirtyFlags & 0x1eL) != 0) {
            // the link is shown only when both link and label are present and the button is hidden
            linkVisible = !(linkEmptyLabelEmpty ? true : enabledVisible);
        }

        // The button shows only when enabled and visible are both true.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setVisible(this.button, enabledVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, utilsDateUtilFormatTimeInDefaultZoneClientDataDate);
            TextViewBindingAdapter.setText(this.mboundView2, utilsDateUtilFormatDateInDefaultZoneClientDataDate);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, clientDataStatusDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, clientDataMessage);
            TextAttributeAdapter.setTextValue(this.mboundView5, androidStringMessagedetailsParam, null);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView5, linkVisible);
        }
        // The extra text view tracks enabled alone, whatever visible or the link hold.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView7, enabled);
        }
    }
}
