/*
 * Shows a prompt to back up crystals by email, along with a feature-request link and two ways out.
 * show styles and stacks the labels and buttons, choosing whether the email entry or the save
 * button is visible from whether Assets.savestuff[1] holds text. render draws the stage and an ad
 * strip, opens a link when the bottom of the strip is tapped, and runs the ScreenTrans open and
 * close animation. The email and save buttons, the alert label and the saving flag are public
 * static, and the email dialog's listener is handed both buttons. Close, Back and "Don't Show
 * Again" all return to the main menu, and the last also stores a flag in savestuff[0] first.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.FontSet;
import com.dorrivio.CrystalCharger.AssetManagers.Save;
import com.dorrivio.CrystalCharger.AssetManagers.SelfAds;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Post.Post;
import com.dorrivio.CrystalCharger.Post.myText;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;

public class SaveCrystal implements Screen{

	private Stage stage = new Stage (
			new StretchViewport(Assets.vW, Assets.vH));
	private Stage adStage = new Stage (
			new StretchViewport(Assets.aW, Assets.aH));
	
	/**
	 * Static, so the same buttons and their listeners persist across SaveCrystal instances; show
	 * adds them to each new stage.
	 */
	public static TextButton save = new TextButton("Save Crystals", Assets.skin);
	public static TextButton email = new TextButton("Enter Email", Assets.skin);
	public static Label alert = new Label("Please enter your email.", Assets.skin);
	private TextButton close = new TextButton ("Close Window", Assets.skin);	
	private TextButton never = new TextButton ("Don't Show \n Again", Assets.skin);
	private TextButton req = new TextButton("Request a feature", Assets.skin);
	private Label heading = new Label("Save your Crystals", Assets.skin);
	private Label info = new Label("Crystal charger is updating! \n To avoid losing all your \n crystals, back them up by \n entering your email and \n pressing save below.", Assets.skin);
	private Label sug = new Label("Want a feature added?", Assets.skin);
	
	/**
	 * Set when a save request is sent so that repeat taps are ignored; the constructor clears it,
	 * and because it is public it can also be cleared elsewhere.
	 */
	public static boolean saving = false;
	
	private static boolean listening = false;
	
	private ScreenTrans screenTrans;
	
	private float r = 200f/255f;
	private float g = 161f/255f;
	private float b = 255f/255f;
	
	private Vector3 touch = new Vector3();
	
	private boolean buttonpress = false;
	
	/**
	 * A fresh screen clears any save left in progress, so the save button responds again.
	 */
	public SaveCrystal()
	{
		saving = false;
	}
	
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(r, g, b, 1);
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
		stage.draw();
		adStage.getBatch().begin();
		adStage.getBatch().draw(SelfAds.getAd(), 0, 0);
		adStage.getBatch().end();
		adStage.draw();
		
		if (Gdx.input.justTouched())
		{
			touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			adStage.getCamera().unproject(touch);
			// Touch on the ad banner
			if(touch.y<=100)
			{
				// After unproject, y is in ad-stage units measured up from the bottom, so any tap
				// in the lowest 100 units opens the link, whatever its x.
				Gdx.net.openURI(SocialMedia.moregames);
			}
		}
		screenTrans.ScreenOpen();
		if (buttonpress)
		{
			screenTrans.ScreenClose();
			buttonpress = screenTrans.getReady();
		}
		// isKeyPressed stays true on every frame the key is held; the buttonpress check sets the
		// target only when no transition is already running.
		if(Gdx.input.isKeyPressed(Keys.BACK))
		{
			if(!buttonpress)
			{
				screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
				buttonpress = true;
			}
		}

	}
	
	/**
	 * Returns true when (x, y) lies on or inside the image's rectangle and the image is visible; a
	 * point exactly on the right or top edge counts as inside.
	 */
	public boolean contains(Image image, float x, float y)
	{
		return x >= image.getX() && x <= image.getX() + image.getWidth() && y >= image.getY() && y <= image.getY() + image.getHeight() && image.isVisible();
	}
	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, false);
		adStage.getViewport().update(width, height, false);
	}

	@Override
	public void show() 
	{
		SelfAds.bump();
		screenTrans = new ScreenTrans();
		buttonpress = false;
		FontSet.TextButt(close, 0.4f, "white");
		FontSet.TextButt(save, 0.4f, "white");
		FontSet.TextButt(email, 0.5f, "white");
		FontSet.TextButt(never, 0.4f, "white");
		FontSet.TextButt(req, 0.5f, "white");
		
		FontSet.LabelFont(alert, 0.5f, "red");
		FontSet.LabelFont(sug, 0.6f, "white");
		FontSet.LabelFont(heading, 0.9f, "shopfont");
		FontSet.LabelFont(info, 0.6f, "white");
		// email and save are static and outlive each screen, so their listeners are added once;
		// added on every show, a tap would open one dialog or send one request per visit.
		if(!listening)
		{
			listening = true;
			email.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Assets.click.play();
					// A new listener, handed both buttons, is created on each tap to receive the
					// typed text from the platform's input dialog, which opens with an empty
					// default.
					myText textlistener = new myText(email, save);
					Gdx.input.getTextInput(textlistener, "Enter email", "", "");
				}
			});
			save.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Ignored while saving is true, so a second tap sends nothing until the flag
					// is cleared; the label change shows that the request is under way.
					if(!saving)
					{
						Assets.click.play();
						saving = true;
						save.getLabel().setText("Saving");
						// Sends savestuff[1], the same slot that show checks when deciding which
						// button is visible.
						Post.post(Assets.savestuff[1]);
					}
				}
			});
		}
		// These buttons belong to each instance, so their listeners are added on every show.
		req.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				Gdx.net.openURI("http://www.gamestudio.example/request.php");
			}
		});
		close.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
				buttonpress = true;
			}
		});
		
		never.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				// Stores "1" in slot 0 and persists the whole array before heading back to the
				// main menu.
				Assets.savestuff[0] = "1";
				Save.saveS(Assets.savestuff);
				screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
				buttonpress = true;
			}
		});
		
		// A column centred on x = 360 runs down from y = 1270: the heading, the info text, the
		// email/save slot, the alert, the suggestion label and the request button, each placed
		// relative to the actor above it.
		heading.setPosition(360-heading.getWidth()/2, 1270-heading.getHeight());
		stage.addActor(heading);
		info.setPosition(360-info.getWidth()/2, heading.getY()-info.getHeight());
		stage.addActor(info);
		email.setSize(400, 150);
		email.setPosition(360-email.getWidth()/2, info.getY()-email.getHeight()-20);
		stage.addActor(email);
		save.setSize(400, 150);
		// Save takes exactly the same spot as email; only one of the two is visible at a time.
		save.setPosition(360-save.getWidth()/2, email.getY());
		stage.addActor(save);
		System.out.println(Assets.savestuff[1]);
		// An empty savestuff[1] shows the email entry; any stored text shows the save button
		// instead.
		if(Assets.savestuff[1].equals(""))
		{
			email.setVisible(true);
			save.setVisible(false);
		}else
		{
			email.setVisible(false);
			save.setVisible(true);
		}
		// The alert's space is reserved below the buttons, but it starts hidden; being public
		// static, it can be revealed from outside this screen.
		alert.setPosition(360-alert.getWidth()/2, email.getY()-alert.getHeight()-10);
		stage.addActor(alert);
		alert.setVisible(false);
		sug.setPosition(360-sug.getWidth()/2, alert.getY()-sug.getHeight()-10);
		stage.addActor(sug);
		req.setSize(400, 150);
		req.setPosition(360-req.getWidth()/2, sug.getY()-req.getHeight()-10);
		stage.addActor(req);
		close.setSize(300, 150);
		// Close sits 30 units from the right edge and "Don't Show Again" 30 units from the left,
		// both 100 units up, mirroring each other at the bottom.
		close.setPosition(Assets.vW-close.getWidth()-30, 100);
		stage.addActor(close);
		never.setSize(300, 150);
		never.setPosition(30, 100);
		stage.addActor(never);
		
		
		// Only this stage takes input; the ad strip is tested manually in render.
		Gdx.input.setInputProcessor(stage);
		// Same ad threshold as the menu: reaching addsEvery clicks with ads on resets the count
		// and calls su(true).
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
