// Stand-in for the ID-document scanning SDK (not served): marks a type with the name it is stored
// under; nothing reads it here.
package com.ixrerex.commons;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PersistWith {
    String value();
}
