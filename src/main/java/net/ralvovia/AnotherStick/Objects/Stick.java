package net.ralvovia.AnotherStick.Objects;

import android.util.Log;

import com.badlogic.framework.Graphics;
import com.badlogic.framework.Pixmap;

import net.ralvovia.AnotherStick.Assets;
import net.ralvovia.AnotherStick.MainGame;
import net.ralvovia.Models.BoundBox;
import net.ralvovia.Models.DisplayObject;

/**
 * Runner whose animation advances by distance covered. It jumps along a parabola through its
 * start, peak and landing points, and dies on the first opaque pixel found inside an obstacle box.
 */
public class Stick extends DisplayObject
{
    private static final String TAG = "Stick";

    private enum RunnerState
    {RUN, JUMP}

    private BoundBox bb = new BoundBox(0, 0, 0, 0);
    private BoundBox cb = new BoundBox(0, 0, 0, 0);

    // constants values that can be changed later on
    private static final int runFrames = 5;     // number of frames in RUN animation
    private static final int flipFrames = 6;    // number of frames in JUMP animation
    private final float      RUN_DIS_TO_FRAME = 13;  // distance travelled before next frame

    // running mode variables
    private float   speed;                      // speed the obstacles are moving
    private float   disTravelled = 0;           // distance travelled since last frame
    private float   disToNextFrame = 0;         // distance to next frame based on current animation
    private float   originX = 60;                   // starting position on the x-axis
    private float   originY = Assets.baseLine + 2;  // starting position for y-axis
    private float   parabA = 0;                 // parabola coefficient a (to the second power)
    private float   parabB = 0;                 // parabola coefficient b (to the first power)
    private float   parabC = 0;                 // parabola coefficient c (to the zero power)
    private float   parabWidth = 0;             // width x-axis of parabola
    private float   parabHeight = 0;            // peak of parabola
    private float   parabDis = 0;               // how much along distance the jump is

    private boolean jumping = false;            // state if currently jumping
    private boolean sliding = false;            // state if currently sliding
    private boolean dead = false;               // state if dead (!)
    /**
     * Starting at 1, the new game begins on the first update after death.
     */
    private int     waitToDie = 1;              // if dead, counter for how long before destroy objects

    private int curFrame = 0;                   // frame of animation
    private int maxFrames = 0;                  // max number of frames in the current animation

    private boolean runToOrigin = false;

    /**
     * The class including all the physics and collision detection for the main character.
     * @param   gameSpeed   Initial game speed.
     */
    public Stick(float gameSpeed)
    {
        // set speed
        speed = gameSpeed;

        // default state should be run
        setStickImage(RunnerState.RUN);

        // set the initial position of the stick
        x = originX;
        y = originY;
    }

    public void update(float deltaTime)
    {   if (!dead)
        {

            if (jumping)
                jumpingFunc();

            // run animation math
            disTravelled += speed;
            // Entering from the left, the stick moves an extra third of speed each update until it
            // reaches originX. Its animation speeds up to match.
            if (runToOrigin)
            {
                disTravelled += speed/3;
                x += speed/3;
                if (x >= originX)
                {
                    x = originX;
                    runToOrigin = false;
                }
            }

            // run animation
            while (disTravelled >= disToNextFrame)
            {
                // disToNextFrame must be above 0 or this loop cannot end. In JUMP it is
                // parabWidth/6, so jump needs startDis > 0.
                disTravelled = disTravelled - disToNextFrame;
                ++curFrame;
                if (curFrame >= maxFrames)
                    curFrame = 0;
            }

        } else  // count down timer before destroying obstacles
        {
            waitToDie--;
            if (waitToDie <= 0)
                MainGame.tempNewGame();
        }
    }

    public void present(float deltaTime, Graphics g)
    {
        // present run image depending on frame
        if (!dead)
        {
            // Draws only the current frame's column of the sprite sheet. Nothing is drawn once
            // dead.
            g.drawPixmap(bitmap, displayX(), displayY(), curFrame * spriteWidth, 0, spriteWidth, spriteHeight);
        }
    }

    /**
     * This will take in a RunnerState and find the corresponding picture and set it properly
     *
     * @param rstate
     */
    private void setStickImage(RunnerState rstate)
    {
        // set necessary values for the sprite
        Pixmap tempBit = null;

        // set correct pic and animation states
        switch (rstate)
        {
            case RUN:
                maxFrames = runFrames;
                tempBit = Assets.stickRun;
                disToNextFrame = RUN_DIS_TO_FRAME;
                break;
            case JUMP:
                maxFrames = flipFrames;
                tempBit = Assets.stickJump;
                // Spreads the six flip frames evenly over the jump: startDis 60 gives width 120
                // and a new frame every 20 px. parabWidth must be set before this call.
                disToNextFrame = parabWidth/maxFrames;
                break;
            default:
                Log.d(TAG, "Somehow rstate is invalid for setStickImage");
        }
        setImage(tempBit, Alignment.CENTER, Alignment.BOTTOM, maxFrames);
    }

    /**
     * Checks to see if a parabolic or running jump is currently in progress.
     *  Updates x or y values.
     */
    public void jumpingFunc()
    {
        // TODO change dis to startDis
        parabDis += speed;
        // The parabola is 0 at distance 0 and at parabWidth, so y equals originY at take-off and
        // landing.
        y = originY + (parabA * (parabDis * parabDis) + (parabB * (parabDis)) + parabC);

        // if parabola ends, set y to baseline
        if (parabDis > parabWidth)
        {
            // Snaps exactly to originY so isAtOriginY() is true after landing.
            y = originY;
            setStickImage(RunnerState.RUN);
            // The flip sheet has one frame more than the run sheet.
            if (curFrame >= maxFrames)
                curFrame = 0;
            jumping = false;
        }
    }

    /**
     * Updates a timer until sliding is finished.
     */
    public void slidingfunc()
    {
        // TODO implement
        parabDis += speed;
        // Sliding lasts twice the jump width in distance.
        if (parabDis > parabWidth*2)
        {
            sliding = false;
        }
    }

    /**
     * Updates the parabolic values and cuases jump animation states.
     * @param   startDis    Distance origin jumps.
     * @param   height  Height of parabola.
     */
    public void jump(float startDis, float height)
    {
        // only jump under certain conditions
        if (!jumping && !sliding)
        {
            // jump parameters
            curFrame = 0;
            // Ignored while jumping or sliding. Resetting these starts the flip at frame 0 and the
            // arc at the take-off point.
            parabDis = 0;
            disTravelled = 0;

            // jump parabola setup
            parabWidth = startDis*2;
            // startDis is the distance to the peak, so landing is at twice that.
            parabHeight = height;
            getParabolaValues();

            setStickImage(RunnerState.JUMP);
            jumping = true;
        }
    }

    public void slide()
    {
        // only slide under certain conditions
        if (!jumping)
        {
            // set any info for frame animations here

            // TODO sliding parabola information here (so the flip and slide match)
        }
    }

    /**
     * Public way for checking if the current stick is jumping.
     * @return  Boolean result.
     */
    public boolean isJumping()
    {
        return jumping;
    }

    public void setRunToOrigin()
    {
        // Starts fully off the left edge; update walks it back to originX.
        x = 0 - spriteWidth;
        runToOrigin = true;
    }

    /**
     * This function will check for collisions using bounding boxes.
     * Will check for collision of pixels inside the bb.
     *
     * @param cboundbox  The bounding box that is being checked against.
     */
    public void CheckCollisionBox(BoundBox cboundbox)
    {
        cb = cboundbox;
        boolean hit = false;

        // find sub images
        int srcX = cboundbox.getX1() - displayX();
        // Converts box corners into the stick's own pixels. Adding curFrame*spriteWidth moves into
        // the current frame of the sheet.
        int srcY = cboundbox.getY1() - displayY();

        int width = cboundbox.getX2() - cboundbox.getX1();
        int height = cboundbox.getY2() - cboundbox.getY1();
        srcX += (curFrame * spriteWidth);

        // sample every second pixel of the current frame inside the box
        for (int h=0; h <= height; h=h+2)
        {
            // Samples every second pixel with both edges included. The first nonzero pixel ends
            // both loops and reports its screen position to deathPoint.
            for (int w=0; w <= width; w=w+2)
            {
                int alphaPixel = bitmap.getPixel(srcX+w, srcY+h);
                if (alphaPixel != 0)
                {
                    hit = true;
                    MainGame.deathPoint(cboundbox.getX1()+w, cboundbox.getY1()+h);
                    break;
                }
            }
            if (hit)
                break;
        }

        if (hit)
        {
            Log.d(TAG, "hit a pixel");
            dead = true;
        }

    }

    /**
     * This will get bounding box information.
     *
     * @return
     */
    public BoundBox getBb()
    {
        // The same BoundBox is reused on every call.
        bb.setBounds(this.getLeftPoint(), this.getTopPoint(), this.getRightPoint(), this.getBottomPoint());
        return bb;
    }


    /**
     * Setter for the parabolic values based on input.
     *   Sets A, B, and C parabolic coefficients.
     */
    public void getParabolaValues()
    {
        // Solves y = a·x² + b·x + c through (0,0), (w/2, h) and (w,0). For example, w=100 and h=30
        // give p=-3000, q=250000, a=-0.012, b=(30+30)/50=1.2 and c=0.
        float  x[] = {0, parabWidth/2, parabWidth};
        float  y[] = {0, parabHeight, 0};

        float  o[] = {0,0};
        float  n[] = {0,0};
        float  m[] = {0,0};

        o[0] = y[1] - y[0];
        o[1] = y[2] - y[1];

        n[0] = (x[1] * x[1]) - (x[0] * x[0]);
        n[1] = (x[2] * x[2]) - (x[1] * x[1]);

        m[0] = x[1] - x[0];
        m[1] = x[2] - x[1];

        float p = m[0] * o[1] - m[1] * o[0];
        float q = m[0] * n[1] - m[1] * n[0];
        // a and b fall back to 0 when width or height is 0, giving a flat path. c is always 0
        // because the curve starts at (0,0).
        float a = (p != 0 && q != 0)    ? p/q : 0;
        parabA = a;
        float b = ((o[0] - n[0] * a) != 0 && m[0] != 0)    ? (o[0] - n[0] * a)/m[0] : 0;
        parabB = b;
        float c = (y[0] - (x[0] * x[0]) * a - x[0] * b);
        parabC = c;
    }

    private void printIntArrayToLog(int     IntArray[][])
    {
        String lineoflog;
        for (int i = 0; i < IntArray.length; i++)
        {
            lineoflog = "";
            for (int j = 0; j < IntArray[i].length; j++)
            {
                // Each row becomes one log line of comma-separated values.
                lineoflog += " " + IntArray[i][j] + ",";
            }
            Log.d(TAG, lineoflog);
        }
    }

    /**
     * To be used at the beginning of every row for obstacle.
     * When activated, changes the speed so the background scrolls.
     * @param   gameSpeed   float of the gameSpeed.
     */
    public void updateSpeed(float gameSpeed)
    {
        // Uses the full game speed, unlike the background, which halves it.
        speed = gameSpeed;
    }

    public boolean isAtOriginY()
    {
        // An exact float compare holds because landing assigns originY directly.
        return y == originY;
    }

    public void setSlowMo(boolean tf)
    {
        // TODO implement
        /* so for slowmo, one way would be to change the animation state in the image for specific things (start jump, touch ground) like the background
        but can't send information back through setting just a boolean if, say the user presses the button during slowmo jump... etc.
        what takes priority for the "things"?
        if the user presses a button, then the jump should start instead of changing frames? or after changing frames?


         * OR!!  could just toggle a slomo switch, so will have a "slomo" value to use instead of speed

        */
    }
}
