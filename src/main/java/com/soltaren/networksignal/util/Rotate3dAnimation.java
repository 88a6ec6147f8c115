package com.soltaren.networksignal.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its Y axis from one angle to the other. The centre is given as fractions of
 * the view's size (0.5, 0.5 is its middle); the view starts depthZ away and comes forward, or goes
 * back when reverse is set.
 */
public class Rotate3dAnimation extends Animation {
	private final float fromDegrees, toDegrees, centerX, centerY, depthZ;
	private final boolean reverse;
	private Camera camera;
	private float pivotX, pivotY;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depthZ = depthZ;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera is made here because applyTransformation runs only after initialize.
		camera = new Camera();
		// The pivot is converted to pixels: centerX 0.5 on a view 200 wide gives 100.
		pivotX = centerX * width;
		pivotY = centerY * height;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Matrix matrix = t.getMatrix();
		// save and restore keep each frame's translate and rotate from adding up on the shared
		// camera.
		camera.save();
		// Forward, the depth goes from depthZ at t = 0 to 0 at t = 1. With reverse, it goes from 0
		// to depthZ.
		camera.translate(0, 0, depthZ * (reverse ? interpolatedTime : 1 - interpolatedTime));
		camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving to the pivot before the transform and back after it makes the turn happen about
		// the pivot, not the view's top-left corner.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}
}
