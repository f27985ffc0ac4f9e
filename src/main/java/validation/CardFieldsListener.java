package validation;

/** Told when a field of a form changes, with the whole form. */
public interface CardFieldsListener {
    void onFieldsChanged(CardFields fields);
}
