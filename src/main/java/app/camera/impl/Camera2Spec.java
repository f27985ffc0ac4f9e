/*
 * Holds a camera's index, lens facing and id, and exposes them through CameraDeviceInfo.
 */
package app.camera.impl;

import app.camera.api.CameraDeviceInfo;

import com.iproov.sdk.cameray.CameraApi;
import com.iproov.sdk.cameray.LensFacing;

/**
 * Fixed descriptor of a Camera2 device; the source is always CameraApi.CAMERA2, whatever the
 * constructor arguments.
 */
public class Camera2Spec implements CameraDeviceInfo {
    private final int index;
    private final LensFacing lensFacing;
    private final String id;

    public Camera2Spec(int index, LensFacing lensFacing, String id) {
        this.index = index;
        this.lensFacing = lensFacing;
        this.id = id;
    }

    @Override
    public LensFacing getCameraInfo() {
        return lensFacing;
    }

    @Override
    public CameraApi getSource() {
        return CameraApi.CAMERA2;
    }

    /**
     * Returns the index given to the constructor; nothing is computed from the device.
     */
    @Override
    public int getRotation() {
        return index;
    }

    @Override
    public String getName() {
        // The name is the camera id string.
        return id;
    }

    /**
     * The index is left out of this text.
     */
    @Override
    public String toString() {
        return "Camera2Spec{" +
            "id='" + id + '\'' +
            ", cameraLensFacing=" + lensFacing +
            '}';
    }
}
