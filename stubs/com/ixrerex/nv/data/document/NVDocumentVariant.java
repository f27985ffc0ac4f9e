// Stand-in for the ID-document scanning SDK (not served): document variants.
package com.ixrerex.nv.data.document;

public enum NVDocumentVariant {
    PAPER, PLASTIC
}
