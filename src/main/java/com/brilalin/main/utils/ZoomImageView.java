/*
 * Zooms and pans the picture through one user matrix that is applied on top of the fit-to-view
 * matrix. Two-finger gestures go to a ScaleGestureDetector, which multiplies the running scale and
 * scales the matrix about the fingers' focus. One-finger moves translate the same matrix, but only
 * while the picture is zoomed past 1x. Each change rebuilds the image matrix in applyMatrix, which
 * falls back to FIT_CENTER and clears the matrix once the scale drops to the minimum.
 */
package com.brilalin.main.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture can be zoomed with two fingers (1x to 4x) and moved with one.
 */
public class ZoomImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Running product of all applied scale factors, which onScale keeps between MIN_SCALE and
     * MAX_SCALE.
     */
    private float scale = 1f;
    /**
     * Last pointer position seen, used to turn each ACTION_MOVE into a delta.
     */
    private float lastX, lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so the scale stays in range. For example, at scale 3 a
                // pinch factor of 1.5 is cut to 4/3, giving exactly 4. At scale 1.2 a factor of
                // 0.5 is raised to 1/1.2, giving 1, and applyMatrix then resets to FIT_CENTER.
                float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below already reflects the current
        // event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // Updated even when no pan happens, so that panning later starts from the current
                // finger position without a jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, the position is rebased on another pointer: index 1 if
                // the lifted one was index 0, otherwise index 0. Without this, the next move would
                // jump by the gap between the fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private void applyMatrix() {
        if (scale <= MIN_SCALE) {
            matrix.reset();
            scale = MIN_SCALE;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        // Fit first, then the user matrix post-concatenated, so user scale and translation act in
        // view coordinates on the fitted picture.
        Matrix combined = new Matrix(getFitMatrix());
        combined.postConcat(matrix);
        setImageMatrix(combined);
    }

    /** The matrix FIT_CENTER uses, so zooming starts from the fitted picture. */
    private Matrix getFitMatrix() {
        // Stays the identity when there is no drawable or it has no intrinsic width.
        Matrix fit = new Matrix();
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            android.graphics.RectF source = new android.graphics.RectF(0, 0,
                    getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            android.graphics.RectF target = new android.graphics.RectF(0, 0, getWidth(), getHeight());
            fit.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        return fit;
    }

    @Override
    public void setImageBitmap(android.graphics.Bitmap bitmap) {
        // A new bitmap starts unzoomed and fitted, so the old zoom does not carry over to it.
        matrix.reset();
        scale = MIN_SCALE;
        setScaleType(ScaleType.FIT_CENTER);
        super.setImageBitmap(bitmap);
    }
}
