// Stand-in for the ID-document scanning SDK (not served): the details of an analytics event.
package com.ixrerex.analytics;

import java.util.LinkedHashMap;

public class MetaInfo extends LinkedHashMap<String, Object> {
}
