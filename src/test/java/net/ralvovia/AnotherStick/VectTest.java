/*
 * Checks Vect's length, normalising, rotation, angle and distance against worked values, within
 * 1e-4.
 */
package net.ralvovia.AnotherStick;

import static org.junit.Assert.assertEquals;

import net.ralvovia.Models.GlMods.Vect;

import org.junit.Test;

public class VectTest {
    private static final float E = 1e-4f;

    @Test
    public void lengthNormaliseRotateAngleAndDistance() {
        assertEquals(5f, new Vect(3, 4).len(), E);
        Vect unit = new Vect(3, 4).nor();
        assertEquals(0.6f, unit.x, E);
        assertEquals(0.8f, unit.y, E);
        // A zero vector normalises to length 0.
        assertEquals(0f, new Vect().nor().len(), E);

        Vect turned = new Vect(1, 0).rotate(90);
        assertEquals(0f, turned.x, E);
        assertEquals(1f, turned.y, E);

        assertEquals(135f, new Vect(-1, 1).angle(), E);
        // Straight down gives 270 rather than -90, so angles run from 0 to 360.
        assertEquals(270f, new Vect(0, 0).angle(new Vect(0, -1)), E);
        // From (1, 1) to (4, 5) is 3 across and 4 up, giving 5.
        assertEquals(5f, new Vect(1, 1).dist(4, 5), E);
        assertEquals(5f, new Vect(1, 1).dist(new Vect(-2, -3)), E);
    }
}
