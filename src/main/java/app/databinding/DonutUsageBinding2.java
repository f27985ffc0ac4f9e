/*
 * Binds a donut usage card from three variables: donutData, hideData and a link listener stored as
 * textAttributes. Each is set through its typed setter or through setVariable by id, and each
 * setter ORs its bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags under the lock, then uses fixed masks to decide which DonutData values to read and which
 * views to update, so a change to one variable touches only the views that depend on it. Views
 * that have ids but no bound expressions are mapped to slots 10 to 15 and passed to the superclass
 * constructor together with the bound ones.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.chart.DonutChart;

public class DonutUsageBinding2 extends DonutCardBinding2 {
  
  /**
   * No included layouts, so mapBindings has nothing to inflate into sub-bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps view ids to binding slots for views that carry no bound expression but still need a
   * field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.primaryChart, 10);
    sViewsWithIds.put(R.id.secondaryChart, 11);
    sViewsWithIds.put(R.id.percentText, 12);
    sViewsWithIds.put(R.id.centerText, 13);
    sViewsWithIds.put(R.id.remainingText, 14);
    sViewsWithIds.put(R.id.manage_button, 15);
  }
  
  // views
  private final LinearLayout mboundView0;
  
  private final LinearLayout mboundView6;
  
  private final TextView mboundView8;
  
  private final TextView mboundView9;
  
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public DonutUsageBinding2(DataBindingComponent bindingComponent, View root) {
    // 16 is the total slot count: bound views 0 to 9 plus id-only views 10 to 15. It must grow if
    // a slot is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  
  private DonutUsageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own parameter order, so slots are passed out of sequence,
    // for example slot 5 first and slot 14 second. A slot number changed in sViewsWithIds must be
    // changed in these indexes too.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[4]
        , (TextView) bindings[13], (FrameLayout) bindings[2], (LinearLayout) bindings[12], (ImageView) bindings[10]
        , (DonutChart) bindings[3], (DonutChart) bindings[11], (TextView) bindings[1], (TextView) bindings[7]
        , (ImageView) bindings[15]
    );
    // Clears the tag each view carried in the layout so it no longer reads as a binding marker.
    this.titleText.setTag(null);
    this.remainingText.setTag(null);
    this.chartContainer.setTag(null);
    this.primaryChart.setTag(null);
    this.centerText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.percentText.setTag(null);
    // Stores this binding as the root's tag, so it can be looked up again from the root view.
    setRootTag(root);
    // Schedules the first full pass; until executeBindings runs, the views show none of the bound
    // values.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every mask in executeBindings (0x9, 0xa and 0xd) includes 0x8, so a full pass recomputes
      // and applies all values. Assigning instead of OR-ing drops earlier single bits, which the
      // full pass covers anyway.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including one added by a setter after the last pass, means the views are
      // stale.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 202 selects donutData, 290 hideData and 517 the text style listener; any other id returns
    // false and changes nothing.
    if (202 == variableId) {
      setDonutData((DonutData) variable);
    } else if (290 == variableId) {
      // The cast unboxes, so a null Boolean throws NullPointerException here, and a value of the
      // wrong type throws ClassCastException.
      setHideData((Boolean) variable);
    } else if (517 == variableId) {
      setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setDonutData(DonutData donutData) {
    this.donutData = donutData;
    synchronized (this) {
      // The bit is OR-ed under the lock so a concurrent executeBindings cannot clear the flags
      // between this read and write.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners on this binding first, then schedules executeBindings.
    notifyPropertyChanged(202);
    super.requestRebind();
  }
  @Override
  public void setHideData(boolean hideData) {
    this.hideData = hideData;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }
  
  /**
   * Stores into textAttributes with bit 0x4; only the warning text, under mask 0xd, depends on it.
   */
  public void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle) {
    this.textAttributes = textStyle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(517);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (localFieldCount is 0), so this always returns false and
    // field changes never trigger a rebind.
    switch (localFieldId) {
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing under the lock means a setter that runs while views are updating
      // leaves its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals, so the whole pass uses one snapshot even if a setter
    // replaces them midway.
    DonutData donutData = this.donutData;
    java.lang.String donutDataFixedText = null;
    boolean donutDataPostpaid = false;
    java.lang.String donutDataCaption = null;
    boolean hideData = this.hideData;
    int colorTracker = 0;
    java.lang.String donutDataInfo = null;
    java.lang.String donutDataWarning = null;
    TextAttributeAdapter.OnLinkClickListener textAttributes = this.textAttributes;
    boolean donutDataCaptionEmpty = false;
    boolean donutDataFixedTextEmpty = false;
    boolean donutDataWarningNotEmpty = false;
    java.lang.String donutDataTitle = null;
    java.lang.String donutDataRemaining = null;
    int colorTrack = 0;
    boolean donutDataInfoNotEmpty = false;
    boolean donutDataInfoEmpty = false;
    boolean hideDataFalse = false;
    boolean donutDataRemainingNotEmpty = false;
    boolean donutDataRemainingEmpty = false;
    boolean donutDataCaptionNotEmpty = false;
    boolean donutDataFixedTextNotEmpty = false;
    
    // 0xd covers donutData, textAttributes and the full pass; a hideData-only change (0x2) skips
    // every DonutData read.
    if ((dirtyFlags & 0xdL) != 0) {
      
      // 0x9 covers donutData or a full pass. After setTextStyle alone the flags are 0x4, so this
      // block is skipped and the postpaid colours and visibilities keep their last values.
      if ((dirtyFlags & 0x9L) != 0) {
        // With null donutData every string stays null and postpaid stays false, so the optional
        // texts end up hidden and the non-postpaid colours are used.
        if (donutData != null) {
          // read donutData.title
          donutDataTitle = donutData.getTitle();
          // read donutData.fixedText
          donutDataFixedText = donutData.getFixedText();
          // read donutData.info
          donutDataInfo = donutData.getInfo();
          // read donutData.caption
          donutDataCaption = donutData.getCaption();
          // read donutData.remaining
          donutDataRemaining = donutData.getRemaining();
          // read donutData.postpaid
          donutDataPostpaid = donutData.isPostpaid();
        }
        // Records the chosen postpaid branch in the local flag copy only; mDirtyFlags is not
        // changed.
        if((dirtyFlags & 0x9L) != 0) {
          if(donutDataPostpaid) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
          }
        }
            
        // read TextUtils.isEmpty(donutData.fixedText)
        donutDataFixedTextEmpty = TextUtils.isEmpty(donutDataFixedText);
        // read TextUtils.isEmpty(donutData.info)
        donutDataInfoEmpty = TextUtils.isEmpty(donutDataInfo);
        // read TextUtils.isEmpty(donutData.caption)
        donutDataCaptionEmpty = TextUtils.isEmpty(donutDataCaption);
        // read TextUtils.isEmpty(donutData.remaining)
        donutDataRemainingEmpty = TextUtils.isEmpty(donutDataRemaining);
        // read the track colour for donutData.postpaid
        colorTracker = getColorFromResource(this.primaryChart, donutDataPostpaid ? 2131100615 : 2131100617);
        // read the remainder colour for donutData.postpaid
        colorTrack = getColorFromResource(this.primaryChart, donutDataPostpaid ? 2131100616 : 2131100618);
            
        donutDataFixedTextNotEmpty = !donutDataFixedTextEmpty;
        donutDataInfoNotEmpty = !donutDataInfoEmpty;
        donutDataCaptionNotEmpty = !donutDataCaptionEmpty;
        donutDataRemainingNotEmpty = !donutDataRemainingEmpty;
      }
      // The warning is read under the wider 0xd mask, because its text is also re-applied when
      // only the text style listener changes.
      if (donutData != null) {
        // read donutData.warning
        donutDataWarning = donutData.getWarning();
      }
      // Its visibility is recomputed only for donutData or a full pass, matching the 0x9 block
      // that applies it.
      if ((dirtyFlags & 0x9L) != 0) {
        // read TextUtils.isEmpty(donutData.warning)
        donutDataWarningNotEmpty = !TextUtils.isEmpty(donutDataWarning);
      }
    }
    // 0xa covers hideData or a full pass.
    if ((dirtyFlags & 0xaL) != 0) {
      // read !hideData
      hideDataFalse = !hideData;
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // Each visibility follows one field: caption controls titleText, fixedText controls
      // remainingText and remaining controls percentText. For example, a caption of "" makes
      // donutDataCaptionNotEmpty false, so titleText is hidden even though this method sets no
      // text on it.
      ViewBindingAdapters.setVisible(this.titleText, donutDataCaptionNotEmpty);
      ViewBindingAdapters.setVisible(this.remainingText, donutDataFixedTextNotEmpty);
      this.primaryChart.setRemainderColor(colorTrack);
      this.primaryChart.setTrackColor(colorTracker);
      TextViewBindingAdapter.setText(this.centerText, donutDataTitle);
      ViewBindingAdapters.setVisible(this.mboundView8, donutDataWarningNotEmpty);
      TextViewBindingAdapter.setText(this.mboundView9, donutDataInfo);
      ViewBindingAdapters.setVisible(this.mboundView9, donutDataInfoNotEmpty);
      ViewBindingAdapters.setVisible(this.percentText, donutDataRemainingNotEmpty);
      // percentText gets its value with no link listener, unlike the warning text.
      TextAttributeAdapter.setTextValue(this.percentText, donutDataRemaining, null);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // hideData true hides both the chart container and mboundView6; false shows them.
      ViewBindingAdapters.setVisible(this.chartContainer, hideDataFalse);
      ViewBindingAdapters.setVisible(this.mboundView6, hideDataFalse);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Runs for donutData, textAttributes or a full pass, so swapping the listener re-applies the
      // current warning with it. For example, calling setDonutData and then setHideData before a
      // pass leaves flags at 0x3, which meets 0x9, 0xa and 0xd, so every block runs.
      TextAttributeAdapter.setTextValue(this.mboundView8, donutDataWarning, textAttributes);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): donutData
      flag 1 (0x2L): hideData
      flag 2 (0x4L): textAttributes
      flag 3 (0x8L): null
      flag 4 (0x10L): !donutData.postpaid
      flag 5 (0x20L): donutData.postpaid
      flag 6 (0x40L): !donutData.postpaid
      flag 7 (0x80L): donutData.postpaid
  flag mapping end*/
}
