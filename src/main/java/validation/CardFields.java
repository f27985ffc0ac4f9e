package validation;

import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;

import java.util.List;

/** A form made of validated fields. */
public interface CardFields {

    /** The fields of the form, in order. */
    List<? extends ValidatedEditText> getFields();

    /** Tells {@code listener} of each field's validity changes. */
    default void registerFieldListeners(FieldChangeListener listener) {
        for (ValidatedEditText field : getFields()) {
            field.setListener(listener);
        }
    }

    /** Whether every field passed its last validation (a disabled field counts as passed). */
    default boolean isValid() {
        for (ValidatedEditText field : getFields()) {
            if (!field.shouldSuppressError()) {
                return false;
            }
        }
        return true;
    }
}
