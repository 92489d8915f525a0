/*
 * Runs the title menu: each update reduces the frame's input to one touch state, advances the
 * shared background and stick, then checkButtons handles presses and releases on the start, score
 * and options buttons. Pressing start (only while the guide is off) or options makes the stick
 * jump toward that button. Releasing over start or options swaps in MainGame or OptionsScreen,
 * handing over the same background and stick so their motion continues; releasing over score asks
 * the activity to show scores. pause skips pausing the music while dontPause is set; dontPause is
 * set just before a screen switch and cleared on resume.
 */
package net.ralvovia.AnotherStick;

import com.badlogic.framework.Game;
import com.badlogic.framework.Graphics;
import com.badlogic.framework.Input;
import com.badlogic.framework.Screen;

import net.ralvovia.AnotherStick.Objects.Background;
import net.ralvovia.AnotherStick.Objects.MenuObject;
import net.ralvovia.AnotherStick.Objects.Stick;

public class MainMenu extends Screen {

	/**
	 * Vertical offset added to every menu object's y; for example the title sits at 24+21-8 = 37
	 * and the start button at 24+53 = 77.
	 */
	private int adj = 24;

	/**
	 * Set when a touch goes down inside a button and cleared when a move leaves it; a release acts
	 * on its position alone, whether or not the flag is set.
	 */
	private boolean pressStart = false;
	private boolean pressScore = false;
	private boolean pressOptions = false;
	private boolean wasOffStart = false;
	private boolean wasOffScore = false;
	private boolean wasOffOptions = false;
	
	/**
	 * Passed to both the new Stick and the new Background, so the first constructor gives them the
	 * same speed.
	 */
	private float speed = 3;
	
	private boolean dontPause = false;
	private Stick player;
	
	private MenuObject title;
	private MenuObject startBtn;
	private MenuObject scoreBtn;
	private MenuObject optionsBtn;
	private MenuObject checkOptions;

	private Input in;
	private Game game;
	private Graphics g;
	
	private Background bg;

	/**
	 * Builds a fresh stick and background; the stick is set running to its origin.
	 */
	public MainMenu(Game game) {
		super(game);
		this.game = game;
		in = game.getInput();
		g = game.getGraphics();
		player = new Stick(speed);
		player.setRunToOrigin();
		bg = new Background(speed);
		title = new MenuObject(Assets.title, 60, adj+21-8);
		startBtn = new MenuObject(Assets.startBtn, 230, adj+53);
		scoreBtn = new MenuObject(Assets.scoreBtn, 230, adj+90);
		optionsBtn = new MenuObject(Assets.optionsBtn, 230, adj+127);
		checkOptions = new MenuObject(Assets.checkOptions, 62, adj+51);
		
		// All three constructors reload the home track, start it and loop it, so reaching the menu
		// from another screen restarts the home music.
		Assets.setMusicToHome(game.getAudio());
		Assets.playMusic();
		Assets.setMusicLooping(true);
	}

	/**
	 * Keeps the given background but makes a new stick that runs to its origin.
	 */
	public MainMenu(Game game, Background bg) {
		super(game);
		this.game = game;
		in = game.getInput();
		g = game.getGraphics();
		player = new Stick(speed);
		player.setRunToOrigin();
		this.bg = bg;
		title = new MenuObject(Assets.title, 60, adj+21-8);
		startBtn = new MenuObject(Assets.startBtn, 230, adj+53);
		scoreBtn = new MenuObject(Assets.scoreBtn, 230, adj+90);
		optionsBtn = new MenuObject(Assets.optionsBtn, 230, adj+127);
		checkOptions = new MenuObject(Assets.checkOptions, 62, adj+51);
		
		Assets.setMusicToHome(game.getAudio());
		Assets.playMusic();
		Assets.setMusicLooping(true);
	}

	/**
	 * Reuses both objects as they are, so the Stick is not reset; the reloaded home track loops.
	 */
	public MainMenu(Game game, Background bg, Stick player) {
		super(game);
		this.game = game;
		in = game.getInput();
		g = game.getGraphics();
		this.player = player;
		this.bg = bg;
		title = new MenuObject(Assets.title, 60, adj+21-8);
		startBtn = new MenuObject(Assets.startBtn, 230, adj+53);
		scoreBtn = new MenuObject(Assets.scoreBtn, 230, adj+90);
		optionsBtn = new MenuObject(Assets.optionsBtn, 230, adj+127);
		checkOptions = new MenuObject(Assets.checkOptions, 62, adj+51);
		
		Assets.setMusicToHome(game.getAudio());
		Assets.playMusic();
		Assets.setMusicLooping(true);
	}

	@Override
	public void update(float deltaTime) {

		// Only the first matching action counts, in the order DOWN, MOVE, UP; with none of them,
		// touch becomes NULL and checkButtons does nothing.
		if (in.getAction(Input.Action.DOWN)) {
			touch = TouchState.DOWN;
		} else if (in.getAction(Input.Action.MOVE)) {
			touch = TouchState.MOVE;
		} else if (in.getAction(Input.Action.UP)) {
			touch = TouchState.UP;
		} else {
			touch = TouchState.NULL;
		}

		bg.update(deltaTime);
		player.update(deltaTime);

		checkButtons();
	}

	@Override
	public void present(float deltaTime) {
		g.drawPixmap(Assets.background, 0, 0);
		bg.present(deltaTime, g);
		player.present(deltaTime, g);
		title.present(deltaTime, g);
		startBtn.present(deltaTime, g);
		scoreBtn.present(deltaTime, g);
		optionsBtn.present(deltaTime, g);
		// The hint appears only once the best score is above 20 and the options screen has not
		// been opened; pressing options sets seenOptions, which hides it from then on.
		if(Assets.bestScoreStan > 20 && !Assets.seenOptions)
			checkOptions.present(deltaTime, g);
	}

	private void checkButtons() {
		if (touch == TouchState.DOWN) {
			if (startBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressStart = true;
				if(!Assets.showGuide){
					// The jump target is three quarters of the button's left edge, so a left point
					// of 230 aims at x = 172.5; difX and difY are offsets from the stick's current
					// position.
					float difX = (startBtn.getLeftPoint() * 3f / 4f) - player.getX();
					float difY = startBtn.getTopPoint() - player.getY();
					player.jump(difX, difY);
				}
			}
			if (scoreBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressScore = true;
			}
			if (optionsBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				if(!Assets.seenOptions)
					Assets.seenOptions = true;
				pressOptions = true;
				float difX = (optionsBtn.getLeftPoint() * 3f / 4f) - player.getX();
				float difY = optionsBtn.getTopPoint() - player.getY();
				player.jump(difX, difY);
			}
		}
		if (touch == TouchState.MOVE) {
			if (pressStart && !startBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressStart = false;
			}
			if (pressScore && !scoreBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressScore = false;
			}
			if (pressOptions && !optionsBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressOptions = false;
			}
			if (wasOffStart && startBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressStart = true;
			}
			if (wasOffScore && scoreBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressScore = true;
			}
			if (wasOffOptions && optionsBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				pressOptions = true;
			}
		}
		if (touch == TouchState.UP) {
			if (startBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				// The home music is stopped and disposed before MainGame is created, since every
				// constructor here reloads it on the way back.
				Assets.stopMusic();
				Assets.disposeOfMusic();
				dontPause = true;
				// The flag is still cleared after the switch because the rest of this method keeps
				// running on this screen.
				game.setScreen(new MainGame(game, bg, player));
				pressStart = false;
			} else {
				pressStart = false;
			}
			if (scoreBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				// Scores are shown through the activity while this menu stays current.
				Assets.mActivity.launchScores();
				pressScore = false;
			} else {
				pressScore = false;
			}
			if (optionsBtn.checkCollisionBox(in.getTouchX(), in.getTouchY())) {
				dontPause = true;
				game.setScreen(new OptionsScreen(game, bg, player));
				pressOptions = false;
			} else {
				pressOptions = false;
			}
		}
	}

	@Override
	public void pause() {
		if(!dontPause)
			Assets.pauseMusic();
	}

	@Override
	public void resume() {
		// Restarts the music and clears dontPause, so a later pause that is not part of a switch
		// pauses the music again.
		Assets.playMusic();
		dontPause = false;
	}

	@Override
	public void dispose() {}
	
	@Override
	public boolean backButton(){
	return false;
	}

}
