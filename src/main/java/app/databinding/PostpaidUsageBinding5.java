/*
 * Binds a postpaid usage view made of seven nested DrawableRowBinding tiles, fixed at
 * construction. A PostpaidData value and two flags have abstract setters for a subclass. A fourth
 * flag, singleService, is stored by a concrete setter in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.model.PostpaidData;

public abstract class PostpaidUsageBinding5 extends ViewDataBinding {
  @Bindable
  protected boolean showTotal;

  @Bindable
  protected boolean showBreakdown;

  @Bindable
  protected PostpaidData usage;

  /**
   * Each tile is itself a binding for an included row, so its views are reached through the tile,
   * as in dataTile.getRoot().
   */
  @NonNull
  public final DrawableRowBinding dataTile;

  @NonNull
  public final DrawableRowBinding callTile;

  @NonNull
  public final DrawableRowBinding smsTile;

  @NonNull
  public final DrawableRowBinding roamingTile;

  @NonNull
  public final DrawableRowBinding internetTile;

  @NonNull
  public final DrawableRowBinding voiceTile;

  @NonNull
  public final DrawableRowBinding extrasTile;

  protected PostpaidUsageBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableRowBinding dataTile, DrawableRowBinding callTile, DrawableRowBinding smsTile,
      DrawableRowBinding roamingTile, DrawableRowBinding internetTile,
      DrawableRowBinding voiceTile, DrawableRowBinding extrasTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataTile = dataTile;
    this.callTile = callTile;
    this.smsTile = smsTile;
    this.roamingTile = roamingTile;
    this.internetTile = internetTile;
    this.voiceTile = voiceTile;
    this.extrasTile = extrasTile;
  }

  public abstract void setUsage(@Nullable PostpaidData usage);

  public abstract void setShowTotal(boolean showTotal);

  public abstract void setShowBreakdown(boolean showBreakdown);

    /**
     * Declared after the abstract setters and, unlike them, given a concrete setter here.
     */
    @Bindable
    protected boolean singleService;

    /**
     * Only assigns the field; it starts as false until called.
     */
    public void setSingleService(boolean singleService) {
        this.singleService = singleService;
    }
}
