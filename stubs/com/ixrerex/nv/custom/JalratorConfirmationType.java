// Stand-in for the ID-document scanning SDK (not served): what the confirmation view asks.
package com.ixrerex.nv.custom;

public enum JalratorConfirmationType {
    CONFIRM
}
