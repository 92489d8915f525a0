/*
 * Runs the play screen of a stick-jumping game. Each frame, update reads one touch action and
 * advances background, stick and obstacles according to the READY (tutorial), RUNNING, PAUSE or
 * GAMEOVER state, and present draws the layers for that state. A swipe from press to release
 * becomes a jump, and while dragging a parabola fitted to the swipe is drawn as a dotted guide.
 * Each passed obstacle raises the score, which feeds quadratic curves for speed and obstacle
 * spacing that are pushed to every moving object. Static flags and the death point let other
 * classes report a destroyed obstacle or the stick's death.
 */
package net.ralvovia.AnotherStick;

import android.util.Log;

import com.badlogic.framework.Game;
import com.badlogic.framework.Graphics;
import com.badlogic.framework.Input;
import com.badlogic.framework.Pixmap;
import com.badlogic.framework.Screen;

import java.util.ArrayList;

import net.ralvovia.AnotherStick.Objects.Background;
import net.ralvovia.AnotherStick.Objects.DeadStick;
import net.ralvovia.AnotherStick.Objects.Finger;
import net.ralvovia.AnotherStick.Objects.MenuObject;
import net.ralvovia.AnotherStick.Objects.Obstacle;
import net.ralvovia.AnotherStick.Objects.Stick;
import net.ralvovia.Models.BoundBox;

public class MainGame extends Screen{
    
    private static final String TAG = "MainGame";

    private enum GameState {
        READY, RUNNING, PAUSE, GAMEOVER
    }

    /**
     * Once set through setDestroyObstacle, checkDestroyObs removes one flagged obstacle each
     * frame; being static, it is shared by every MainGame instance.
     */
    private static boolean destroyObstacle = false;
    private static boolean stickHasDied = false;
    /**
     * Death point written by deathPoint and used to place the DeadStick; it is zeroed when leaving
     * for the menu or the game-over screen.
     */
    private static int dpX=0, dpY=0;

    /**
     * Static so that tempNewGame can switch to GAMEOVER from outside an instance.
     */
    private static GameState gState;
    /**
     * State that the resume button restores, so pausing during the tutorial returns to READY, not
     * RUNNING.
     */
    private GameState stateBeforePause = GameState.RUNNING;
    private static Game game;
    private Graphics g;
    private Input in;

    private Background bg;

    private Stick player;
    private ArrayList<Obstacle> obstacles = new ArrayList<Obstacle>();
    private ArrayList<MenuObject> tutObjs = new ArrayList<MenuObject>();

    private float stapx=0, stapy=0, endpx=0, endpy=0;

    /**
     * True while a swipe is armed: it gates the guide drawing and whether a release can trigger a
     * jump.
     */
    private boolean shouldJump = false;

    private Pixmap dot;

    /**
     * Speed follows speedA*s*s + speedB*s + speedC for score s, capped at MAX_SPEED; for example,
     * s=10 gives 0.00534+0.33494+1.75 = 2.09028.
     */
    private float speed = 1.75f;
    private float speedA = 0.0000534f;
    private float speedB = 0.033494f;
    private float speedC = 1.75f;
    private float MAX_SPEED = 5f;

    /**
     * Grows by speed every RUNNING frame, and an obstacle drops once it exceeds dropObstAt.
     */
    private float disToDropObstacle=0;
    /**
     * Gap follows dropA*s*s + dropB*s + dropC, floored at minDropDis; for example, s=10 gives
     * about 327.86, and s=100 gives about 192.48, which is raised to 200.
     */
    private float dropObsDis = 360;
    private float dropObstAt;
    private float dropA = 0.017094f;
    private float dropB = -3.38462f;
    private float dropC = 360;

    private int minDropDis = 200;

    private int score=0;

    private boolean stickHasJumped = false;

    private DeadStick deadStick = null;

    private MenuObject resumeBtn, menuBtn, paused, pauseBtn;

    /**
     * A rightward drag shorter than 64 is widened to 64; the swipe must be longer than 64 and
     * point strictly between 5 and 90 degrees upward.
     */
    private final int minJumpDifX = 64;
    private final int minJumpDis = 64;
    private final int minJumpAng = 5;
    private final int maxJumpAng = 90;
    /**
     * Coefficients of the guide curve y = a*x*x + b*x + c, measured from the stick's position and
     * filled by getParabolaValues.
     */
    private float parabWidth=0, parabA=0, parabB=0, parabC=0;

    /**
     * Set only when a press starts on the pause button and cleared if the drag leaves it, so a
     * release pauses only after press and release both hit the button.
     */
    private boolean prepToPause = false;

    public MainGame(Game game) {
        super(game);
        this.game = game;
        
        g = game.getGraphics();
        in = game.getInput();

        // With the tutorial on, the screen starts in READY with the home music and three tutorial
        // sprites, and stays there until the first jump lands.
        if (Assets.showTut) {
            // MenuObject(Pixmap sprite, int x, int y)
            tutObjs.add(new MenuObject(Assets.swipeToJump, 112, 40));
            tutObjs.add(new MenuObject(Assets.guideLine, 174, 85));
            tutObjs.add(new Finger(Assets.finger, 174, 141));

            // set music
            Assets.setMusicToHome(game.getAudio());
            Assets.playMusic();
            Assets.setMusicLooping(true);

            // set state
            gState = GameState.READY;

        } else {
            // set music
            Assets.setMusicToGame(game.getAudio());
            Assets.playMusic();
            Assets.setMusicLooping(true);

            gState = GameState.RUNNING;
        }

        dot = Assets.dot;

        bg = new Background(speed);
        player = new Stick(speed);

        resumeBtn = new MenuObject(Assets.resumeBtn, 96, 91);
        menuBtn = new MenuObject(Assets.menuBtn, 170, 91);
        paused = new MenuObject(Assets.paused, 0, 54);
        // Centers the banner horizontally on x = 160.
        paused.setX(160-paused.getSpriteWidth()/2);

        pauseBtn = new MenuObject(Assets.pauseBtn, 294, 4);

        // The first obstacle drops after 240 distance units (360*2/3) instead of the full gap.
        dropObstAt = dropObsDis*2/3;
        // Here this reaches only the player and the background, because the obstacle list is still
        // empty.
        updateSpeed();

        // Clears a death flag that an earlier game may have left set in this static field.
        stickHasDied=false;
    }

    /**
     * Takes over an existing background and stick so scrolling carries on unbroken; the rest of
     * the setup matches the first constructor.
     */
    public MainGame(Game game, Background inBg, Stick inPlayer) {
        super(game);
        this.game = game;

        g = game.getGraphics();
        in = game.getInput();

        if (Assets.showTut) {
            // MenuObject(Pixmap sprite, int x, int y)
            tutObjs.add(new MenuObject(Assets.swipeToJump, 112, 40));
            tutObjs.add(new MenuObject(Assets.guideLine, 174, 85));
            tutObjs.add(new Finger(Assets.finger, 174, 141));

            // set music
            Assets.setMusicToHome(game.getAudio());
            Assets.playMusic();
            Assets.setMusicLooping(true);

            // set state
            gState = GameState.READY;

        } else {
            // set music
            Assets.setMusicToGame(game.getAudio());
            Assets.playMusic();
            Assets.setMusicLooping(true);

            gState = GameState.RUNNING;
        }

        dot = Assets.dot;

        resumeBtn = new MenuObject(Assets.resumeBtn, 96, 91);
        menuBtn = new MenuObject(Assets.menuBtn, 170, 91);
        paused = new MenuObject(Assets.paused, 0, 54);
        paused.setX(160-paused.getSpriteWidth()/2);
        pauseBtn = new MenuObject(Assets.pauseBtn, 294, 4);

        bg=inBg;
        player=inPlayer;
        dropObstAt = dropObsDis*2/3;
        updateSpeed();
        stickHasDied=false;

    }

    @Override
    public void update(float deltaTime) {

        // handle touch events
        if (in.getAction(Input.Action.DOWN)) {
            // Only one action counts per frame, in the order DOWN, MOVE, UP.
            touch = TouchState.DOWN;
        } else if (in.getAction(Input.Action.MOVE)) {
            touch = TouchState.MOVE;
        } else if (in.getAction(Input.Action.UP)) {
            touch = TouchState.UP;
        } else touch = TouchState.NULL;

        // The DeadStick is built once, on the first update after a death is reported, at the
        // recorded point and current speed.
        if (stickHasDied&&deadStick==null) deadStick = new DeadStick(dpX, dpY, speed);

        if (gState==GameState.READY) {
            bg.update(deltaTime);
            player.update(deltaTime);

            for (MenuObject obj : tutObjs) {
                obj.update(deltaTime);
            }

            // The tutorial ends only after a jump made in READY and the stick's return to its
            // starting height; the game music then replaces the home music.
            if (stickHasJumped&&player.isAtOriginY()) {
                // set music
                Assets.setMusicToGame(game.getAudio());
                Assets.playMusic();
                Assets.setMusicLooping(true);

                gState = GameState.RUNNING;
            }

            checkPause();
            checkSwiping();
        }
        
        if (gState==GameState.RUNNING) {
            bg.update(deltaTime);
            player.update(deltaTime);

            // make obstacle move
            for (Obstacle obj : obstacles) {
                obj.update(deltaTime);
            }

            checkSwiping();

            // A collision is tested only when the obstacle is within 60 display pixels
            // horizontally.
            for (Obstacle obs : obstacles) {
                // check if stick crashed with obstacle
                int dis = obs.displayX()-player.displayX();
                if (Math.abs(dis)<60) {
                    checkCollision(obs);
                }

                // once the stick is past an obstacle not yet passed,
                // inc score and diff/speed
                if(!obs.isPassed()&&player.getX()>obs.displayX()) {
                    incScoreNcheckDiffInc();
                    obs.setPassed(true);
                }
            }

            prepAndDropObs();

            checkPause();

        }

        // While paused nothing advances, and only releases over the two buttons react.
        if (gState==GameState.PAUSE) {
            if (touch==TouchState.UP) {
                if (resumeBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
                    gState = stateBeforePause;
                    Assets.playMusic();
                }
                if (menuBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
                    dpX=0; dpY=0;
                    Assets.stopMusic();
                    game.setScreen(new MainMenu(game, bg));
                }
            }
        } else {
            // The ad timer runs in every state except PAUSE.
            adCounter(deltaTime);
        }

        // After death the world keeps scrolling until every obstacle has been removed, and only
        // then does the game-over screen open, through AdScreen when an ad is due.
        if (gState==GameState.GAMEOVER) {
            bg.update(deltaTime);

            // make obstacle move
            for (Obstacle obj : obstacles) {
                obj.update(deltaTime);
            }

            if (deadStick!=null) {
                deadStick.update(deltaTime);
            }

            if (obstacles.size()==0) {
                if (Assets.showInterAd){
                    game.setScreen(new AdScreen(game, new GameOverScreen(game, bg, deadStick, score)));
                } else {
                    game.setScreen(new GameOverScreen(game, bg, deadStick, score));
                }
                dpX=0; dpY=0;
            } else {
                Log.d(TAG, "" + obstacles.size());
            }
        }
        // Runs after the state handling, so a removal never happens during the loops above.
        checkDestroyObs();
    }

    @Override
    public void present(float deltaTime) {
        // The full-screen image is drawn first every frame, and the state's layers go over it.
        g.drawPixmap(Assets.background, 0, 0);

        if (gState==GameState.READY) {
            bg.present(deltaTime, g);
            player.present(deltaTime,g);

            for (MenuObject obj : tutObjs) {
                obj.present(deltaTime, g);
            }

            pauseBtn.present(deltaTime, g);
            drawGuide(g);
        }
        if (gState==GameState.RUNNING) {
            bg.present(deltaTime,g);

            // y is the digits' bottom edge, giving a top edge of 38; the number is centered on x =
            // 160.
            drawScore(g,160, 38+Assets.numbers.getHeight(), score);

            for (Obstacle obj : obstacles) {
                obj.present(deltaTime, g);
            }

            // Drawn after the obstacles so the stick shows on top.
            player.present(deltaTime, g);
            pauseBtn.present(deltaTime, g);
            drawGuide(g);
        }
        if (gState==GameState.PAUSE) {
            bg.present(deltaTime, g);
            drawScore(g,160, 38+Assets.numbers.getHeight(), score);
            paused.present(deltaTime, g);
            resumeBtn.present(deltaTime, g);
            menuBtn.present(deltaTime, g);
        }
        if (gState==GameState.GAMEOVER) {
            bg.present(deltaTime, g);
            for (Obstacle obj : obstacles) {
                obj.present(deltaTime, g);
            }

            if (deadStick!=null) {
                deadStick.present(deltaTime, g);
            }
        }
    }

    @Override
    public void pause() {
        // Keeps the earlier state when pause arrives twice, so resume doesn't restore PAUSE
        // itself.
        if (gState != GameState.PAUSE) stateBeforePause = gState;
        gState = GameState.PAUSE;
        Assets.pauseMusic();
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean backButton() {
        // Back leaves for the menu in READY and pauses in RUNNING; it is ignored in PAUSE and
        // GAMEOVER, yet always reports as handled.
        if (gState==GameState.READY) {
            game.setScreen(new MainMenu(game, bg, player));
        } else if (gState==GameState.RUNNING){
            stateBeforePause = gState;
            gState = GameState.PAUSE;
            Assets.pauseMusic();
        }
        return true;
    }

    /**
     * Digits are cut from a strip of ten equal glyphs, 0 to 9, and drawX is half the text width.
     * For example, score 42 with glyph width w draws '4' at x-w from source offset 4w and '2' at x
     * from 2w.
     */
    private void drawScore(Graphics g, int x, int y, int score) {
        String scoreHolder = ""+score;

        int charWidth = Assets.numbers.getWidth()/10;
        int charHeight = Assets.numbers.getHeight();

        float drawX = (scoreHolder.length()/2.f)*charWidth;
        char cha;
        int drawFrom;

        for (int s=0;s<scoreHolder.length();s++){
            cha = scoreHolder.charAt(s);
            drawFrom = 0;
            if (cha == '1') drawFrom=1;
            if (cha == '2') drawFrom=2;
            if (cha == '3') drawFrom=3;
            if (cha == '4') drawFrom=4;
            if (cha == '5') drawFrom=5;
            if (cha == '6') drawFrom=6;
            if (cha == '7') drawFrom=7;
            if (cha == '8') drawFrom=8;
            if (cha == '9') drawFrom=9;

            g.drawPixmap(Assets.numbers, (int) (x - drawX + s * charWidth), y - charHeight, drawFrom * charWidth, 0, charWidth, charHeight);
        }
    }

    /**
     * DOWN starts and arms a swipe. With the guide on, MOVE refits the guide and may disarm. With
     * it off, a MOVE while disarmed restarts the swipe at the current point. UP on an armed swipe
     * validates it and jumps.
     */
    private void checkSwiping() {
        if (touch==TouchState.DOWN) {
            stapx = in.getTouchX();
            stapy = in.getTouchY();

            endpx = in.getTouchX();
            endpy = in.getTouchY();

            shouldJump=true;


        }
        if (touch==TouchState.MOVE&&Assets.showGuide) {
            endpx = in.getTouchX();
            endpy = in.getTouchY();
            float difX = endpx-stapx;
            // A short rightward drag, such as 20, is widened to 64; a leftward one disarms the
            // swipe.
            if (difX<minJumpDifX&&difX>0) {
                difX=minJumpDifX;
                shouldJump=true;
            } else if (difX<0){
                shouldJump=false;
            }
            float difY = endpy-stapy;
            float dis = (float)Math.sqrt(difX*difX + difY*difY);
            // Screen y grows downward, so negating atan2 makes upward swipes positive. For
            // example, 100 right and 100 up gives atan2(-100,100) = -45 degrees, so dir = 45, and
            // length 141 passes.
            float dir = (float)-(180.0*Math.atan2(difY, difX)/Math.PI);
            if(dir>minJumpAng&&dir<maxJumpAng&&Math.abs(dis)>minJumpDis) {
                parabWidth = difX;
                // difY is negative for upward swipes, so the fitted peak sits above the stick.
                getParabolaValues(difX, difY);
            } else {
                shouldJump=false;
            }


        } else if (touch==TouchState.MOVE && !shouldJump) {
            stapx = in.getTouchX();
            stapy = in.getTouchY();
            shouldJump = true;

        }
        if (touch==TouchState.UP&&shouldJump) {
            endpx = in.getTouchX();
            endpy = in.getTouchY();

            float difX = endpx-stapx;
            if (difX<minJumpDifX&&difX>0) {
                difX=minJumpDifX;
            }
            float difY = endpy-stapy;

            float dis = (float)Math.sqrt(difX*difX + difY*difY);
            float dir = (float)-(180.0*Math.atan2(difY, difX)/Math.PI);

            // The release applies the same angle and length rules, and the swipe is disarmed
            // whether or not it jumps.
            if(dir>minJumpAng&&dir<maxJumpAng&&Math.abs(dis)>minJumpDis) {
                if (gState==GameState.READY) stickHasJumped = true;
                player.jump(difX, difY);
                shouldJump=false;
            } else {
                shouldJump=false;
            }

        }
    }

    /**
     * Both difficulty curves are recomputed from the new score, clamped, then pushed to all moving
     * objects.
     */
    private void incScoreNcheckDiffInc() {
        score++;
        dropObsDis = dropA*(score*score) + dropB*score + dropC;
        speed = speedA*(score*score) + speedB*score + speedC;

        Log.d(TAG, "speed: " + speed);
        Log.d(TAG, "dropDis: " + dropObsDis);

        if (speed>MAX_SPEED) speed=MAX_SPEED;

        if (dropObsDis<minDropDis) dropObsDis=minDropDis;

        updateSpeed();
    }

    /**
     * Obstacles created later get the speed through their constructor.
     */
    public void updateSpeed() {
        player.updateSpeed(speed);
        bg.updateSpeed(speed);
        for (Obstacle obs:obstacles) {
            obs.updateSpeed(speed);
        }
    }

    public static void setDestroyObstacle() {
        destroyObstacle = true;
    }

    /**
     * The counter grows by speed per frame, so at 1.75 the first 240 threshold is crossed on frame
     * 138 (137*1.75 = 239.75, 138*1.75 = 241.5).
     */
    private void prepAndDropObs() {
        disToDropObstacle += speed;
        if(disToDropObstacle>dropObstAt) {
            disToDropObstacle=0;

            // Stack number 0 to 3, redrawn until it differs from the newest obstacle's, so two
            // consecutive obstacles never share one.
            int a = (int)Math.floor(Math.random()*4);
            if (obstacles.size()!=0) {
                while (a == obstacles.get(obstacles.size() - 1).getStackNum()) {
                    a = (int) Math.floor(Math.random() * 4);
                }
            }

            obstacles.add(new Obstacle(speed, a));

            // Gaps after the first use the spacing current at drop time.
            dropObstAt = dropObsDis;
        }

    }

    /**
     * Only the first flagged obstacle goes; its index is found in the loop and removed afterward
     * so the list isn't changed during iteration.
     */
    private void checkDestroyObs() {
        if (destroyObstacle){
            int toRemoveInd=-1;
            for (Obstacle obj:obstacles) {
                if (obj.isDestroyMe()) {
                    toRemoveInd = obstacles.indexOf(obj);
                    break;
                }
            }
            if (toRemoveInd>=0) {
                obstacles.remove(toRemoveInd);
            }
        }
    }

    /**
     * Each filled cell of the stack is tested against the stick, and the overlap region is passed
     * to the player. previous starts at 1, and after a hit on a filled cell that follows an empty
     * one, the remaining cells are skipped.
     */
    private void checkCollision(Obstacle obs) {
        int previous=1;
        int[] stack = obs.getStack();

        for (int i = 0; i < stack.length; i++) {
            if (stack[i] == 1) {
                if (boundBoxCol(obs.getBoundBox(i),player.getBb())) {
                    BoundBox hitBB = getHitBoundBox(obs.getBoundBox(i), player.getBb());
                    player.CheckCollisionBox(hitBB);

                    if (previous==0){
                       return;
                    }
                }
            }
            previous = stack[i];
        }
    }

    /**
     * Strict comparisons mean boxes that only share an edge don't collide.
     */
    private boolean boundBoxCol(BoundBox bb1, BoundBox bb2) {
        return  (bb1.getX1()<bb2.getX2() &&
                bb1.getX2()>bb2.getX1() &&
                bb1.getY1()<bb2.getY2() &&
                bb1.getY2()>bb2.getY1());
    }

    /**
     * The overlap takes the larger low corner and the smaller high corner; for example,
     * (0,0,10,10) and (5,5,20,20) give (5,5,10,10).
     */
    private BoundBox getHitBoundBox(BoundBox bb1, BoundBox bb2) {
        int x1, y1, x2, y2;
        if (bb1.getX1() > bb2.getX1()) x1 = bb1.getX1();
        else x1 = bb2.getX1();

        if (bb1.getY1() > bb2.getY1()) y1 = bb1.getY1();
        else y1 = bb2.getY1();

        if (bb1.getX2()<bb2.getX2())   x2 = bb1.getX2();
        else x2 = bb2.getX2();

        if (bb1.getY2()<bb2.getY2())   y2 = bb1.getY2();
        else y2 = bb2.getY2();

        return new BoundBox(x1,y1,x2,y2);
    }

    /**
     * Dots go every 4 pixels from 0 to parabWidth, offset from the stick, and are drawn only while
     * the guide is on, the stick is not jumping and a swipe is armed.
     */
    private void drawGuide(Graphics g) {
        if (Assets.showGuide && !player.isJumping() && shouldJump) {
            for (int i = 0; i <= parabWidth; i += 4) {
                float gy = parabA * (i * i) + parabB * i + parabC;
                g.drawPixmap(dot, (int) (i + player.getX()), (int)(player.getY() + gy));
            }
        }
    }

    public static void  deathPoint(int x, int y) {
        dpX=x;
        dpY=y;
    }

    /**
     * Moves to GAMEOVER and flags the death, so the next update creates the DeadStick.
     */
    public static void tempNewGame() {
        gState = GameState.GAMEOVER;
        stickHasDied = true;
    }

    /**
     * Fits a curve through (0,0), (w/2,h) and (w,0). Differences give o = a*n + b*m per pair, and
     * eliminating b gives a. For w=100 and h=-50: o = [-50,50], n = [2500,7500], m = [50,50], p =
     * 5000, q = 250000, a = 0.02, b = -2 and c = 0.
     */
    public void getParabolaValues(float parabWidth, float parabHeight) {

        float a, b, c;
        float x[] = new float[3];
        float y[] = new float[3];

        x[0]=0;
        y[0]=0;

        x[1]=parabWidth/2;
        y[1]=parabHeight;

        x[2]=parabWidth;
        y[2]=0;

        float[] o = new float[2];
        float[] n = new float[2];
        float[] m = new float[2];

        // get first and second gradients
        for(int i=0;i<2;i++) {
            o[i] = y[i+1]-y[i];
            n[i] = x[i+1]*x[i+1] - x[i]*x[i];
            m[i] = x[i+1]-x[i];
        }

        // do some simple substitution with known gradients to get values for a
        float p = m[0]*o[1] - m[1]*o[0];
        float q = m[0]*n[1] - m[1]*n[0];

        // A flat swipe (h = 0) gives p = 0, so a = 0; w = 0 gives m[0] = 0, and b falls back to 0.
        if (p!=0&&q!=0) {
            a = p/q;
            parabA = a;
        } else {
            parabA = 0;
            a=0;
        }

        // find value for b using one of the first gradient equations
        if (o[0]-n[0]*a!=0&&m[0]!=0) {
            b = (o[0]-n[0]*a)/m[0];
            parabB=b;
        } else {
            parabB = 0;
            b = 0;
        }

        // lastly get value for c using initial equation
        c = y[0] - x[0]*x[0]*a - x[0]*b;
        parabC=c;
    }

    /**
     * Time adds up only while no ad is pending; reaching showAdAt resets the timer and flags an
     * ad, which routes game over through AdScreen.
     */
    private void adCounter(float deltaTime) {
        if (!Assets.showInterAd){
            Assets.toInterAd+=deltaTime;
        }
        if (Assets.toInterAd>=Assets.showAdAt){
            Assets.toInterAd = 0;
            Assets.showInterAd = true;
        }

    }

    private void checkPause() {
        if (touch==TouchState.DOWN&&pauseBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
            prepToPause=true;
        }
        if (touch==TouchState.MOVE&&!pauseBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
            prepToPause=false;
        }
        if (touch == TouchState.UP) {
            if (pauseBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())&&prepToPause) {
                stateBeforePause = gState;
                gState=GameState.PAUSE;
                Assets.pauseMusic();
            }
        }
    }

}
