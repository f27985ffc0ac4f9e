// Stand-in for the ID-document scanning SDK (not served): the parts of a scan.
package com.ixrerex.core.data.document;

public enum ScanSide {
    FRONT, BACK, FACE
}
