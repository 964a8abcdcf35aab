/*
 * Shows a vertically scrollable list with one crystal button per index below nCrys, under a fixed
 * heading, a back arrow and up/down arrow hints. Three stages split the work: stage holds the
 * buttons and its camera is moved by dragging, sStage holds the fixed overlay, and adStage draws
 * the ad image. Each frame, render polls the back arrow and every button's game and add flags,
 * choosing MAIN, CHARGEMENU or ADD. It then keeps ScreenTrans closing while getReady returns true.
 */
package com.dorrivio.CrystalCharger.Screens;

import static com.dorrivio.CrystalCharger.AssetManagers.Assets.addsEvery;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.chargeCrys;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.click;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.clickcount;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.nCrys;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.skin;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.vH;
import static com.dorrivio.CrystalCharger.AssetManagers.Assets.vW;
import static com.dorrivio.CrystalCharger.AssetManagers.SelfAds.bump;
import static com.dorrivio.CrystalCharger.AssetManagers.SelfAds.getAd;
import static java.lang.Math.ceil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.FontSet;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.Buttons.ButtonManager;
import com.dorrivio.CrystalCharger.Buttons.CrystalButt;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans.NextWindow;

import java.util.Iterator;

public class CrystalSelection implements Screen{
	private Stage stage = new Stage(new StretchViewport(vW, vH)),
			adStage = new Stage(new StretchViewport(vW, vH)),
			sStage = new Stage(new StretchViewport(vW, vH));
	private ButtonManager butts;
	/**
	 * dragold is the y where the current touch began and is not updated while dragging. The camera
	 * therefore keeps moving each frame at a speed set by how far the finger is from that starting
	 * point.
	 */
	private int dragnew,dragold, stretch;
	private Vector3 touch;
	/**
	 * Scales that drag distance into camera units per frame.
	 */
	private float scrollspeed;
	private ScreenTrans screenTrans;
	private boolean buttonpress = false;
	private Array<CrystalButt> crystals = new Array<CrystalButt>();
	private Image arrowu = new Image(Assets.arrowu),arrowd = new Image(Assets.arrowd),
			backarrow = new Image(Assets.backarrow);		
	private Label 
	heading = new Label("Healing Crystals", skin),
	select = new Label("Select to Add", skin);
	
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(200f/255f, 161f/255f, 255/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// ----- Y scrolling ----- //
		if (Gdx.input.justTouched()) {
			dragold = Gdx.input.getY();
		}
		if (Gdx.input.isTouched()){
			dragnew = Gdx.input.getY();
			// up arrow position depending on top or not
			if(stage.getCamera().position.y>=638)
				arrowu.setPosition(800, 700);
			else
				arrowu.setPosition(675, 700);
			// down arrow position
			if(stage.getCamera().position.y==-80-(stretch-2000))
				arrowd.setPosition(800, 525);
			else
				arrowd.setPosition(695, 525);
				
			
			// clamp the camera to the top of the list
			if(stage.getCamera().position.y + ceil(scrollspeed*(dragnew-dragold)) >640){
				stage.getCamera().position.y = 640;
				// Equalising the drag zeroes this frame's move, so the translate below cannot pass
				// the limit just set.
				dragnew = dragold;
			}
			// clamp the camera to the bottom of the list
			else if(stage.getCamera().position.y + ceil(scrollspeed*(dragnew-dragold))<-80-(stretch-2000) ){
				// The bottom limit is -80-(stretch-2000): a stretch of 2460 gives -540, and a
				// stretch of 2000 gives -80.
				stage.getCamera().position.y = -80-(stretch-2000);
				dragnew = dragold;
			}

			// make sure thats its worth moving
			if(ceil(scrollspeed*(dragnew-dragold))!=0)
			{// move camera by the change, if it goes too far it snaps back
			// Screen y grows downward, so a finger 50 pixels below its start gives ceil(0.2*50) =
			// 10 and raises the camera 10 units each frame. A finger 4 pixels above gives
			// ceil(-0.8) = 0, so no move.
			stage.getCamera().translate(0,
				(int)ceil(scrollspeed*(dragnew-dragold)), 0);
			stage.getCamera().update();
			}
			}
			//draws main stage
			stage.act();
			stage.draw();
			// draws screen stage
			sStage.act();
			sStage.draw();		
			

			adStage.getBatch().begin();
			adStage.getBatch().draw(getAd(), 0,0);
			adStage.getBatch().end();
			adStage.draw();
			
			if(Gdx.input.justTouched()){
				// for stage
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				stage.getCamera().unproject(touch);
				// for adStage
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				// The hit tests below use this adStage result; sStage, which holds backarrow, has
				// the same vW by vH viewport and its camera is never moved.
				adStage.getCamera().unproject(touch);
				if(touch.y<=100)
					Gdx.net.openURI(SocialMedia.moregames);
				if(contains(backarrow,  touch.x, touch.y) && !buttonpress){
					click.play();
					screenTrans.nextWindow = NextWindow.MAIN;
					buttonpress = true;
				}
			}
			
			screenTrans.ScreenOpen();
			if(buttonpress){
				screenTrans.ScreenClose();
				buttonpress = screenTrans.getReady();
			}
			// Each button keeps its flags set until gameOff or addOff clears them; !buttonpress
			// lets only the first request start a transition.
			for(Iterator<CrystalButt> iterr = crystals.iterator(); iterr.hasNext();){
				CrystalButt butt = iterr.next();
				if(butt.game() && !buttonpress){
					butt.gameOff();
					screenTrans.nextWindow = NextWindow.CHARGEMENU;
					buttonpress = true;
				}
				if(butt.add() && !buttonpress){
					butt.addOff();
					screenTrans.nextWindow = NextWindow.ADD;
					buttonpress = true;
				}
			}
			if (Gdx.input.isKeyPressed(Keys.BACK) && !buttonpress) {
				screenTrans.nextWindow = NextWindow.MAIN;
				buttonpress = true;
			}
	}

	@Override
	public void resize(int width, int height) {
		adStage.getViewport().update(width, height, false);
		stage.getViewport().update(width, height, false);
		sStage.getViewport().update(width, height, false);
	}
	
	@Override
	public void show() {
		// -1 means no crystal is picked, and ChargeScreen saves no charge while it stays -1.
		chargeCrys = -1;
		screenTrans = new ScreenTrans();
		buttonpress = false;
		butts = new ButtonManager();	
		bump();
		// smooth scrolling stuff
		touch= new Vector3();
		scrollspeed = .2f;
		// label fonts
		FontSet.LabelFont(heading,1,"shopfont");
		FontSet.LabelFont(select,.6f,"black");
		heading.setPosition(vW/2-heading.getWidth()/2,vH-10-heading.getHeight());
		sStage.addActor(heading);
		select.setPosition(vW/2-select.getWidth()/2,heading.getY()-select.getHeight());
		sStage.addActor(select);
		backarrow.setScale(.9f);
		backarrow.setPosition(heading.getX(), heading.getY()-backarrow.getHeight()/2-15);
		sStage.addActor(backarrow);
		
		// Each CrystalButt receives the ButtonManager's current x and y and the scrolling stage.
		for(int i=0; i<nCrys; i++){
			crystals.add(new CrystalButt(true,butts.getX(),butts.getY(),stage,i));
		}
		// Read after every button is created: vH minus ButtonManager's getPrevY plus 180. It sets
		// the bottom camera limit used in render.
		stretch = vH - butts.getPrevY();
		stretch +=180;
		//arrows
		arrowu.setPosition(800, 700);
		sStage.addActor(arrowu);
		arrowd.setPosition(695, 525);
		// Rotated 180 degrees so the same arrow image points down.
		arrowd.rotateBy(180);
		sStage.addActor(arrowd);
		
		// Input goes to the scrolling stage so its buttons receive touches; the overlay and ad
		// hits are tested by hand in render.
		Gdx.input.setInputProcessor(stage);
		// show a full-screen ad once enough clicks have built up
		if(clickcount >= addsEvery && !CrystalCharger.myRequestHandler.isAdsOff()){
			clickcount=0;
			CrystalCharger.myRequestHandler.su(true);
		}
	}


	/**
	 * Inclusive bounds test in the image's stage coordinates; hidden images never match.
	 */
	public boolean contains(Image image, float x, float y) {
		return x >= image.getX() && x <= image.getX() + image.getWidth()
				&& y >= image.getY() && y <= image.getY() + image.getHeight() && image.isVisible();
	}
	@Override
	public void hide() {

		// Disposing on hide means this instance cannot be shown again; a new CrystalSelection is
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
		sStage.dispose();
		adStage.dispose();
		screenTrans.dispose();
		
	}

}
