package net.ralvovia.AnotherStick.Objects;

import com.badlogic.framework.Graphics;

import net.ralvovia.AnotherStick.Assets;
import net.ralvovia.Models.DisplayObject;

/**
 * Death burst: 50 dots fly outward from (x, y) in evenly spread directions while the whole burst
 * scrolls left with the game.
 */
public class DeadStick extends DisplayObject
{
    private int inArrays = 50;
    private float[] n = new float[inArrays];
    private float[] m = new float[inArrays];
    private float[] dir = new float[inArrays];
    private boolean[] onScreen = new boolean[inArrays];
    private int offScreen = 0;

    private float mSpeed = 3;
    private float speed;

    /**
     * Creates the dead stick image with scattered pixels.
     * @param   x   X-Axis position.
     * @param   y   Y-Axis position.
     * @param   initialSpeed    Scroll speed of the game, also added to the scatter speed.
     */
    public DeadStick(float x, float y, float initialSpeed)
    {
        setImage(Assets.dot, Alignment.CENTER, Alignment.CENTER, 1);
        setX(x);
        setY(y);
        speed = initialSpeed;
        // mSpeed is how far each dot moves outward per update: 3 plus the game speed. With game
        // speed 4, a dot moves 7 px per update.
        mSpeed = mSpeed + initialSpeed;

        // initialize the arrays
        for(int i=0; i<inArrays; i++)
        {
            onScreen[i] = true;
        }

        // calculate all the arrays
        for(int l=0; l<inArrays; l++)
        {
            // Integer arithmetic truncates the angle to whole degrees. l=1 gives 7 and l=2 gives
            // 14 (720/50 = 14.4).
            dir[l] = 360*(l)/inArrays;
            float theRad = (float)((Math.PI*(dir[l])/180));
            float dx = (float)Math.cos(theRad);
            float dy = (float)Math.sin(theRad);
            dx = dx*mSpeed;
            dy = dy*mSpeed;
            // Dots start one step out from the centre rather than on it.
            n[l] = n[l] + dx;
            m[l] = m[l] + dy;
        }
    }

    /**
     * Updates the positions of each pixel and then checks to see if any have gone off screen.
     * @param   deltaTime   Time since last update.
     */
    public void update(float deltaTime)
    {
        // Once all 50 dots are off screen, update and present do nothing.
        if(offScreen < inArrays)
        {
            // get new positions
            x = x - speed;
            for(int i=0; i<inArrays; i++)
            {
                float theRad = (float)((Math.PI*(dir[i])/180));
                float dx = (float)Math.cos(theRad);
                float dy = (float)Math.sin(theRad);
                dx = dx*mSpeed;
                dy = dy*mSpeed;
                n[i] = n[i] + dx;
                m[i] = m[i] + dy;

                // determine if off screen
                if((n[i]+displayX() < 0 || n[i]+displayX() > 320 || m[i]+displayY() < 0 || m[i]+displayY() > 192) && onScreen[i])   // off screen
                {
                    // The onScreen check counts each dot once, so offScreen never exceeds 50. The
                    // visible area is 0..320 by 0..192 in display coordinates.
                    onScreen[i] = false;
                    ++offScreen;
                }
            }
        }
    }

    /**
     * Draws all the pixels still on the screen.
     * @param   deltaTime   Time since last frame.
     * @param   g   Graphics object.
     */
    public void present(float deltaTime, Graphics g)
    {
        // draw the pixels if there are any on the screen
        if(offScreen < inArrays)
        {
            for (int i=0; i<inArrays; i++)
            {
                if (onScreen[i])
                    g.drawPixmap(bitmap, (int)(displayX()+n[i]), (int)(displayY()+m[i]));
            }
        }
    }

    @Override
    public void setSlowMo(boolean on) {}
}
