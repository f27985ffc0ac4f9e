// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): the side a camera's
// lens faces (the code's scrambled name cameray.case_, mended to what its use shows: a camera's
// "lensFacing").
package com.iproov.sdk.cameray;

public enum LensFacing {
    FRONT, BACK
}
