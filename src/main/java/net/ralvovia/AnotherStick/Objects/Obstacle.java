package net.ralvovia.AnotherStick.Objects;

import com.badlogic.framework.Graphics;

import net.ralvovia.AnotherStick.Assets;
import net.ralvovia.AnotherStick.MainGame;
import net.ralvovia.Models.BoundBox;
import net.ralvovia.Models.DisplayObject;

/**
 * Column of six crate levels scrolling left. Two adjacent empty levels form the gap the stick has
 * to pass through.
 */
public class Obstacle extends DisplayObject
{
    private BoundBox bb = new BoundBox(0,0,0,0);

    // states
    private boolean passed = false;
    private boolean destroyMe = false;

    // stack marks which crate levels are present, 0 at bottom
    private int stack[] = {1,1,1,1,1,1};
    private int stackNum = -1;
    /**
     * Each row leaves a two-level gap at a different height: levels 0-1, 1-2, 2-3 or 3-4.
     */
    private int stackopts[][] = {   {0,0,1,1,1,1},
                                    {1,0,0,1,1,1},
                                    {1,1,0,0,1,1},
                                    {1,1,1,0,0,1}   };

    private float speed;

    public Obstacle(float speed, int stackNum)
    {
        // set whether it's a single or double passthrough or unpassable
        // this is necessary for the collisions to calculate correctly

        // set the speed
        this.speed = speed;

        // set initial conditions
        setImage(Assets.crate, Alignment.LEFT, Alignment.BOTTOM, 1);
        setX(340);
        // Same floor height as the stick's originY, so crates and stick share a ground line.
        setY(Assets.baseLine+2);

        this.stackNum = stackNum;
        // stackNum must be 0 to 3. stack refers to the row itself, not a copy, so changes made
        // through getStack() alter stackopts too.
        stack = stackopts[this.stackNum];
    }

    public void update(float deltaTime)
    {
        x = x - speed;

        // Flagged only after its whole width has passed the left edge.
        if (x < -bitmap.getWidth())
        {
            // set a flag to destroy the object
            MainGame.setDestroyObstacle();
            destroyMe = true;
        }
    }

    /**
     * Level i is drawn one sprite height above level i-1, matching the boxes from getBoundBox.
     */
    public void present(float deltaTime, Graphics g)
    {
        // count the number of crates in the spot
        for (int i=0; i< stack.length; i++)
        {
            // if there are any crates, draw them
            if (stack[i] > 0)
                g.drawPixmap(bitmap, displayX(), displayY() - spriteHeight*i);
        }
    }

    public boolean isDestroyMe()
    {
        return destroyMe;
    }

    public int[] getStack()
    {
        return stack;
    }

    public int getStackNum()
    {
        return stackNum;
    }

    /**
     * Returns the same BoundBox object on every call, so read it before asking for another level.
     * boxNum counts from 0 at the bottom, and each box is one sprite tall.
     */
    public BoundBox getBoundBox(int boxNum)
    {
        // this returns a bounding box associated with each piece of the crate
        // will take in the num of the crate, 0 at bottom
        bb.setBounds(displayX(), displayY() - spriteHeight*boxNum, displayX() + spriteWidth, displayY() - spriteHeight*boxNum + spriteHeight);
        return bb;
    }

    public boolean isPassed()
    {
        // return passed status
        return passed;
    }

    public void setPassed(boolean newStatus)
    {
        // set the status of passed
        passed = newStatus;
    }

    public void updateSpeed(float gameSpeed)
    {
        speed = gameSpeed;
    }

    public void setSlowMo(boolean tf)
    {
        // TODO implement
    }
}
