/*
 * Shows a full-area overlay in the default overlay colour with a large indeterminate spinner
 * centred in it.
 */
package abbi.io.abbisdk;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class LoadingFragment extends Fragment {
  private RelativeLayout layout;
  private Context context;

  /**
   * Called from onCreate, so the view exists before onCreateView returns it; the params that stay
   * on the layout are match-parent.
   */
  private void buildLayout(){
    Point screenSize = ViewUtils.getScreenSize();
    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenSize.x, screenSize.y);

    layout = new RelativeLayout(getActivity());
    layout.setLayoutParams(rlp);
    layout.setBackgroundColor(UiDefaults.overlayColor);

    rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layout.setLayoutParams(rlp);

    ProgressBar pg = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
    pg.setIndeterminate(true);
    pg.setVisibility(View.VISIBLE);

    rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(pg, rlp);
    // Being clickable lets the overlay consume touches, so views beneath it get none while it is
    // shown.
    layout.setClickable(true);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaces the context stored in onAttach with the hosting activity, which the spinner is then
    // created with.
    context = getActivity();
    buildLayout();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Returns the layout built in onCreate; nothing is inflated here.
    return layout;
  }
}
