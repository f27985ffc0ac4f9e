// Stand-in for the Apptimize SDK's dynamic variables (see Apptimize.java): with no experiment
// running, a variable's value is the default it was created with, unless a test gives it one as an
// experiment would (Apptimize.setVariableValue).
package com.apptimize;

import java.util.List;

public class ApptimizeVar<T> {

    private final String name;
    private final T defaultValue;

    private ApptimizeVar(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static ApptimizeVar<Boolean> createBoolean(String name, Boolean defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    public static ApptimizeVar<String> createString(String name, String defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    public static ApptimizeVar<List<String>> createListOfStrings(String name, List<String> defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    public String name() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public T value() {
        Object value = Apptimize.variableValue(name);
        return value != null ? (T) value : defaultValue;
    }
}
