/*
 * Binds an auto-recharge layout made of two included child bindings (header and footer), a radio
 * group, an options container and two text views. The helperText, selectedOption and enabled
 * setters each set one dirty bit and request a rebind, while onFieldChange marks bits 0x1 and 0x2
 * when an included binding reports a change. executeBindings turns a snapshot of the bits into
 * view updates: enabled drives the options container and the footer's loading state, and the
 * option plus helper text decide whether the summary and detail views show. It ends by flushing
 * both included bindings so they render in the same pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup;


public class AutoRechargeBinding2 extends RadioGroupBinding3 {

  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    // Index 0 is the root layout that includes the two child layouts, which land in slots 4 and 5
    // of the bindings array; the radio group found by id takes slot 6.
    INCLUDES.setIncludes(0, 
      new String[] {"auto_recharge_summary", "auto_recharge_setup_options"},
      new int[] {4, 5},
      new int[] {R.layout.auto_recharge_summary, R.layout.auto_recharge_setup_options});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.radio_group, 6);
  }
  // views
  @NonNull
  private final LinearLayout optionsLayout;
  @NonNull
  private final LinearLayout containerLayout;
  @NonNull
  private final TextView summaryView;
  @NonNull
  private final TextView detailView;

  // 0x1 and 0x2 track the included layouts, 0x4..0x10 the variables, 0x20 requests a full rebind
  private long mDirtyFlags = -1L;

  public AutoRechargeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }
  private AutoRechargeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (PrepaidRechargeBinding2) bindings[4]
      , (SingleChoiceRadioGroup) bindings[6]
      , (SettingsOptionsBinding) bindings[5]
      );
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.optionsLayout = (android.widget.LinearLayout) bindings[1];
    this.optionsLayout.setTag(null);
    this.summaryView = (android.widget.TextView) bindings[2];
    this.summaryView.setTag(null);
    this.detailView = (android.widget.TextView) bindings[3];
    this.detailView.setTag(null);
    // Registers both included bindings as contained children of this binding.
    setContainedBinding(this.header);
    setContainedBinding(this.footer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    // A full invalidation also marks both included bindings; otherwise they would keep their old
    // views until their own state changes.
    header.invalidateAll();
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending here, since executeBindings
    // flushes them too.
    if (header.hasPendingBindings()) {
        return true;
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (626 == variableId) {
      setHelperText((java.lang.String) variable);
    }
    else if (460 == variableId) {
      setSelectedOption((java.lang.String) variable);
    }
    else if (459 == variableId) {
      // The Boolean is unboxed into setEnabled(boolean), so passing null for this id throws
      // NullPointerException.
      setEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0 is observed as a SettingsOptionsBinding. Only fieldId 0 marks bit 0x1; any other
   * field id returns false, meaning it was not handled.
   */
  private boolean onSetupChanged(SettingsOptionsBinding Setup, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSummaryChanged(PrepaidRechargeBinding2 Summary, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSetupChanged((SettingsOptionsBinding) object, fieldId);
      case 1 :
        return onSummaryChanged((PrepaidRechargeBinding2) object, fieldId);
    }
    return false;
  }

  @Override
  public void setHelperText(@Nullable java.lang.String helperText) {
    this.helperText = helperText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(626);
    super.requestRebind();
  }
  @Override
  public void setSelectedOption(@Nullable java.lang.String selectedOption) {
    this.selectedOption = selectedOption;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(460);
    super.requestRebind();
  }
  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(459);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String helperText = this.helperText;
    java.lang.String selectedOption = this.selectedOption;
    boolean enabled = this.enabled;
    // 0x2c combines the helperText (0x4), selectedOption (0x8) and full-rebind (0x20) bits, which
    // are the inputs of the detail text and its visibility.
    long textFlags = dirtyFlags & 0x2cL;
    boolean showDetail = false;
    java.lang.String detailViewAndroidStringRadioGroupDescriptionAutoRechargeSelectedOptionHelperText;
    boolean hasSelectedOption;
    if (textFlags != 0) {
      boolean javaLangStringIsEmptySelectedOption = TextUtils.isEmpty(selectedOption);
      // The detail text is formatted even when selectedOption is empty or null; in that case
      // visibility, not the text, hides it.
      detailViewAndroidStringRadioGroupDescriptionAutoRechargeSelectedOptionHelperText = detailView.getResources().getString(2131952268, selectedOption, helperText);
      hasSelectedOption = !javaLangStringIsEmptySelectedOption;
      if (textFlags != 0) {
        if (hasSelectedOption) {
          // 0x80 records that an option is selected, so the helper text is checked only in that
          // case; 0x40 marks the empty case.
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
    }
    else {
      hasSelectedOption = false;
      detailViewAndroidStringRadioGroupDescriptionAutoRechargeSelectedOptionHelperText = null;
    }
    // 0x30 is the enabled bit or the full-rebind bit.
    long enabledFlags = 0x30L & dirtyFlags;
    // Example: selectedOption "Monthly" with helperText "" gives hasSelectedOption true but
    // hasHelperText false, so showDetail stays false and both views are hidden. With helperText
    // "Top up", both views show.
    boolean hasHelperText = (dirtyFlags & 0x80L) != 0 ? !TextUtils.isEmpty(helperText) : false;
    long visibilityFlags = dirtyFlags & 0x2cL;
    if (visibilityFlags != 0 && hasSelectedOption) {
      showDetail = hasHelperText;
    }
    if (enabledFlags != 0) {
      ViewBindingAdapters.setVisible(this.optionsLayout, enabled);
      // The footer's loading flag is driven by the same enabled value that shows the options.
      this.footer.setLoading(enabled);
    }
    if (visibilityFlags != 0) {
      // summaryView and detailView always share one visibility.
      ViewBindingAdapters.setVisible(this.summaryView, showDetail);
      ViewBindingAdapters.setVisible(this.detailView, showDetail);
      TextAttributeAdapter.setTextValue(this.detailView, detailViewAndroidStringRadioGroupDescriptionAutoRechargeSelectedOptionHelperText, null);
    }
    // Included bindings are executed last, so they pick up the footer state set above in this same
    // pass.
    executeBindingsOn(header);
    executeBindingsOn(footer);
  }
}
