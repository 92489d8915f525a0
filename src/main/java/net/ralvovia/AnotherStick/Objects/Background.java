/*
 * Draws a scrolling ground strip with a row of five mountain images on top of it. The constructor
 * picks a random mountain type for each slot and lays the slots end to end. Each update moves the
 * ground at the full game speed and the mountains at half of it, wraps the ground back, and sends
 * any mountain that has left the left edge to the end of the row with a new type. present draws
 * the ground first, then each mountain resting on it.
 */
package net.ralvovia.AnotherStick.Objects;

import android.util.Log;

import com.badlogic.framework.Graphics;
import com.badlogic.framework.Pixmap;

import net.ralvovia.AnotherStick.Assets;
import net.ralvovia.Models.DisplayObject;

public class Background extends DisplayObject
{
    private static final String TAG = "Background";

    /**
     * Widths are read from Assets when the object is built, so the mountain images must already be
     * loaded.
     */
    private int         mWidth1 = Assets.mountain1.getWidth(),
                        mWidth2 = Assets.mountain2.getWidth(),
                        mWidth3 = Assets.mountain3.getWidth();

    private float       mountX[] = {0, 0, 0, 0, 0};             // allow 5 mountains on the screen, can change though
    private float       mountW[] = {0, 0, 0, 0, 0};             // width of mountain
    private int         mountType[] = {-1, -1, -1, -1, -1};     // 0 = mount1, 1 = mount2, 2 = mount3;

    private float speed;

    public Background(float gameSpeed)
    {
        speed = gameSpeed/2;    // background moves at a slower rate

        // set bitmap
        setImage(Assets.ground, Alignment.LEFT, Alignment.TOP, 1);

        // set position
        x = 0;
        y = Assets.baseLine;

        // go through mountain array and assign types
        for (int i=0; i<mountType.length; i++)
        {
            // Slots are filled left to right so each can start 2 pixels inside the previous one;
            // with widths 100 and 80, slot 0 starts at -2 and slot 1 at 96.
            if (mountType[i] == -1)
            {
                // Math.random() is below 1, so this gives 0, 1 or 2 and the default branch below
                // is not reached.
                mountType[i] = (int)Math.floor(Math.random() * 3);

                switch (mountType[i])
                {
                    case 0:
                        mountW[i] = mWidth1;
                        break;
                    case 1:
                        mountW[i] = mWidth2;
                        break;
                    case 2:
                        mountW[i] = mWidth3;
                        break;
                    default:
                        Log.d(TAG, "mount["+i+"] did not have a valid type int");
                }

                // set location of where to draw the bitmap
                if (i==0)
                    mountX[i] = -2;
                else
                    mountX[i] = mountX[i-1] + mountW[i-1] - 2;
            }
        }
    }

    public void update(float deltaTime)
    {
        x = x - speed*2;    // ground scrolls at the full game speed

        // move each of the mountains
        for (int i=0; i<mountType.length; i++)
        {
            // Mountains move by speed, which is half the game speed, so they scroll slower than
            // the ground.
            mountX[i] = mountX[i]-(speed);
        }

        // Once the ground has moved left by half its width it jumps right by that much; for a
        // 640-pixel image, x = -320 becomes 0.
        if(x <= -bitmap.getWidth()/2)
            x = x + bitmap.getWidth()/2;

        for (int i=0; i<mountType.length; i++)
        {
            // A mountain is recycled when its right edge reaches 0. Slot 0 goes after the last
            // slot and the others after their left neighbour, which this loop may already have
            // moved, so the row stays joined with the 2-pixel overlap.
            if((mountX[i] + mountW[i]) <= 0)
            {
                mountType[i] = (int)Math.floor(Math.random() * 3);

                switch (mountType[i])
                {
                    case 0:
                        mountW[i] = mWidth1;
                        break;
                    case 1:
                        mountW[i] = mWidth2;
                        break;
                    case 2:
                        mountW[i] = mWidth3;
                        break;
                    default:
                        Log.d(TAG, "mount["+i+"] did not have a valid type int");
                }

                // set location of where to draw the bitmap
                if (i==0)
                    mountX[i] = mountX[mountX.length-1] + mountW[mountX.length-1] - 2;
                else
                    mountX[i] = mountX[i-1] + mountW[i-1] - 2;
            }
        }
    }

    /**
     * This will present the entire background picture
     * @param deltaTime
     * @param g
     */
    public void present(float deltaTime, Graphics g)
    {
        // draw ground first
        g.drawPixmap(bitmap, displayX(), displayY());

        // draw mountains over ground
        for (int i=0; i<mountType.length; i++)
        {
            Pixmap mount;
            switch (mountType[i])
            {
                case 0:
                    mount = Assets.mountain1;
                    break;
                case 1:
                    mount = Assets.mountain2;
                    break;
                case 2:
                    mount = Assets.mountain3;
                    break;
                default:
                    mount = null;
                    Log.d(TAG, "mountType does not match types");
            }
            // Subtracting the mountain's height puts its bottom on the ground's top edge.
            g.drawPixmap(mount, (int)Math.floor(mountX[i]), displayY() - mount.getHeight());
        }
    }

    public void setSlowMo(boolean tf)
    {
        // TODO implement
    }

    public void updateSpeed(float gameSpeed)
    {
        // Kept at half the game speed, as in the constructor.
        speed = gameSpeed/2;    // background speed
    }
}
