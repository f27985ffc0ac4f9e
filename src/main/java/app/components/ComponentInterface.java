package app.components;

/** The type under which a component is registered in a {@link ComponentRegistry}. */
public interface ComponentInterface {
}
