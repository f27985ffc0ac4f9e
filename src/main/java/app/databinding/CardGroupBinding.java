/*
 * Binds a layout that holds three CardViews in a LinearLayout, and toggles the first card's
 * visibility from the expanded variable. setVariable or setExpanded stores the value, marks bit
 * 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings reacts to either bit by
 * passing expanded to ViewBindingAdapters.setVisible for the first card.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.R;

public class CardGroupBinding extends CardTogglesBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final LinearLayout cardContainer;

  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.card_container, 2);
    // The other two cards are located by id in slots 2 and 3, so only the tagged first card in
    // slot 1 has its tag cleared below.
    viewIds.put(R.id.second_card, 3);
  }

  public CardGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  private CardGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (CardView) bindings[3]
        , (CardView) bindings[2]
        );
    this.firstCard.setTag(null);
    this.cardContainer = (LinearLayout) bindings[0];
    this.cardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (672 == variableId) {
      // The Object is cast straight to boolean, so a null variable throws NullPointerException on
      // unboxing; callers must pass a non-null Boolean.
      setExpanded((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.mExpanded = expanded;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(672);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean expanded = this.mExpanded;

        // Example: setExpanded(false) leaves 0x1 set, 0x1 & 0x3 is nonzero, and the first card
        // receives false.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.firstCard, expanded);
        }
    }
}
