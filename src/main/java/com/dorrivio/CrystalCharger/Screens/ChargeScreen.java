/*
 * Runs a timed crystal charge: the first tap starts a progress meter over a chosen background.
 * When the elapsed time reaches the requested duration, it shows completion labels, three
 * navigation buttons and two share images. Each frame draws two stages: the main one, sized vW by
 * vH, and an ad stage, sized aW by aH, whose bottom strip and share images are hit-tested by hand
 * in render. While charging with a crystal selected, Assets.charge is called once per 60 seconds.
 * Navigation goes through ScreenTrans: a button or the back key picks the next window and sets
 * buttonpress, then render keeps closing the transition while getReady returns true.
 */
package com.dorrivio.CrystalCharger.Screens;

import static com.dorrivio.CrystalCharger.AssetManagers.Assets.aH;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.aW;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.addsEvery;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.charge;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.chargeCrys;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.click;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.clickcount;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.diamondsound;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.fbshare;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.grid;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.loadE;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.loadF;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.moon;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.skin;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.sun;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.tweet;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.vH;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.vW;
import static com.dorrivio.CrystalCharger.AssetManagers.SelfAds.bump;
import static com.dorrivio.CrystalCharger.AssetManagers.SelfAds.getAd;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.FontSet;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans.NextWindow;

public class ChargeScreen implements Screen{

	private ScreenTrans screenTrans;
	private Stage stage = new Stage(new StretchViewport(vW, vH));
	private Stage adStage = new Stage(new StretchViewport(aW,aH));
	private Label instr1 = new Label("Place Crystal On screen",skin);
	private Label instr2 = new Label("Tap anywhere to begin",skin);
	private Label complete = new Label("Charge",skin);
	private Label complete2 = new Label("Complete",skin);
	private TextButton menu = new TextButton("Menu",skin),
			retry = new TextButton("Charge Again",skin),mycrys = new TextButton("My Crystals",skin);
	private Image fb = new Image(fbshare), tw = new Image(tweet);
	/**
	 * Clear colour as 0–1 channels: 200/255 is about 0.78 red, 161/255 about 0.63 green, and blue
	 * is full.
	 */
	private float r = 200f/255f, g = 161f/255f, b = 255/255f;
	private Vector3 touch = new Vector3();
	/**
	 * chargeTime and stateTime are in seconds; saveTime counts seconds since the last charge call
	 * and restarts at 0 after reaching 60.
	 */
	private float chargeTime, stateTime, saveTime;
	private boolean buttonpress;
	/**
	 * These are static, so every instance shares them; the constructor resets them for each new
	 * charge.
	 */
	private static boolean charging,chargeFinished;
	private static int background, meterX,meterY,meterHeight,meterWidth;

	/**
	 * time is multiplied by 60 because stateTime sums frame deltas in seconds, so time 5 gives a
	 * chargeTime of 300. The source rectangle of loadF is copied so that render can draw a growing
	 * slice of the same texture.
	 */
	public ChargeScreen (int chargeType, int time){
	chargeTime = time*60;
	background = chargeType;
	charging = false;
	chargeFinished = false;
	stateTime = 0;
	saveTime = 0;
	meterX = loadF.getRegionX();
	meterY = loadF.getRegionY();
	meterHeight = loadF.getRegionHeight();
	meterWidth = loadF.getRegionWidth();
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(r, g, b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.getBatch().begin();
		if(!chargeFinished){		// if charge not finished draw these
			// chargeType 1, 2 or 3 selects moon, sun or grid; any other value draws no background.
			if(background == 1)
				stage.getBatch().draw(moon, 0,0);
			else if (background == 2)
				stage.getBatch().draw(sun, 0, 0);
			else if(background ==3)
				stage.getBatch().draw(grid, 0, 0);

			
			if(charging){	
				// Time only advances once the first tap has set charging.
				stateTime += Gdx.graphics.getDeltaTime();
					stage.getBatch().draw(
							loadE, vW/2-meterWidth/2, 150);
					// Draws the filled bar's source rectangle cut to a width proportional to
					// elapsed time, over the empty bar. With meterWidth 400 and chargeTime 300, at
					// 75 seconds the slice is ceil(400*75/300) = 100 pixels wide.
					stage.getBatch().draw(loadF.getTexture(), vW/2-meterWidth/2, 150, meterX,
							meterY, (int)Math.ceil(meterWidth*stateTime/chargeTime),
							meterHeight);
					// chargeCrys is -1 when no crystal is selected, so the meter fills without
					// saving anything. Otherwise, every 60 accumulated seconds, charge receives
					// column 1 of that crystal's row in Assets.mycrys plus 672 divided by its
					// column 3.
					if(chargeCrys>-1){
						saveTime += Gdx.graphics.getDeltaTime();
						if(saveTime>=60){
							saveTime=0;
							charge(Assets.mycrys[chargeCrys][1]+(672/Assets.mycrys[chargeCrys][3]));
							System.out.println(Assets.mycrys[chargeCrys][1]);
						}
					}
			}
		}
		stage.getBatch().end();
		stage.draw();
		
		adStage.getBatch().begin();
		adStage.getBatch().draw(getAd(), 0, 0);
		adStage.getBatch().end();
		adStage.draw();
				
		// Checked after drawing, so the finishing frame still shows the meter; chargeFinished
		// makes the sound and chargeDone run only once.
		if(stateTime >= chargeTime && !chargeFinished){
			chargeFinished = true;
			diamondsound.play();
			chargeDone();
		}		
		
		
		// The first tap anywhere starts charging and hides the instructions; that same tap is
		// still tested against the links below.
		if(Gdx.input.justTouched()){
			if(!charging){
				charging = true;
				instr1.setVisible(false);
				instr2.setVisible(false);
			}
			
			// Unprojected through the ad stage camera because fb and tw are on adStage, which is
			// not the input processor, so their hits are tested here. A y at or below 100 lies in
			// the ad strip drawn at 0,0.
			touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			adStage.getCamera().unproject(touch);
			if(touch.y<=100)
				Gdx.net.openURI(SocialMedia.moregames);
				
			// contains also requires the image to be visible, so the share images respond only
			// after chargeDone.
			if(contains(fb,touch.x,touch.y)){
				CrystalCharger.myRequestHandler.SocialMedia(SocialMedia.rateus);
			}
			if(contains(tw,touch.x,touch.y)){
					Gdx.net.openURI(SocialMedia.twitterposturl + "I%20just%20used%20"+SocialMedia.twitterpost);
			}
		}
			
		// ScreenOpen runs every frame; once buttonpress is set, ScreenClose also runs each frame
		// and buttonpress stays true while getReady returns true.
		screenTrans.ScreenOpen();
		if(buttonpress){
			screenTrans.ScreenClose();
			buttonpress = screenTrans.getReady();
		}
			
		// The !buttonpress guard stops a held back key from re-targeting a transition already
		// under way.
		if (Gdx.input.isKeyPressed(Keys.BACK) && !buttonpress) {
			screenTrans.nextWindow = NextWindow.MAIN;
			buttonpress = true;
		}
	}
		
	/**
	 * Reveals everything show added hidden; su is called only when isAdsOff returns false.
	 */
	public void chargeDone(){
		complete.setVisible(true);
		complete2.setVisible(true);
		fb.setVisible(true);
		tw.setVisible(true);
		menu.setVisible(true);
		retry.setVisible(true);
		mycrys.setVisible(true);
		if(!CrystalCharger.myRequestHandler.isAdsOff())
			CrystalCharger.myRequestHandler.su(true);
	}
	/**
	 * Inclusive bounds test in the image's stage coordinates; hidden images never match.
	 */
	public boolean contains(Image image, float x, float y) {
		return x >= image.getX() && x <= image.getX() + image.getWidth()
				&& y >= image.getY() && y <= image.getY() + image.getHeight() && image.isVisible();
	}

	@Override
	public void resize(int width, int height) {
		// Both stages get the same window size; false leaves the camera positions unchanged.
		stage.getViewport().update(width, height, false);
		adStage.getViewport().update(width, height, false);
	}


	@Override
	public void show() {
		if(!CrystalCharger.myRequestHandler.isAdsOff())
			CrystalCharger.myRequestHandler.go(true);
		bump();
		// A new ScreenTrans is made on every show, because dispose releases the previous one.
		screenTrans = new ScreenTrans();
		buttonpress = false;
		// Each button records its destination and sets buttonpress, and render then drives the
		// closing transition.
		menu.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				click.play();
				screenTrans.nextWindow = NextWindow.MAIN;
				buttonpress = true;
			}
		});
		retry.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				click.play();
				screenTrans.nextWindow = NextWindow.CHARGEMENU;
				buttonpress = true;
			}
		});
		mycrys.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				click.play();
				screenTrans.nextWindow = NextWindow.MYCRYS;
				buttonpress = true;
			}
		});

		// position buttons/fonts		
		FontSet.LabelFont(complete,1.3f,"shopfont");
		FontSet.LabelFont(complete2,1.3f,"shopfont");
		FontSet.LabelFont(instr1,.6f,"null");
		FontSet.LabelFont(instr2,.6f,"null");
		FontSet.TextButt(menu,.6f,"null");
		FontSet.TextButt(retry,.6f,"null");
		FontSet.TextButt(mycrys,.6f,"null");
		// The completion block stacks downward from the top: complete, then complete2, then menu
		// 60 below. retry and mycrys follow 30 apart, each 450 by 125 and centred.
		complete.setPosition(vW/2-complete.getWidth()/2, vH - complete.getHeight());
		stage.addActor(complete);
		complete.setVisible(false);
		
		complete2.setPosition(vW/2-complete2.getWidth()/2, complete.getY() - complete2.getHeight());
		stage.addActor(complete2);
		complete2.setVisible(false);
		
		menu.setSize(450, 125);
		menu.setPosition(vW/2-menu.getWidth()/2, complete2.getY()
				- menu.getHeight()-60);
		stage.addActor(menu);
		menu.setVisible(false);
		
		retry.setSize(450, 125);
		retry.setPosition(vW/2-retry.getWidth()/2, menu.getY()
				- retry.getHeight()-30);
		stage.addActor(retry);
		retry.setVisible(false);
		
		mycrys.setSize(450, 125);
		mycrys.setPosition(vW/2-mycrys.getWidth()/2, retry.getY()
				- mycrys.getHeight()-30);
		stage.addActor(mycrys);
		mycrys.setVisible(false);
		
		// The share images sit 50 below mycrys, 20 either side of centre. They are on adStage so
		// they line up with the touches unprojected through adStage in render.
		fb.setPosition(vW/2-fb.getWidth()-20, mycrys.getY() - fb.getHeight() - 50);
		adStage.addActor(fb);
		fb.setVisible(false);
		tw.setPosition(vW/2+20, mycrys.getY() - tw.getHeight() - 50);
		adStage.addActor(tw);
		tw.setVisible(false);
		instr1.setPosition(vW/2-instr1.getWidth()/2, vH-505);
		stage.addActor(instr1);
		instr2.setPosition(vW/2-instr2.getWidth()/2, vH-535-instr2.getHeight());
		stage.addActor(instr2);
		
		
		// Only stage receives input events, so the three TextButtons get clicks while actors on
		// adStage do not.
		Gdx.input.setInputProcessor(stage);
		// show a full-screen ad once enough clicks have built up
		if(clickcount >= addsEvery && !CrystalCharger.myRequestHandler.isAdsOff()){
			clickcount=0;
			CrystalCharger.myRequestHandler.su(true);
		}

	}


	@Override
	public void hide() {
		
		// Disposing on hide means this instance cannot be shown again; a new ChargeScreen is
		// needed.
		dispose();
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void dispose() {
		
		stage.dispose();
		adStage.dispose();
		screenTrans.dispose();
		
	}

}
