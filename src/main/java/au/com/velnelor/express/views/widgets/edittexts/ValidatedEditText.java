/*
 * A base for self-validating text fields, where subclasses supply the length, content and
 * error-text rules. Validation acts only once showError is on. That happens when the field loses
 * focus or when text grows long enough while a check is enabled; until then edits only schedule a
 * check. Each run stores its result in suppressed (true means valid), sets or clears the error,
 * notifies an optional FieldChangeListener and refreshes the error and empty drawable states. Runs
 * are triggered by delayed or immediate checks after edits, the next or done action, focus changes
 * and the back key.
 */
package au.com.velnelor.express.views.widgets.edittexts;

import res.Attr;
import common.IntegerIds;
import resources.StringIds;
import res.StyleableIds;

import validation.FieldChangeListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public abstract class ValidatedEditText extends AppCompatAutoCompleteTextView {
  private static final int[] ERROR_DRAWABLE_STATE = new int[]{Attr.ERROR_STATE};
  private static final int[] EMPTY_DRAWABLE_STATE = new int[]{Attr.EMPTY_STATE};
  protected final String className = this.getClass().getName();
  protected boolean required;
  protected ValidatedEditText.ValidationWatcher watcher;
  private boolean showError;
  /**
   * Holds the last validation result, where true hides the error. Any edit that doesn't turn
   * errors on resets it to false until the next run.
   */
  private boolean suppressed;
  private boolean hideWhenEmpty;
  private boolean validateContent;
  private int messageResId;
  private Handler handler;
  private FieldChangeListener listener;

  public ValidatedEditText(Context context, AttributeSet attr) {
    this(context, attr, Attr.DEFAULT_STYLE_ATTR);
  }

  public ValidatedEditText(Context context, AttributeSet attr, int styleAttr) {
    super(context, attr, styleAttr);
    this.handler = new Handler();
    this.messageResId = StringIds.DEFAULT_MESSAGE;
    TypedArray array = context.obtainStyledAttributes(attr, StyleableIds.VALIDATED_EDIT_TEXT);
    this.required = array.getBoolean(StyleableIds.REQUIRED, true);
    this.validateContent = array.getBoolean(StyleableIds.VALIDATE_CONTENT, true);
    this.showError = array.getBoolean(StyleableIds.SHOW_ERROR, false);
    this.suppressed = array.getBoolean(StyleableIds.SUPPRESSED, false);
    this.hideWhenEmpty = array.getBoolean(StyleableIds.HIDE_WHEN_EMPTY, false);
    array.recycle();
    // The text is set before the watcher is attached, so initial text triggers no validation. A
    // subclass override of getInitialText runs here, before that subclass's own fields are
    // initialised.
    this.setText(this.getInitialText());
    this.watcher = new ValidatedEditText.ValidationWatcher();
    this.addTextChangedListener(this.watcher);
    this.setOnEditorActionListener((textView, actionId, event) -> {
      // Masks off flag bits so only the action id is compared.
      actionId &= 255;
      // 5 = next, 6 = done
      if (actionId == 5 || actionId == 6) {
        this.runValidation(this.getText());
      }

      // Returning false leaves the default action handling in place.
      return false;
    });
    super.setOnFocusChangeListener((view, hasFocus) -> {
      if (this.showError) {
        // The error resource's text becomes the message's first format argument; null clears the
        // error when it should be hidden.
        this.setError(this.shouldHideError() ? null : this.formatMessage(this.getResources().getString(this.getErrorResId())));
      }

    });
    // The base returns true, so only a subclass returning false gets this callback, which receives
    // replaceSelection and hasSelection.
    if (!this.supportsCustomSelection()) {
      this.setCustomSelectionActionModeCallback(new ClipboardActionCallback((charSequence) -> {
        this.replaceSelection(charSequence);
        return null;
      }, () -> {
        return this.hasSelection();
      }));
    }

  }

  // Touch listeners are ignored.
  @Override
  public void setOnTouchListener(OnTouchListener l) {
  }

  private void replaceSelection(CharSequence charSequence) {
    Editable editable = this.getText();
    if (editable != null) {
      int selectionStart = this.getSelectionStart();
      int selectionEnd = this.getSelectionEnd();
      String text = editable.toString();
      // For example, "abcdef" with selection 2 to 4 and "XY" gives "abXYef". setText then fires
      // the watcher, so the result gets validated.
      text = text.substring(0, selectionStart) + charSequence + text.substring(selectionEnd);
      this.setText(text);
    } else {
      this.setText(charSequence.toString());
    }

  }

  private boolean shouldHideError() {
    // && binds first, so the error hides when the field is valid, or when hideWhenEmpty is set and
    // the text is empty.
    return this.hideWhenEmpty && this.getText() != null && TextUtils.isEmpty(this.getText().toString()) || this.suppressed;
  }

  private void runValidation(CharSequence text) {
    if (this.showError) {
      // Cancels any pending delayed check so it doesn't repeat this run.
      this.handler.removeCallbacks(this.watcher.validateTask);
      this.suppressed = this.isValid(text);
      this.setError(this.shouldHideError() ? null : this.formatMessage(this.getResources().getString(this.getErrorResId())));
      if (this.listener != null) {
        this.listener.onFieldChanged(this, this.suppressed);
      }

      this.refreshDrawableState();
    }

  }

  private boolean needsDeferredCheck() {
    // True while errors aren't shown yet and at least one check is enabled.
    return !this.showError && (this.validateContent || this.required);
  }

  private boolean isValid(CharSequence text) {
    // The content check runs first, and a failure skips the length check so the content message
    // stays. The length check reads the current text, not the argument. With both flags off, every
    // text passes.
    return (!this.validateContent || this.validateInput(text)) && (!this.required || this.isLengthValid(this.getText()));
  }

  protected abstract int getErrorResId();

  public boolean shouldValidateContent() {
    return this.validateContent;
  }

  protected String formatMessage(Object... args) {
    return this.getResources().getString(this.getMessageResId(), args);
  }

  protected CharSequence getInitialText() {
    return null;
  }

  public int getMessageResId() {
    return this.messageResId;
  }

  public void setMessageResId(int messageResId) {
    this.messageResId = messageResId;
  }

  public String getMessage() {
    return this.getResources().getString(this.getErrorResId());
  }

  protected void setMaxLength(int maxLength) {
    // Replaces every existing input filter with this single length filter.
    this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }

  protected boolean supportsCustomSelection() {
    return true;
  }

  public void setListener(FieldChangeListener listener) {
    this.listener = listener;
  }

  public boolean isRequired() {
    return this.required;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  public boolean shouldSuppressError() {
    return this.suppressed || !this.isEnabled();
  }

  public void setSuppressed(boolean suppressed) {
    this.suppressed = suppressed;
  }

  public void forceError() {
    // Marks the field as passing and clears its error, so the listener receives true.
    this.suppressed = true;
    this.setError((String) null);
    this.refreshDrawableState();
    if (this.listener != null) {
      this.listener.onFieldChanged(this, this.shouldSuppressError());
    }

  }

  public void showErrorMessage() {
    // Shows the message regardless of the flags or the last result.
    this.setError(this.formatMessage(this.getResources().getString(this.getErrorResId())));
    this.refreshDrawableState();
  }

  @Override
  protected int[] onCreateDrawableState(int extraSpace) {
    // Reserves two extra slots for the error and empty states merged below.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
    if (this.showError) {
      mergeDrawableStates(drawableState, ERROR_DRAWABLE_STATE);
    }

    if (this.shouldHideError()) {
      mergeDrawableStates(drawableState, EMPTY_DRAWABLE_STATE);
    }

    return drawableState;
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect prev) {
    super.onFocusChanged(focused, direction, prev);
    // Leaving the field turns error display on, and nothing shown turns it off again. Every focus
    // change, including gaining focus, then validates.
    if (this.needsDeferredCheck() && !focused) {
      this.showError = true;
    }

    this.runValidation(this.getText());
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    // 4 = back key
    if (event.getKeyCode() == 4) {
      // Runs before the input method handles back, so pressing back while typing still validates.
      this.runValidation(this.getText());
    }

    return super.onKeyPreIme(keyCode, event);
  }

  protected abstract boolean isLengthValid(CharSequence text);

  protected abstract boolean validateInput(CharSequence text);

  protected abstract boolean isLongEnough(CharSequence text, int start, int before, int count);

  protected class ValidationWatcher implements TextWatcher {
    private final int delayMillis;
    private final Runnable validateTask = () -> {
      this.validateNow();
    };
    private int lastLength;

    protected ValidationWatcher() {
      // The delay in milliseconds, read from an integer resource.
      this.delayMillis = ValidatedEditText.this.getResources().getInteger(IntegerIds.VALIDATION_DELAY);
    }

    private void validateNow() {
      ValidatedEditText.this.runValidation(ValidatedEditText.this.getText());
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
      // Before errors show, text that is long enough turns them on. Otherwise, including every
      // edit once errors are on, the field is marked not passing and the listener is told false
      // until the next run.
      if (ValidatedEditText.this.needsDeferredCheck() && ValidatedEditText.this.isLongEnough(text, start, before, count)) {
        ValidatedEditText.this.showError = true;
      } else {
        ValidatedEditText.this.suppressed = false;
        if (ValidatedEditText.this.listener != null) {
          ValidatedEditText.this.listener.onFieldChanged(ValidatedEditText.this, false);
        }
      }

      // Drops the pending check so afterTextChanged can schedule a fresh one.
      ValidatedEditText.this.handler.removeCallbacks(this.validateTask);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      this.lastLength = text.length();
    }

    // Several characters at once (e.g. a paste) are validated immediately, single edits after a delay.
    @Override
    public void afterTextChanged(Editable text) {
      // For example, growing from 3 to 8 characters gives a difference of 5, so validation runs
      // now. Deleting or typing one character waits for the delay.
      if (text.length() - this.lastLength >= 2) {
        this.validateTask.run();
      } else {
        ValidatedEditText.this.handler.postDelayed(this.validateTask, (long) this.delayMillis);
      }

    }
  }
}
