/*
 * Shows the options screen: four toggle rows (elite mode, tutorial, music, login/logout), a logo
 * link and a back button, drawn over the background and stick carried in from the menu. The
 * constructor puts every object in a draw list and marks it visible, then updateVisuals hides
 * check marks and the login or logout label to match the global Assets flags and the OpenKit user.
 * Each update moves the background and stick, tracks press, move and release against the hit
 * boxes, applies a toggle when a press is released inside the same box, and then syncs the visuals
 * again. The back button or the device back key returns to MainMenu with the same background and
 * stick.
 */
package net.ralvovia.AnotherStick;

import com.badlogic.framework.Game;
import com.badlogic.framework.Graphics;
import com.badlogic.framework.Input;
import com.badlogic.framework.Screen;

import io.openkit.OKUser;

import java.util.ArrayList;

import net.ralvovia.AnotherStick.Objects.Background;
import net.ralvovia.AnotherStick.Objects.MenuObject;
import net.ralvovia.AnotherStick.Objects.Stick;
import net.ralvovia.Models.BoundBox;
import net.ralvovia.Models.DisplayObject;

public class OptionsScreen extends Screen{

	/**
	 * Draw list in paint order: background first, then stick, then labels and check marks. Here
	 * the updatable flag serves as a visibility switch read by present.
	 */
	ArrayList<DisplayObject> objects = new ArrayList<DisplayObject>();
	
	private boolean pressElite = false;
	private boolean pressTut = false;
	private boolean pressMusic = false;
	private boolean pressLog = false;
	private boolean pressLogo = false;
	
	private int adj = 34;
	
	private Game game;
	private Background bg;
	private Stick player;
	private Graphics g;
	private Input in;
	private MenuObject tLogin;
	private MenuObject tLogout;
	private MenuObject tEliteMode;
	private MenuObject eliteCheck;
	private MenuObject eliteCheckBox;
	private MenuObject tTutOn;
	private MenuObject tutOnCheck;
	private MenuObject tutOnCheckBox;
	private MenuObject tMusic;
	private MenuObject musicCheck;
	private MenuObject musicCheckBox;
	private MenuObject facebookIcon;
	private MenuObject backBtn;
	private MenuObject logo;
	/**
	 * Hit boxes span each checkbox and its label; with adj 34, bbElite runs x 135 to 310 and y 42
	 * to 66.
	 */
	private BoundBox bbElite;
	private BoundBox bbTut;
	private BoundBox bbMusic;
	private BoundBox bbLog;
	
	public OptionsScreen(Game game, Background bg, Stick player) {
		super(game);
		this.game = game;
		this.bg = bg;
		this.player = player;
		g = game.getGraphics();
		in = game.getInput();
		
		tLogin = new MenuObject(Assets.pLogin, 163, adj+116);
		tLogout = new MenuObject(Assets.pLogout, 163, adj+116);
		tEliteMode = new MenuObject(Assets.pEliteMode, 156, adj+13);
		eliteCheck = new MenuObject(Assets.check, 135, adj+8);
		eliteCheckBox = new MenuObject(Assets.checkBox, 135, adj+7);
		tTutOn = new MenuObject(Assets.pTutorial, 163, adj+47);
		tutOnCheck = new MenuObject(Assets.check, 135, adj+40);
		tutOnCheckBox = new MenuObject(Assets.checkBox, 135, adj+41);
		tMusic = new MenuObject(Assets.pMusic, 163, adj+80);
		musicCheck = new MenuObject(Assets.check, 135, adj+73);
		musicCheckBox = new MenuObject(Assets.checkBox, 135, adj+74);
		facebookIcon = new MenuObject(Assets.pfbIcon, 135, adj+111);
		backBtn = new MenuObject(Assets.backBtn, 247, adj+130);
		logo = new MenuObject(Assets.logoImage, 29, adj+8);
		
		objects.add(bg);
		objects.add(player);
		objects.add(tLogin);
		objects.add(tLogout);
		objects.add(tEliteMode);
		objects.add(eliteCheck);
		objects.add(eliteCheckBox);
		objects.add(tTutOn);
		objects.add(tutOnCheck);
		objects.add(tutOnCheckBox);
		objects.add(tMusic);
		objects.add(musicCheck);
		objects.add(musicCheckBox);
		objects.add(facebookIcon);
		objects.add(backBtn);
		objects.add(logo);
		
		// Everything starts visible; updateVisuals then hides whatever the current settings call
		// for.
		for(DisplayObject object: objects)
			object.setUpdatable(true);
		
		bbElite = new BoundBox(135, adj+8, 310, adj+32);
		bbTut = new BoundBox(135, adj+40, 240, adj+60);
		bbMusic = new BoundBox(135, adj+74, 223, adj+94);
		bbLog = new BoundBox(135, adj+111, 203, adj+131);
		
		updateVisuals();
	}

	@Override
	public void update(float deltaTime) {
		bg.update(deltaTime);
		player.update(deltaTime);
		
		// Unlike MainMenu, the three phases are separate checks, so a frame reporting several
		// actions runs each of them.
		if(in.getAction(Input.Action.DOWN)){
			if(checkColOnBb(bbElite, in.getTouchX(), in.getTouchY()))
				pressElite = true;
			if(checkColOnBb(bbTut, in.getTouchX(), in.getTouchY()))
				pressTut = true;
			if(checkColOnBb(bbMusic, in.getTouchX(), in.getTouchY()))
				pressMusic = true;
			if(checkColOnBb(bbLog, in.getTouchX(), in.getTouchY()))
				pressLog = true;
			if(logo.checkCollisionBox(in.getTouchX(), in.getTouchY()))
				pressLogo = true;
		}
		
		if(in.getAction(Input.Action.MOVE)){
			if(!checkColOnBb(bbElite, in.getTouchX(), in.getTouchY()))
				pressElite = false;
			if(!checkColOnBb(bbTut, in.getTouchX(), in.getTouchY()))
				pressTut = false;
			if(!checkColOnBb(bbMusic, in.getTouchX(), in.getTouchY()))
				pressMusic = false;
			if(!checkColOnBb(bbLog, in.getTouchX(), in.getTouchY()))
				pressLog = false;
			if(!logo.checkCollisionBox(in.getTouchX(), in.getTouchY()))
				pressLogo = false;
		}
		
		if(in.getAction(Input.Action.UP)){
			if(checkColOnBb(bbElite, in.getTouchX(), in.getTouchY()) && pressElite)
			{Assets.showGuide = !Assets.showGuide;
			pressElite = false;
			}
			if(checkColOnBb(bbTut, in.getTouchX(), in.getTouchY()) && pressTut)
			{Assets.showTut = !Assets.showTut;
			pressTut = false;
			}
			if(checkColOnBb(bbMusic, in.getTouchX(), in.getTouchY()) && pressMusic)
			{Assets.playMusic = (Assets.playMusic) ? false : true;
			
			// Turning music on reloads and plays the home track; turning it off disposes of it.
			if(Assets.playMusic){
				Assets.setMusicToHome(game.getAudio());
				Assets.playMusic();
			}else
				Assets.disposeOfMusic();
			pressMusic = false;
			}
			if(checkColOnBb(bbLog, in.getTouchX(), in.getTouchY()) && pressLog)
			{
				// Logs out when OpenKit has a current user and logs in otherwise, matching the
				// label updateVisuals shows.
				if(OKUser.getCurrentUser() != null)
					Assets.mActivity.userLogout();
				else
					Assets.mActivity.userLogin();
				pressLog = false;
			}
			if(logo.checkCollisionBox(in.getTouchX(), in.getTouchY()) && pressLogo){
			Assets.mActivity.openBrowser();
			pressLogo = false;
			}
			
			// The back button needs no matching press, only a release inside it.
			if(backBtn.checkCollisionBox(in.getTouchX(), in.getTouchY()))
				game.setScreen(new MainMenu(game, bg, player));
		}
		
		// Runs every frame, so changes to the login state made by the activity also show up here.
		updateVisuals();
	}
	
	private boolean checkColOnBb(BoundBox cb, int tx, int ty){
		// Comparisons are strict, so edges miss: with bbTut x1 = 135, a touch at x = 135 returns
		// false and x = 136 returns true.
		if((tx > cb.getX1() && tx < cb.getX2()) && (ty > cb.getY1() && ty < cb.getY2()))
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		g.drawPixmap(Assets.background, 0, 0);
		for(DisplayObject obj: objects)
			if(obj.isUpdatable())
				obj.present(deltaTime, g);
	}
	
	/**
	 * The elite check mark shows while showGuide is false, the other two while their flags are
	 * true.
	 */
	public void updateVisuals(){
		if(!Assets.showGuide)
			eliteCheck.setUpdatable(true);
		else
			eliteCheck.setUpdatable(false);
		if(Assets.showTut)
			tutOnCheck.setUpdatable(true);
		else
			tutOnCheck.setUpdatable(false);
		if(Assets.playMusic)
			musicCheck.setUpdatable(true);
		else
			musicCheck.setUpdatable(false);

		if(OKUser.getCurrentUser() != null){
			tLogin.setUpdatable(false);
			tLogout.setUpdatable(true);
		}else{
			tLogin.setUpdatable(true);
			tLogout.setUpdatable(false);
		}
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}

	@Override
	public boolean backButton(){
		// Goes back to the menu with the same background and stick, and returns true to mark the
		// back press as handled.
		game.setScreen(new MainMenu(game, bg, player));
		return true;
	}
}
