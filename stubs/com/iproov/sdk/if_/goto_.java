// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): the helper a
// session's settings are paired with (frame.selection.SessionConfig). Its use shows only that it
// is made with no arguments, so it keeps the code's scrambled name and holds nothing.
package com.iproov.sdk.if_;

public class goto_ {
}
