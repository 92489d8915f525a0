/*
 * Mutable 2D float vector. Every mutator changes this instance and returns it, so calls can be
 * chained; copy gives an independent vector to work on. Angles are taken and returned in degrees.
 */
package net.ralvovia.Models.GlMods;

import android.util.FloatMath;

public class Vect {

	/**
	 * Conversion factors between degrees and radians, used by rotate and both angle methods.
	 */
	public static float TO_RADIANS = (float) (Math.PI / 180);
	public static float TO_DEGREES = 57.29578F;
	public float x;
	public float y;

	public Vect() {
	}

	public Vect(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vect(Vect v) {
		x = v.x;
		y = v.y;
	}

	public Vect copy() {
		return new Vect(x, y);
	}

	public Vect set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vect set(Vect v) {
		x = v.x;
		y = v.y;
		return this;
	}

	

	public Vect add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vect add(Vect v) {
		x += v.x;
		y += v.y;
		return this;
	}

	public Vect sub(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	public Vect sub(Vect v) {
		x -= v.x;
		y -= v.y;
		return this;
	}

	
	public Vect mul(float scalar) {
		x *= scalar;
		y *= scalar;
		return this;
	}

	public float len() {
		return FloatMath.sqrt(x * x + y * y);
	}
	

	/**
	 * Leaves a zero-length vector unchanged instead of dividing by zero; for example, (3,4) with
	 * length 5 becomes (0.6,0.8).
	 */
	public Vect nor() {
		float len = len();
		if (len != 0) {
			x /= len;
			y /= len;
		}
		return this;
	}

	/**
	 * Returns the direction from this point towards v, mapped into 0 to 360 degrees; from (0,0) to
	 * (0,-1), atan2 gives -90, which is returned as 270.
	 */
	public float angle(Vect v) {
		float angle = (float) (Math.atan2(v.y - y, v.x - x) * TO_DEGREES);
		if (angle < 0)
			angle += 360;
		return angle;
	}

	public float angle() {
		float angle = ((float) Math.atan2(y, x)) * TO_DEGREES;
		if (angle < 0)
			angle += 360;
		return angle;
	}

	/**
	 * Rotates counterclockwise about the origin; the new x is kept in a local until the end
	 * because the new y still needs the old x.
	 */
	public Vect rotate(float angle) {
		float rad = angle * TO_RADIANS;
		float cos = FloatMath.cos(rad);
		float sin = FloatMath.sin(rad);
		float newX = this.x * cos - this.y * sin;
		float newY = this.x * sin + this.y * cos;
		this.x = newX;
		this.y = newY;
		return this;
	}

	/**
	 * Euclidean distance to the given point, leaving this vector unchanged.
	 */
	public float dist(float x, float y) {
		float x_d = this.x - x;
		float y_d = this.y - y;
		return FloatMath.sqrt(x_d * x_d + y_d * y_d);
	}

	public float dist(Vect v) {
		float x_d = x - v.x;
		float y_d = y - v.y;
		return FloatMath.sqrt(x_d * x_d + y_d * y_d);
	}

}
