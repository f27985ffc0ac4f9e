/*
 * Shows the campaign preview panel: an action bar with refresh and stop buttons, which swaps with
 * a two-row box holding the selected step's number and text. The constructor builds both but
 * attaches only the action bar. onSelectionChanged shows the step box for a valid index and text
 * and the action bar otherwise, and onHide always returns to the action bar. The menu button opens
 * a popup to preview another campaign or change language; when a listener is set, each choice
 * collapses the panel before the listener is called. The step box size follows the inherited
 * expanded flag and is recomputed in onShow.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A preview panel that displays the current step number and text.
 */
public class SwtPreviewView extends BasePanel
{
	/**
	 * The menu item with id 0 calls onPreviewAnother and id 1 calls onChangeLanguage. The refresh
	 * and stop buttons call onRefresh and onStopPreview.
	 */
	public interface PreviewListener extends BasePanel.PanelListener
	{
		
		
		void onRefresh();

		void onStopPreview();
		
		void onChangeLanguage();

		void onPreviewAnother();


	}
	
	/**
	 * Step box from buildLayout; swapContainer detaches either it or actionBar before attaching
	 * the other to panelContainer.
	 */
	private RelativeLayout containerLayout;
	private TextView stepNumberView;
	private TextView stepTextView;
	private ImageView languageIcon;
	private ImageView previewIcon;
	/**
	 * Rebuilt on every menu button click; the previous popup is dismissed first.
	 */
	private androidx.appcompat.widget.PopupMenu optionsMenu;
	private View dividerView;
	/**
	 * Kept with the PreviewListener type so the buttons and menu can call its extra methods; also
	 * passed to the base class.
	 */
	private PreviewListener listener5 ;
	
	/**
	 * The action bar is created before swapContainer(false) attaches it. updatePadding wires the
	 * menu button only if menuButton is already set. The two icon views are never added to a
	 * layout; their drawables are read when the popup menu is built.
	 */
	public SwtPreviewView(Context context, Promotion2 promotion, PreviewListener listener, boolean isRetina)
	{
		super(context, promotion, listener, isRetina);
		this.listener5 = listener ;

		List<ActionPanel.ActionButtonItem> actionButtons = new ArrayList<>();
		actionButtons.add(new ActionPanel.ActionButtonItem("REFRESH CAMPAIGN", ImageAssets.refreshPreviewPath, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Refresh expands the panel and stop collapses it before the listener is told.
				setExpanded(true);
				if (SwtPreviewView.this.listener5 != null)
					SwtPreviewView.this.listener5.onRefresh();
			}
		}));

		actionButtons.add(new ActionPanel.ActionButtonItem("STOP PREVIEW", ImageAssets.exitPreviewPath, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setExpanded(false);
				if (SwtPreviewView.this.listener5 != null)
					SwtPreviewView.this.listener5.onStopPreview();
			}
		}));
		actionBar = createActionBar(context, actionButtons);

		containerLayout = buildLayout(context);
		swapContainer(false);
		updatePadding();

		languageIcon = new ImageView(context);
		previewIcon = new ImageView(context);
		AssetsCache.getInstance().loadImage(ImageAssets.languagePath, languageIcon);
		AssetsCache.getInstance().loadImage(ImageAssets.previewAnotherPath, previewIcon);
	}

	/**
	 * Builds two labelled rows, STEP #: and TEXT:, each 24dp high with the second 8dp below the
	 * first, plus a 1dp divider shown only when expanded. Outer size: 240x64dp, centred vertically
	 * with a 48dp right margin, when expanded; otherwise full width and 72dp high at the bottom.
	 * onShow repeats this rule, so keep both in step.
	 */
	private RelativeLayout buildLayout(Context context)
	{
		LayoutParams parentParams;
		if (expanded)
		{
			parentParams = new LayoutParams(ViewUtils.dpToPx(240), ViewUtils.dpToPx(64));
			parentParams.addRule(CENTER_VERTICAL);
			parentParams.rightMargin = ViewUtils.dpToPx(48);
		} else
		{
			parentParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(72));
			parentParams.addRule(ALIGN_PARENT_BOTTOM);
		}
		parentParams.addRule(ALIGN_PARENT_RIGHT);

		RelativeLayout result = new RelativeLayout(context);
		result.setLayoutParams(parentParams);

		RelativeLayout.LayoutParams params;

		RelativeLayout stepNumberLayout = new RelativeLayout(context);

		// "title" of the step number box
		TextView titleView = new TextView(context);
		titleView.setText("STEP #:");
		titleView.setTextColor(Color.parseColor("#aabed2"));
		titleView.setTextSize(13);
		// IDs come from the shared nextViewId counter so the RIGHT_OF rules can point at the title
		// views.
		titleView.setId(nextViewId++);

		int titleId = titleView.getId();
		params = new LayoutParams(ViewUtils.dpToPx(80), LayoutParams.MATCH_PARENT);
		params.addRule(ALIGN_PARENT_TOP);
		params.addRule(ALIGN_PARENT_LEFT);
		params.leftMargin = ViewUtils.dpToPx(16);
		stepNumberLayout.addView(titleView, params);

		RelativeLayout textLayout = new RelativeLayout(context);

		// "title" of the text box
		TextView textTitleView = new TextView(context);
		textTitleView.setText("TEXT:");
		textTitleView.setTextColor(Color.parseColor("#aabed2"));
		textTitleView.setTextSize(13);
		textTitleView.setId(nextViewId++);

		int textTitleId = textTitleView.getId();
		// Reuses the title's params object, 80dp wide with a 16dp left margin, so both labels
		// share the same rules.
		textLayout.addView(textTitleView, params);

		// the actual step number
		stepNumberView = new TextView(context);
		stepNumberView.setTextColor(Color.parseColor("#202225"));
		stepNumberView.setTextSize(15);
		params = new LayoutParams(ViewUtils.dpToPx(200), LayoutParams.MATCH_PARENT);
		params.addRule(ALIGN_PARENT_TOP);
		params.addRule(RIGHT_OF, titleId);

		stepNumberLayout.addView(stepNumberView, params);

		// the actual step text
		stepTextView = new TextView(context);
		stepTextView.setTextColor(Color.parseColor("#202225"));
		stepTextView.setTextSize(15);
		params = new LayoutParams(ViewUtils.dpToPx(200), LayoutParams.MATCH_PARENT);
		params.addRule(ALIGN_PARENT_TOP);
		params.addRule(RIGHT_OF, textTitleId);

		textLayout.addView(stepTextView, params);

		// add the text boxes to the result
		params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(24));
		params.addRule(ALIGN_PARENT_TOP);
		params.addRule(ALIGN_PARENT_LEFT);
		result.addView(stepNumberLayout, params);

		// Assigned after addView; it only has to be set before the BELOW rule reads it.
		stepNumberLayout.setId(nextViewId++);

		params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(24));
		params.addRule(BELOW, stepNumberLayout.getId());
		params.addRule(ALIGN_PARENT_LEFT);
		params.topMargin = ViewUtils.dpToPx(8);
		result.addView(textLayout, params);

		dividerView = new View(context);
		dividerView.setBackgroundColor(Color.parseColor("#7f7f7f"));
		params = new LayoutParams(ViewUtils.dpToPx(1), LayoutParams.MATCH_PARENT);
		params.addRule(ALIGN_PARENT_LEFT);
		params.addRule(CENTER_VERTICAL);
		result.addView(dividerView, params);
		dividerView.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);

		return result;
	}
	/**
	 * Shows the index as given, with nothing added, so index 0 appears as 0.
	 */
	private void setStepText(int stepNumber, String text)
	{
		if (containerLayout != null)
		{
			if (stepNumberView != null)
				stepNumberView.setText(String.format("%d", stepNumber));

			if (stepTextView != null)
				stepTextView.setText(text);

		}
	}
	/**
	 * true shows the step box and hides the menu button; false does the opposite. The old view is
	 * removed from its parent, and the new one is added only if it is detached, so repeating a
	 * value changes nothing.
	 */
	private void swapContainer(boolean toTextView)
	{
		View newChild = toTextView ? containerLayout : actionBar;
		View oldChild = toTextView ? actionBar : containerLayout;

		if (oldChild != null && oldChild.getParent() != null)
			((ViewGroup) oldChild.getParent()).removeView(oldChild);

		if (panelContainer != null && newChild != null && newChild.getParent() == null)
			panelContainer.addView(newChild);

		if (menuButton != null)
			menuButton.setVisibility(toTextView ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Installs the menu button's click handler, which builds a fresh popup on each click.
	 */
	private void updatePadding()
	{
		if(menuButton != null)
		{
			menuButton.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if(optionsMenu != null)
						optionsMenu.dismiss();

					optionsMenu = new androidx.appcompat.widget.PopupMenu(getContext(), v);
					optionsMenu.getMenu().add(0, 0, 0, "Preview Another Campaign").setIcon(previewIcon.getDrawable());
					optionsMenu.getMenu().add(0, 1, 0, "Change Campaign Language").setIcon(languageIcon.getDrawable());

					optionsMenu.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener()
					{
						@Override
						public boolean onMenuItemClick(MenuItem item)
						{
							if (SwtPreviewView.this.listener5 != null)
							{
								// Collapses the panel and closes the popup before running the
								// chosen action.
								SwtPreviewView.this.onHide2();

								switch (item.getItemId())
								{

								case 0:
									SwtPreviewView.this.listener5.onPreviewAnother();
									break;
								case 1:
									SwtPreviewView.this.listener5.onChangeLanguage();
									break;

								default:
									break;
								}
							}

							return true;
						}
					});

					// Popup menus hide item icons by default, so the private
					// setOptionalIconsVisible on MenuBuilder is called through reflection. If that
					// fails, the error is logged and the menu shows without icons.
					if(optionsMenu.getMenu() instanceof androidx.appcompat.view.menu.MenuBuilder)
					{
						try
						{
							Method m = optionsMenu.getMenu().getClass().getDeclaredMethod(
									"setOptionalIconsVisible", Boolean.TYPE);
							m.setAccessible(true);
							m.invoke(optionsMenu.getMenu(), true);
					
						} catch (Exception e)
						{
							Logger.error(e.getMessage());
						}
					}
					optionsMenu.show();

				}


			});
		}
	}

	@Override
	protected int getLayoutType()
	{
		return 0;
	}

	@Override
	protected ImageView createIcon(Context context)
	{
		// Round icon: the preview image on an oval filled with the success colour, scaled to fit
		// inside.
		ImageView result = SdkUtils.createImageView(ViewUtils.dpToPx(1), ImageAssets.previewWtPath, null, context);

		GradientDrawable bgDrawable = new GradientDrawable();
		bgDrawable.setShape(GradientDrawable.OVAL);
		bgDrawable.setColor(Color.parseColor(UiDefaults.successColor));
		ViewUtils.setViewBackground(result, bgDrawable);

		result.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		return result;
	}
	@Override
	protected String getMainTitle()
	{
		return "PREVIEWING";
	}
	/**
	 * An index of -1 or null text means no selection. For example, (2, "Tap here") shows 2 and the
	 * text and swaps in the step box, while (-1, anything) returns to the action bar and leaves
	 * the old text in place.
	 */
	@Override
	protected void onSelectionChanged(int index, String text)
	{
		boolean hasSelection = false;

		if (index != -1 && text != null)
		{
			hasSelection = true;
			setStepText(index, text);
		}

		swapContainer(hasSelection);
	}

	@Override
	public void onStepClick(Point touchPoint)
	{
		super.onStepClick(touchPoint);
	}

	@Override
	public void onHide()
	{
		super.onHide();

		// Hiding always swaps back to the action bar, so the next show starts there.
		swapContainer(false);
	}


	/**
	 * Collapses through the base setExpanded and closes any open options popup.
	 */
	@Override
	public void onHide2()
	{	super.setExpanded(false);
		if (optionsMenu != null)
			optionsMenu.dismiss();

	}


	/**
	 * expanded may have changed since buildLayout, so the step box gets the same size rule again,
	 * and the divider visibility is reset to match.
	 */
	@Override
	public void onShow()
	{
		super.onShow();

		if (containerLayout != null)
		{
			LayoutParams params;
			if (expanded)
			{
				params = new LayoutParams(ViewUtils.dpToPx(240), ViewUtils.dpToPx(64));
				params.addRule(CENTER_VERTICAL);
				params.rightMargin = ViewUtils.dpToPx(48);
			} else
			{
				params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(72));
				params.addRule(ALIGN_PARENT_BOTTOM);
			}
			params.addRule(ALIGN_PARENT_RIGHT);
			containerLayout.setLayoutParams(params);
		}
		if(dividerView != null)
			dividerView.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);

	}

}
