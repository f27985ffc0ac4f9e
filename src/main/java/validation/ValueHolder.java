package validation;

/** A field whose value other fields compare against. */
public interface ValueHolder {
    String getValue();
}
