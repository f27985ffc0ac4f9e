// Stand-in for the ID-document scanning SDK (not served): document types.
package com.ixrerex.nv.data.document;

public enum NVDocumentType {
    PASSPORT, VISA, DRIVING_LICENSE, IDENTITY_CARD
}
