package com.brilalin.main.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Live preview of the front or back camera for CameraActivity. The camera is opened here, so
 * camera and params are ready as soon as the view exists; it is released when the surface goes and
 * opened again, with the same params, when the surface comes back.
 */
public class PreviewCamera extends SurfaceView implements SurfaceHolder.Callback {

    static Logger LOG = LoggerFactory.getLogger(PreviewCamera.class);

    public Camera camera;
    public Camera.Parameters params;
    private Activity activity;
    private int cameraId;

    public PreviewCamera(Activity activity, boolean isFrontCamera) {
        super(activity);
        this.activity = activity;
        cameraId = findCamera(isFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK);
        camera = Camera.open(cameraId);
        params = camera.getParameters();
        getHolder().addCallback(this);
    }

    /** The first camera facing the given way, or camera 0 when there is none. */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /** Turns the preview to match the screen, as the platform documents for setDisplayOrientation. */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera == null) {
                camera = Camera.open(cameraId);
                camera.setParameters(params);
            }
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(getDisplayOrientation());
            camera.startPreview();
        } catch (IOException e) {
            LOG.error("camera preview " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        camera.stopPreview();
        try {
            camera.setParameters(params);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            LOG.error("camera preview " + e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
