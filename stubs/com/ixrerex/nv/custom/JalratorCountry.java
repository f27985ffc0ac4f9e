// Stand-in for the ID-document scanning SDK (not served): a country the scanning service accepts
// documents of.
package com.ixrerex.nv.custom;

import com.ixrerex.nv.data.country.Country;
import com.ixrerex.nv.data.document.NVDocumentType;

import java.util.List;

public class JalratorCountry extends Country {
    private final List<NVDocumentType> documentTypes;

    public JalratorCountry(String isoCode, List<NVDocumentType> documentTypes) {
        super(isoCode);
        this.documentTypes = documentTypes;
    }

    public List<NVDocumentType> getDocumentTypes() {
        return documentTypes;
    }
}
