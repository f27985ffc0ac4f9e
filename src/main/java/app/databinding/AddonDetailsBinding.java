/*
 * Ties a layout with an icon, action button, label-value view, value text and chevron to seven
 * bindable values describing an add-on. Callers push values through the abstract setters, which a
 * concrete subclass must implement, and the getters only read back the protected fields. The view
 * fields are final and assigned once in the constructor, after the superclass takes the root view
 * and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public abstract class AddonDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addonIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LabelValueAppearanceView labelValueView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * addon and valueAppearance have setters but no getter in this class; the five String values
   * have both.
   */
  @Bindable
  protected AddonInfo addon;

  @Bindable
  protected String title;

  @Bindable
  protected String description;

  @Bindable
  protected String price;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String label;

  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener valueAppearance;

  protected AddonDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addonIcon, Button actionButton, LabelValueAppearanceView labelValueView,
      TextView valueText, ImageView chevronIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonIcon = addonIcon;
    this.actionButton = actionButton;
    this.labelValueView = labelValueView;
    this.valueText = valueText;
    this.chevronIcon = chevronIcon;
  }

  public abstract void setAddon(@Nullable AddonInfo addon);

  public abstract void setTitle(@Nullable String title);

  public abstract void setDescription(@Nullable String description);

  public abstract void setValueAppearance(@Nullable TextAttributeAdapter.OnLinkClickListener valueAppearance);

  public abstract void setPrice(@Nullable String price);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setLabel(@Nullable String label);

  /**
   * Each getter below returns its protected field as it stands, so it is null until something
   * assigns that field.
   */
  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getPrice() {
    return price;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getLabel() {
    return label;
  }
}
