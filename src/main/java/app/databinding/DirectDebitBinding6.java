/*
 * Binds a direct debit section made of a title, a list, an image block, a divider and an included
 * header child binding. The setters for showDivider, the list adapter and the text style each
 * store the value, set their dirty bit, notify observers and request a rebind. invalidateAll sets
 * the full bit and also invalidates the child. executeBindings updates only the views whose bits
 * are set, reads the FeatureFlags switch to hide the image block and divider, and then runs the
 * child's pending bindings. The lifecycle owner and pending-binding checks are also forwarded to
 * the child.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.bill.directdebit.CreditCardListAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;
import app.featureflags.FeatureFlags;

/**
 * Bits: 0x1 header child changed, 0x2 showDivider, 0x4 details, 0x8 textStyle, 0x10 full invalidation.
 */
public class DirectDebitBinding6 extends DirectDebitBinding5 {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final View divider;

  private long dirtyFlags = -1L;

  /**
   * Starts true, so the divider shows by default unless the feature flag hides it.
   */
  private boolean mShowDivider = true;

  static {
    includedLayouts = new IncludedLayouts(6);
    // The root layout, include index 0, pulls in the header layout, whose binding lands in slot 5
    // of the six mapped slots.
    includedLayouts.setIncludes(0, 
        new String[] {"direct_debit_header"},
        new int[] {5},
        new int[] {R.layout.direct_debit_header});
    viewIds = null;
  }

  public DirectDebitBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
  }

  private DirectDebitBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class that this binding observes one local field, the header child,
    // which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (ImageContentView) bindings[2]
        , (RecyclerView) bindings[1]
        , (TwoTextStatusBinding) bindings[5]
        , (TextView) bindings[4]
        );
    this.imageContent.setTag(null);
    this.recyclerView.setTag(null);
    // Makes this binding the header's containing binding; the header's bindings then run from
    // executeBindingsOn at the end of each pass.
    setContainedBinding(this.summaryView);
    this.titleText.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    this.summaryView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.summaryView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (186 == variableId) {
      // Casting a null variable to boolean throws NullPointerException on unboxing.
      setShowDivider((boolean) variable);
    }
    else if (16 == variableId) {
      setDirectDebitDetails((CreditCardListAdapter) variable);
    }
    else if (518 == variableId) {
      setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDirectDebitDetails(@Nullable CreditCardListAdapter directDebitDetails) {
    this.mDirectDebitDetails = directDebitDetails;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener textStyle) {
    this.mTextStyle = textStyle;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(518);
    super.requestRebind();
  }
  public void setShowDivider(boolean showDivider) {
    this.mShowDivider = showDivider;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(186);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.summaryView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChildChanged((TwoTextStatusBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only property id 0 from the header counts as a change: it sets bit 0x1 and returns true, which
   * lets the base class schedule a rebind; any other id returns false.
   */
  private boolean onChildChanged(TwoTextStatusBinding ChildView, int ChildViewId) {
    switch (ChildViewId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String titleTextAndroidStringPrepaidDirectdebitPaymentTitle = (java.lang.String) null;
    boolean showDividerCastFeatureFlagsIsHideDirectDebitCreditCardOnBValue = false;
    CreditCardListAdapter directDebitDetails = this.mDirectDebitDetails;
    TextAttributeAdapter.OnLinkClickListener textStyle = this.mTextStyle;
    boolean showDivider = this.mShowDivider;

    if ((dirtyFlags & 0x12L) != 0) {
            // The feature flag is read only on full invalidation or a show-divider change. A later
            // flag change shows only after one of those.
            showDividerCastFeatureFlagsIsHideDirectDebitCreditCardOnBValue = !FeatureFlags.isHideDirectDebitCreditCardOn();
    }
        if ((dirtyFlags & 0x10L) != 0) {
            // The image block is updated only on full invalidation, so it keeps the first flag
            // reading until invalidateAll runs again.
            ViewBindingAdapters.setVisible(this.imageContent, showDividerCastFeatureFlagsIsHideDirectDebitCreditCardOnBValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: showDivider true with the hide switch on gives true && false, so the
            // divider is hidden; with the switch off the divider follows showDivider.
            ViewBindingAdapters.setVisible(this.divider, showDivider && showDividerCastFeatureFlagsIsHideDirectDebitCreditCardOnBValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(directDebitDetails);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The title string is fetched again whenever the text style changes, because
            // setTextValue takes both the string and the current style.
            titleTextAndroidStringPrepaidDirectdebitPaymentTitle = titleText.getResources().getString(2131952884);
            TextAttributeAdapter.setTextValue(this.titleText, titleTextAndroidStringPrepaidDirectdebitPaymentTitle, textStyle);
        }
        // Runs after this binding's own views, so the header applies its pending bindings in the
        // same pass.
        executeBindingsOn(summaryView);
    }
}
