// Stand-in for ML Kit's internal context (not to be had under a name the code can use): the
// context its model file helpers are given; nothing here reads from it.
package com.google.mlkit.common.sdkinternal;

public class MlKitContext {
}
