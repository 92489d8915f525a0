/*
 * Moves an image in a straight line from (174, 113) to (253, 57) over 40 update steps, holds it at
 * the end, then starts again; the x and y given to the constructor are replaced on the first
 * update.
 */
package net.ralvovia.AnotherStick.Objects;

import com.badlogic.framework.Pixmap;

public class Finger extends MenuObject
{
    private float startx = 0;
    private float starty = 0;
    private float endx = 0;
    private float endy = 0;
    private float dis = 0;
    private float rad = 0;
    private int wait = 20;
    private final int tracePoints = 40;

    private int curFrame = 1;

    public Finger(Pixmap bitmap, int x, int y)
    {
        super(bitmap, x, y);

        startx = 174;
        starty = 113;
        endx = 253;
        endy = 57;

        float difx = endx - startx;
        float dify = endy - starty;

        dis = (float) Math.sqrt(difx * difx + dify * dify);
        rad = (float)Math.atan2(dify, difx);
    }

    public void update(float deltaTime)
    {
        float xIncr = (float)Math.cos(rad);
        float yIncr = (float)Math.sin(rad);
        // Scales the unit direction by the fraction of the path covered: at curFrame 20 the image
        // is halfway, about 48.4 pixels along the 96.8-pixel line.
        xIncr = xIncr * (dis * (curFrame/(float)tracePoints));
        yIncr = yIncr * (dis * (curFrame/(float)tracePoints));
        x = startx + xIncr;
        y = starty + yIncr;
        ++curFrame;
        if(curFrame >= tracePoints)
        {
            curFrame = tracePoints;
            // The first hold lasts 20 extra updates; after each restart wait is 10, so later holds
            // are shorter.
            if(wait > 0)
                --wait;
            else
            {
                wait = 10;
                curFrame = 1;
            }
        }
    }
}
