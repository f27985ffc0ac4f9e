// Stand-in for the ID-document scanning SDK (not served): the screens analytics events name.
package com.ixrerex.analytics;

public enum Screen {
    SCAN
}
