/*
 * Shows a menu: a logo and a column of buttons on one stretched stage, plus share icons on a
 * second stage drawn over a self-promotion ad. show builds the layout, attaches the listeners and
 * settles the ad state. Each frame, render clears the screen, draws both stages, hit-tests taps on
 * the share icons by hand, turns ads off once the request handler reports it, and drives the
 * ScreenTrans open and close animation. A menu tap only records the target in
 * screenTrans.nextWindow and sets buttonpress, which render turns into the closing transition.
 */
package com.dorrivio.CrystalCharger.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.FontSet;
import com.dorrivio.CrystalCharger.AssetManagers.SelfAds;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;

public class MainMenu implements Screen{

	/**
	 * Two stages with separate virtual sizes: the menu stage receives input, while the ad stage is
	 * only drawn, so its icons are hit-tested manually in render.
	 */
	private Stage stage = new Stage (
			new StretchViewport(Assets.vW, Assets.vH));
	private Stage adStage = new Stage (
			new StretchViewport(Assets.aW, Assets.aH));
	
	private TextButton mycrys = new TextButton ("My Crystals", Assets.skin);
	private TextButton crysInfo = new TextButton ("Crystal List", Assets.skin);
	private TextButton noads = new TextButton ("Remove Ads", Assets.skin);
	private TextButton charge = new TextButton ("Charge", Assets.skin);
	private Image fbbutt = new Image(Assets.fbshare);
	private Image twbutt = new Image(Assets.tweet);
	private Image logo = new Image(Assets.logo1);
	
	private ScreenTrans screenTrans;
	
	/**
	 * Background colour channels converted from 0–255 values to the 0–1 floats that glClearColor
	 * expects.
	 */
	private float r = 200f/255f;
	private float g = 161f/255f;
	private float b = 255f/255f;
	
	/**
	 * Reused on every tap so that converting coordinates allocates nothing.
	 */
	private Vector3 touch = new Vector3();
	
	private boolean buttonpress;
	
	/**
	 * Frame counter for the blink; it only advances while Assets.needCharge is true.
	 */
	private int ticker = 0;
	/**
	 * Set once ads are found to be off, so the per-frame check stops calling the handler.
	 */
	private boolean adcheck;
	
	@Override
	public void render(float delta) 
	{	
		Gdx.gl.glClearColor(r, g, b, 1);
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
		if(Assets.needCharge)
		{
			// Blink the "My Crystals" button while crystals need charging
			ticker++;
			// Starting from a reset, ticker values 1 to 89 show the normal label and 90 to 180 the
			// red one, then it wraps to 0 at 180, so each phase lasts about 90 frames.
			if(ticker>=90)
			{
				FontSet.TextButt(mycrys, 0.7f, "red");
				mycrys.getLabel().setText("Crystals Low");
				if(ticker>=180)
				{
					ticker = 0;
				}
			}
			else
			{
				FontSet.TextButt(mycrys, 0.7f, null);
				mycrys.getLabel().setText("My Crystals");
			}
		}
		stage.draw();
		// The ad texture is drawn at the origin before adStage.draw, so the share icons appear on
		// top of it.
		adStage.getBatch().begin();
		adStage.getBatch().draw(SelfAds.getAd(), 0, 0);
		adStage.getBatch().end();
		adStage.draw();
		
		if (Gdx.input.justTouched())
		{
			touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Converts the window pixel position, whose y grows downward, into ad-stage units, the
			// same space as the icons' positions.
			adStage.getCamera().unproject(touch);
			
			//Facebook button
			if(contains(fbbutt, touch.x, touch.y))
				CrystalCharger.myRequestHandler.SocialMedia(SocialMedia.fburl);
			//Twitter button
			if(contains(twbutt, touch.x, touch.y))
				CrystalCharger.myRequestHandler.SocialMedia(SocialMedia.twitterurl);
		}
		if(!adcheck)
		{
			// Polled every frame so that a change reported after show still takes effect, then
			// latched through adcheck.
			if(CrystalCharger.myRequestHandler.isAdsOff())
			{
				adcheck = true;
				SelfAds.adsOff();
				CrystalCharger.myRequestHandler.no(true);
			}
		}
		// ScreenOpen runs every frame. Once a button sets buttonpress, ScreenClose also runs and
		// buttonpress takes the result of getReady, so closing continues only while that result is
		// true.
		screenTrans.ScreenOpen();
		if (buttonpress)
		{
			screenTrans.ScreenClose();
			buttonpress = screenTrans.getReady();
		}
		if(Gdx.input.isKeyPressed(Keys.BACK))
		{
		}

	}
	/**
	 * Inclusive bounds test in the image's parent coordinates, and an invisible image never counts
	 * as hit. For example, an image at (100, 50) sized 64x64 accepts x from 100 to 164 and y from
	 * 50 to 114.
	 */
	public boolean contains(Image image, float x, float y)
	{
		return x >= image.getX() && x <= image.getX() + image.getWidth() && y >= image.getY() && y <= image.getY() + image.getHeight() && image.isVisible();
	}
	@Override
	public void resize(int width, int height) {
		// Passing false leaves each camera where it is instead of centring it, and both stages
		// stretch over the whole window.
		stage.getViewport().update(width, height, false);
		adStage.getViewport().update(width, height, false);
	}

	@Override
	public void show() 
	{
		Assets.chargeCrys = -1;
		// The ad state is settled once per show; render keeps polling in case it changes later.
		if(CrystalCharger.myRequestHandler.isAdsOff())
		{
			SelfAds.adsOff();
			Assets.clickcount = 0;
			CrystalCharger.myRequestHandler.no(true);
		}
		else
		{
			CrystalCharger.myRequestHandler.go(true);
		}
		SelfAds.bump();
		screenTrans = new ScreenTrans();
		buttonpress = false;
		Assets.checkCharged();
		// Each navigation listener only plays the click and records the target; the actual screen
		// change waits for render to run the closing transition.
		charge.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				screenTrans.nextWindow = ScreenTrans.NextWindow.CHARGEMENU;
				buttonpress = true;
			}
		});
		mycrys.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				screenTrans.nextWindow = ScreenTrans.NextWindow.MYCRYS;
				buttonpress = true;
			}
		});
		crysInfo.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				screenTrans.nextWindow = ScreenTrans.NextWindow.CRYSTALS;
				buttonpress = true;
			}
		});
		// If ads are already off, this reapplies the off state; otherwise it starts a purchase
		// through the request handler.
		noads.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				if(CrystalCharger.myRequestHandler.isAdsOff())
				{
					CrystalCharger.myRequestHandler.no(true);
					SelfAds.adsOff();
				}
				else
				{
					CrystalCharger.myRequestHandler.buy();
				}
			}
		});
		FontSet.TextButt(charge, 1, "null");
		FontSet.TextButt(mycrys, 0.7f, "null");
		FontSet.TextButt(crysInfo, 0.7f, "null");
		FontSet.TextButt(noads, 0.4f, "null");

		// The layout is a column centred on x = 360 and hanging from y = 1270: the logo, then
		// Charge 50 units lower, then each button 20 units under the one above. Each y is computed
		// from the previous actor, so moving one shifts everything below it.
		logo.setPosition(360-logo.getWidth()/2, 1270-logo.getHeight());
		stage.addActor(logo);
		
		charge.setHeight(170);
		charge.setPosition(360-charge.getWidth()/2, logo.getY()-50-charge.getHeight());
		stage.addActor(charge);
		
		mycrys.setHeight(170);
		mycrys.setPosition(360-mycrys.getWidth()/2, charge.getY()-20-mycrys.getHeight());
		stage.addActor(mycrys);
		
		crysInfo.setHeight(170);
		crysInfo.setPosition(360-crysInfo.getWidth()/2, mycrys.getY()-20-crysInfo.getHeight());
		stage.addActor(crysInfo);
		
		noads.setSize(250, 100);
		noads.setPosition(360-noads.getWidth()/2, crysInfo.getY()-20-noads.getHeight());
		stage.addActor(noads);
			
		// The share icons sit 15 units under Remove Ads, one ending at x = 330 and the other
		// starting at x = 390, which leaves a 60-unit gap around the centre.
		fbbutt.setPosition(330-fbbutt.getWidth(), noads.getY()-15-fbbutt.getHeight());
		adStage.addActor(fbbutt);
		twbutt.setPosition(390, noads.getY()-15-fbbutt.getHeight());
		adStage.addActor(twbutt);
		
		
		// Only the menu stage receives input, which is why the share icons are tested manually in
		// render.
		Gdx.input.setInputProcessor(stage);
		// On any visit where clickcount has reached Assets.addsEvery and ads are on, the counter
		// is reset and su(true) is called.
		if(Assets.clickcount >= Assets.addsEvery && !CrystalCharger.myRequestHandler.isAdsOff())
		{
			Assets.clickcount = 0;
			CrystalCharger.myRequestHandler.su(true);
		}
	}

	@Override
	public void hide() 
	{
		// Leaving the screen releases both stages and the transition immediately.
		dispose();
	}
	@Override
	public void pause() 
	{		
	}
	@Override
	public void resume() 
	{	
	}
	@Override
	public void dispose() 
	{
		stage.dispose();
		adStage.dispose();
		screenTrans.dispose();
	}

}
