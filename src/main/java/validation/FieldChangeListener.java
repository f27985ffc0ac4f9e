package validation;

import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;

/** Told when a validated field's validity changes (true: no error shown). */
public interface FieldChangeListener {
    void onFieldChanged(ValidatedEditText field, boolean valid);
}
