// Stand-in for the ID-document scanning SDK (not served): where the scanning service keeps data.
package com.ixrerex.core.enums;

public enum IxrerexDataCenter {
    EU, US, SG
}
