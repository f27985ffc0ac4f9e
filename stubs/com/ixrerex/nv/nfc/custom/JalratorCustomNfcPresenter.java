// Stand-in for the ID-document scanning SDK (not served): the NFC chip reader, which this
// stand-in does not have (no scan asks for it).
package com.ixrerex.nv.nfc.custom;

public interface JalratorCustomNfcPresenter {
}
