/*
 * Holds an action button, a message text and a content container, plus three bindable labels with
 * abstract setters and no getters.
 */
package app.databinding;

import androidx.databinding.Bindable;

public abstract class TripleTextBinding2 extends androidx.databinding.ViewDataBinding {
  public final android.widget.LinearLayout contentContainer;

  public final android.widget.TextView messageText;
  @Bindable
  protected String firstLabel;
  @Bindable
  protected String secondLabel;
  @Bindable
  protected String thirdLabel;

  public final android.widget.Button actionButton;

  /**
   * The positional order is button, message, container, the reverse of the field declarations. A
   * Button is also a TextView, so swapping the first two arguments would still compile.
   */
  protected TripleTextBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button actionButton
    , android.widget.TextView messageText
    , android.widget.LinearLayout contentContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.actionButton = actionButton;

    this.messageText = messageText;

    this.contentContainer = contentContainer;

  }

  public abstract void setFirstLabel(String firstLabel);

  public abstract void setSecondLabel(String secondLabel);

  public abstract void setThirdLabel(String thirdLabel);

}
