// Stand-in for the ID-document scanning SDK (not served): the kinds of scan plugins.
package com.ixrerex.core.plugins;

public final class PluginRegistry {
    public enum PluginMode {
        FACE_IPROOV
    }

    private PluginRegistry() {
    }
}
