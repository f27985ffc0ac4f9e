/*
 * Mutable pair of a public name and a value of any type.
 */
package app.util.model;

public class NamedValue<T> {

    public String name;

    public T value;

    /**
     * Leaves value null.
     */
    public NamedValue(String name) {
        this(name, null);
    }

    public NamedValue(String name, T value) {

        this.name = name;
        this.value = value;

    }
}
