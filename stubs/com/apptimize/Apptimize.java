// Stand-in for the Apptimize SDK (A/B tests and feature flags), which no registry here serves:
// no experiments are run, so every feature flag is off (its default) unless a test turns it on as
// an experiment would, and every dynamic variable keeps the default it was created with. Setup,
// targeting id and user attributes are kept.
package com.apptimize;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Apptimize {

    /** Told when a participant enters an experiment; never called, since none runs. */
    public interface OnExperimentRunListener {
        void onExperimentRun(String experimentName, String variantName, boolean isFirstRun);
    }

    private static final Map<String, String> userAttributes = new HashMap<>();
    private static final String anonUserId = UUID.randomUUID().toString();
    private static String appKey;
    private static String pilotTargetingId;
    private static OnExperimentRunListener experimentRunListener;
    private static final java.util.Set<String> flagsOn = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final Map<String, Object> variables = new java.util.concurrent.ConcurrentHashMap<>();

    private Apptimize() {
    }

    public static void setup(Context context, String key, ApptimizeOptions options) {
        appKey = key;
    }

    public static void setOnExperimentRunListener(OnExperimentRunListener listener) {
        experimentRunListener = listener;
    }

    public static void setPilotTargetingId(String id) {
        pilotTargetingId = id;
    }

    public static void setUserAttribute(String name, String value) {
        synchronized (userAttributes) {
            userAttributes.put(name, value);
        }
    }

    public static String getApptimizeAnonUserId() {
        return anonUserId;
    }

    /** A flag is on only when an experiment turns it on; with none, it is off. */
    public static boolean isFeatureFlagOn(String flagName) {
        return flagsOn.contains(flagName);
    }

    /** Turns the flag on or off, as an experiment that enrols this participant would. */
    public static void setFeatureFlagOn(String flagName, boolean on) {
        if (on) {
            flagsOn.add(flagName);
        } else {
            flagsOn.remove(flagName);
        }
    }

    /** Gives the dynamic variable a value, as an experiment that enrols this participant would; null: its default again. */
    public static void setVariableValue(String name, Object value) {
        if (value == null) {
            variables.remove(name);
        } else {
            variables.put(name, value);
        }
    }

    /** The value an experiment gave the variable, or null when none did. */
    static Object variableValue(String name) {
        return variables.get(name);
    }

    /** The tests the participant is enrolled in, by name: none. */
    public static Map<String, ApptimizeTestInfo> getTestInfo() {
        return Collections.emptyMap();
    }
}
