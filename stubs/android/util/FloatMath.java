/*
 * Stand-in for android.util.FloatMath, which Android dropped after SDK 22: the float forms of
 * java.lang.Math's square root, sine and cosine.
 */
package android.util;

public final class FloatMath {
    private FloatMath() {
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }
}
