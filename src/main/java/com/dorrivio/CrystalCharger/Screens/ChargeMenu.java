/*
 * Menu screen for the crystal picked by Assets.chargeCrys. The user can remove it, set its energy
 * to 0, 50 or 100, or choose a charge source (moon, sun or quartz grid) and then a duration, which
 * is handed to the transition for the charge screen. show() builds one of two layouts depending on
 * whether a crystal is selected, attaches each button's listener, and hides the duration and
 * energy rows so showTimes and showSet can swap them in later. Listeners never switch screens
 * themselves: they set screenTrans.nextWindow and buttonpress, and render() drives screenTrans's
 * open and close steps every frame. render() also polls raw touches for the ad strip and the back
 * arrow, outside the stage's event handling.
 */
package com.dorrivio.CrystalCharger.Screens;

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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.FontSet;
import com.dorrivio.CrystalCharger.AssetManagers.SelfAds;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;

public class ChargeMenu implements Screen {
	
	/**
	 * Menu widgets live in Assets.vW by Assets.vH virtual units, while the ad strip uses its own
	 * Assets.aW by Assets.aH units. Both are stretched to fill the window.
	 */
	private Stage stage = new Stage(new StretchViewport(Assets.vW,Assets.vH));
	/**
	 * adStage is never made the input processor, so touches for it are unprojected through its
	 * camera by hand in render().
	 */
	private Stage adStage = new Stage(new StretchViewport(Assets.aW,Assets.aH));
	/**
	 * Starts with empty text; show() fills it with the selected crystal's name, using the skin's
	 * "nodown" style.
	 */
	private TextButton myCrys = new TextButton("", Assets.skin.get("nodown",TextButtonStyle.class));
	private TextButton select = new TextButton("Select Crystal", Assets.skin);
	private TextButton add = new TextButton("Add Crystal", Assets.skin);
	private TextButton remove = new TextButton("Remove", Assets.skin);
	private TextButton setcharge = new TextButton("Set Energy", Assets.skin);
	private TextButton low = new TextButton("Low", Assets.skin);
	private TextButton half = new TextButton("Moderate", Assets.skin);
	private TextButton full = new TextButton("Charged", Assets.skin);
	private TextButton min1 = new TextButton("1 min", Assets.skin);
	private TextButton min5 = new TextButton("5 min", Assets.skin);
	private TextButton min10 = new TextButton("10 min", Assets.skin);
	private TextButton min30 = new TextButton("30 min", Assets.skin);
	private TextButton min60 = new TextButton("60 min", Assets.skin);
	private TextButton moon = new TextButton("Moon Light", Assets.skin);
	private TextButton sun = new TextButton("Sun Light", Assets.skin);
	private TextButton grid = new TextButton("Quartz Grid", Assets.skin);
	private Label heading = new Label("Charge Crystal",Assets.skin);
	private Label error = new Label("You have no Crystal selected", Assets.skin);
	private Label method = new Label("Charge Crystal with", Assets.skin);
	private Label set = new Label("Set Crystal Energy", Assets.skin);
	private Label duration = new Label("Charge Duration", Assets.skin);
	private ScreenTrans screenTrans;
	/**
	 * Set by listeners, the back arrow and the back key; while true, further back presses are
	 * ignored and render() runs the closing transition.
	 */
	private boolean buttonpress;
	/**
	 * Static, so the values are shared by every ChargeMenu and survive between instances.
	 * chargeType is 1 for moon, 2 for sun and 3 for grid, and it is set before any minute button
	 * can be clicked, because those buttons stay hidden until showTimes, which only the three
	 * source listeners call.
	 */
	private static int chargeType;
	private static int time;
	private Image backarrow = new Image(Assets.backarrow);
	/**
	 * Built only in the constructor, and only when chargeCrys is not -1. The selected-crystal
	 * branch of show() positions it, so the crystal index must be chosen before this screen is
	 * constructed.
	 */
	private Image thecrys;
	/**
	 * Clear colour components: 200/255 ≈ 0.784, 161/255 ≈ 0.631 and 255/255 = 1.0.
	 */
	private float r = 200f/255f; //RGB not HUE !!!!!!!!!!
	private float g = 161f/255f;
	private float b = 255f/255f;
	/**
	 * Reused for every touch so render() allocates nothing per frame.
	 */
	private Vector3 touch = new Vector3();	
	
	
	public ChargeMenu () {
		if (Assets.chargeCrys != -1) {
			// Column 0 of the selected mycrys row is cast to int and used as the index into
			// Assets.crystals.
			thecrys = new Image(Assets.crystals[(int) Assets.mycrys[Assets.chargeCrys][0]]);
		}
		
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(r, g, b, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		// The ad texture is drawn at the ad stage's origin with its own batch, bracketed by
		// begin/end, before adStage's actors are drawn over it.
		adStage.getBatch().begin();
		adStage.getBatch().draw(SelfAds.getAd(),0,0);
		adStage.getBatch().end();
		adStage.draw();
		// justTouched is true only on the first frame of a touch, so one tap triggers these checks
		// once.
		if(Gdx.input.justTouched()) {
			touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			adStage.getCamera().unproject(touch);
			// Any tap in the bottom 100 ad-space units opens the more-games link, whether or not
			// it also hits the back arrow.
			if (touch.y <= 100) {
				Gdx.net.openURI(SocialMedia.moregames);
			}
			if(contains(backarrow,touch.x,touch.y)){
				if(!buttonpress) {
					Assets.click.play();
					screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
					buttonpress = true;
				}
			}
		}
		// ScreenOpen runs every frame. While buttonpress is set, ScreenClose also runs and
		// buttonpress is replaced by getReady's result, so the flag stays set only while getReady
		// returns true.
		screenTrans.ScreenOpen();
		if (buttonpress) {
			screenTrans.ScreenClose();
			buttonpress = screenTrans.getReady();
		}
		// isKeyPressed stays true for every frame the key is held, so the buttonpress guard stops
		// repeated triggering. Unlike the arrow, no click sound plays.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			if(!buttonpress) {
				screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
				buttonpress = true;
			}
		}		
	}
	/**
	 * Inclusive box test in whatever units x and y are given in, and an invisible image never
	 * matches. getWidth and getHeight exclude scale, so the 0.9-scaled back arrow is tested
	 * against its unscaled size.
	 */
	public boolean contains(Image image, float x, float y) {
		return x >= image.getX() && x <= image.getX() + image.getWidth()
				&& y >= image.getY() && y <= image.getY() + image.getHeight() && image.isVisible();
	}
	

	@Override
	public void resize(int width, int height) {
		// false keeps each camera where it is rather than re-centring it.
		stage.getViewport().update(width, height, false);
		adStage.getViewport().update(width, height, false);
	}

	@Override
	public void show() {
		SelfAds.bump();
		// A fresh transition each time the screen is shown, and buttonpress is cleared so an
		// earlier press cannot carry over.
		screenTrans = new ScreenTrans();
		buttonpress = false;
		
		
		// set listeners
		add.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				screenTrans.nextWindow = ScreenTrans.NextWindow.ADD;
				buttonpress = true;
				}
			});

		select.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				screenTrans.nextWindow = ScreenTrans.NextWindow.MYCRYS;
				buttonpress = true;
			}
		});

		remove.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();	
				// Deletes the currently selected crystal, then returns to the crystal list.
				Assets.delCrys(Assets.chargeCrys);		
				screenTrans.nextWindow = ScreenTrans.NextWindow.MYCRYS;
				buttonpress = true;
			}
		});
		
		setcharge.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				showSet();
			}
		});
		
		low.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				// Sets energy to 0; half and full pass 50 and 100 the same way before returning to
				// the list.
				Assets.charge(0);
				screenTrans.nextWindow = ScreenTrans.NextWindow.MYCRYS;
				buttonpress = true;
			}
		});
		
		half.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				Assets.charge(50);
				screenTrans.nextWindow = ScreenTrans.NextWindow.MYCRYS;
				buttonpress = true;
			}
		});
		
		full.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				Assets.charge(100);
				screenTrans.nextWindow = ScreenTrans.NextWindow.MYCRYS;
				buttonpress = true;
			}
		});
		
		moon.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				chargeType = 1;
				showTimes();
			}
		});
		
		sun.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				chargeType = 2;
				showTimes();
			}
		});
		
		grid.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				chargeType = 3;
				showTimes();
			}
		});
		
		min1.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				time = 1;
				// The chosen source and minutes are handed to the transition before the target
				// window is set.
				screenTrans.setCharge(chargeType, time);
				screenTrans.nextWindow = ScreenTrans.NextWindow.CHARGESCREEN;
				buttonpress = true;
			}
		});
		min5.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				time = 5;
				screenTrans.setCharge(chargeType, time);
				screenTrans.nextWindow = ScreenTrans.NextWindow.CHARGESCREEN;
				buttonpress = true;
			}
		});
		min10.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				time = 10;
				screenTrans.setCharge(chargeType, time);
				screenTrans.nextWindow = ScreenTrans.NextWindow.CHARGESCREEN;
				buttonpress = true;
			}
		});
		min30.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				time = 30;
				screenTrans.setCharge(chargeType, time);
				screenTrans.nextWindow = ScreenTrans.NextWindow.CHARGESCREEN;
				buttonpress = true;
			}
		});
		min60.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.click.play();
				time = 60;
				screenTrans.setCharge(chargeType, time);
				screenTrans.nextWindow = ScreenTrans.NextWindow.CHARGESCREEN;
				buttonpress = true;
			}
		});
		
		
		
	//Style buttons
		FontSet.TextButt(add, 0.4f, "null");
		FontSet.TextButt(remove, 0.4f, "null");
		FontSet.TextButt(select, 0.4f, "null");
		FontSet.TextButt(setcharge, 0.4f, "null");
		FontSet.TextButt(low, 0.4f, "null");
		FontSet.TextButt(full, 0.4f, "null");
		FontSet.TextButt(half, 0.4f, "null");
		FontSet.TextButt(min1, 0.4f, "null");
		FontSet.TextButt(min5, 0.4f, "null");
		FontSet.TextButt(min10, 0.4f, "null");
		FontSet.TextButt(min30, 0.4f, "null");
		FontSet.TextButt(min60, 0.4f, "null");
		FontSet.TextButt(moon, 0.4f, "null");
		moon.setColor( 0.19607843f, 0.19607843f, 0.00f, 0.8f); // dark yellow
		FontSet.TextButt(sun, 0.4f, "null");
		sun.setColor(1.00f, 1f, 0.00f, 0.8f); // yellow
		FontSet.TextButt(grid, 0.4f, "null");
		grid.setColor( 0.5686275f, 1f, 1f, 0.8f); // light blue
		FontSet.LabelFont(error, 0.6f, "black");
		FontSet.LabelFont(method, 0.6f, "black");
		FontSet.LabelFont(set, 0.6f, "black");
		FontSet.LabelFont(heading, 1.1f, "shopfont");
		FontSet.LabelFont(duration, 0.6f, "black");
		// 360 is the horizontal centre used throughout: x = 360 − width/2. The heading's top edge
		// sits at Assets.vH.
		heading.setPosition(360-heading.getWidth()/2, Assets.vH-heading.getHeight());
		stage.addActor(heading);
		backarrow.setScale(0.9f);
		backarrow.setPosition(heading.getX(), heading.getY()-backarrow.getHeight()/2-15);
		stage.addActor(backarrow);
		
		// No crystal selected. Rows stack downward with 20-unit gaps; for example, select is 300
		// wide, so x = 360 − 150 = 210 and y = error.y − 120 − 20.
		if (Assets.chargeCrys < 0) {
			error.setPosition(360-error.getWidth()/2, backarrow.getY()-error.getHeight()-20);
			stage.addActor(error);
			select.setSize(300, 120);
			select.setPosition(360-select.getWidth()/2, error.getY()-select.getHeight()-20);
			stage.addActor(select);
			add.setSize(300, 120);
			add.setPosition(360-add.getWidth()/2, select.getY()-add.getHeight()-20);
			stage.addActor(add);
			
			method.setPosition(360-method.getWidth()/2, add.getY()-method.getHeight()-20);
			stage.addActor(method);
			moon.setSize(300, 100);
			moon.setPosition(360-moon.getWidth()/2, method.getY()-moon.getHeight()-20);
			stage.addActor(moon);
			sun.setSize(300, 100);
			sun.setPosition(360-sun.getWidth()/2, moon.getY()-sun.getHeight()-20);
			stage.addActor(sun);
			grid.setSize(300, 100);
			grid.setPosition(360-grid.getWidth()/2, sun.getY()-grid.getHeight()-20);
			stage.addActor(grid);
			// Placed on the same y as the method label, which it computes with method's height, so
			// the duration group occupies the source group's slot when showTimes swaps their
			// visibility.
			duration.setPosition(360-duration.getWidth()/2, add.getY()-method.getHeight()-20);
			stage.addActor(duration);
			
			min1.setSize(180, 120);
			// min1 x = 360 − 180 − 40 = 140, so its right edge is at 320. min5 sits at 400,
			// leaving a 40-unit gap on each side of 360, and min60 is centred at x = 270.
			min1.setPosition(360-min1.getWidth()-40, duration.getY()-min1.getHeight()-20);
			stage.addActor(min1);
			min5.setSize(180, 120);
			min5.setPosition(400, duration.getY()-min1.getHeight()-20);
			stage.addActor(min5);
			min10.setSize(180, 120);
			min10.setPosition(360-min10.getWidth()-40, min1.getY()-min10.getHeight()-20);
			stage.addActor(min10);
			min30.setSize(180, 120);
			min30.setPosition(400, min1.getY()-min10.getHeight()-20);
			stage.addActor(min30);
			min60.setSize(180, 120);
			min60.setPosition(360-min60.getWidth()/2, min10.getY()-min60.getHeight()-20);
			stage.addActor(min60);
			
			hideTimes();
		}
		else {
			// The label shows crysNames at the selected index.
			myCrys.getLabel().setText(Assets.crysNames[Assets.chargeCrys]);
			FontSet.TextButt(myCrys, 0.4f, "null");
			myCrys.setSize(450, 150);
			myCrys.setPosition(360-myCrys.getWidth()/2,heading.getY()-myCrys.getHeight()-20);
			stage.addActor(myCrys);
			
			// The crystal image sits 20 units inside the button's left edge, vertically centred on
			// it.
			thecrys.setPosition(myCrys.getX()+20, myCrys.getY() + ( myCrys.getHeight()/2) - (thecrys.getHeight()/2));
			stage.addActor(thecrys);
			
			remove.setSize(200, 80);
			remove.setColor(1.00f, 0.00f, 0.00f, 0.8f); // red
			remove.setPosition(360-remove.getWidth()/2, myCrys.getY()-remove.getHeight()-20);
			stage.addActor(remove);
			
			method.setPosition(360-method.getWidth()/2, remove.getY()-method.getHeight()-20);
			stage.addActor(method);
			moon.setSize(300, 100);
			moon.setPosition(360-moon.getWidth()/2, method.getY()-moon.getHeight()-20);
			stage.addActor(moon);
			sun.setSize(300, 100);
			sun.setPosition(360-sun.getWidth()/2, moon.getY()-sun.getHeight()-20);
			stage.addActor(sun);
			grid.setSize(300, 100);
			grid.setPosition(360-grid.getWidth()/2, sun.getY()-grid.getHeight()-20);
			stage.addActor(grid);
			
			set.setPosition(360-set.getWidth()/2, grid.getY()-set.getHeight()-20);
			stage.addActor(set);
			
			setcharge.setSize(300, 100);
			setcharge.setPosition(360-setcharge.getWidth()/2, set.getY()-setcharge.getHeight()-20);
			stage.addActor(setcharge);
			full.setSize(200, 100);
			half.setSize(200, 100);
			low.setSize(200, 100);
			// low at x = 30, half at 30 + 200 + 30 = 260, and full at 260 + 200 + 30 = 490, ending
			// at 690. All three share setcharge's row, and showSet hides setcharge to reveal them.
			low.setPosition(30, set.getY()-setcharge.getHeight()-20);
			half.setPosition(low.getX()+half.getWidth()+30, set.getY()-setcharge.getHeight()-20);
			full.setPosition(half.getX()+full.getWidth()+30, set.getY()-setcharge.getHeight()-20);
			stage.addActor(full);
			stage.addActor(half);
			stage.addActor(low);
			
			// Shares the method label's slot below remove, as in the other branch.
			duration.setPosition(360-duration.getWidth()/2, remove.getY()-method.getHeight()-20);
			stage.addActor(duration);
			
			min1.setSize(180, 120);
			min1.setPosition(360-min1.getWidth()-40, duration.getY()-min1.getHeight()-20);
			stage.addActor(min1);
			min5.setSize(180, 120);
			min5.setPosition(400, duration.getY()-min1.getHeight()-20);
			stage.addActor(min5);
			min10.setSize(180, 120);
			min10.setPosition(360-min10.getWidth()-40, min1.getY()-min10.getHeight()-20);
			stage.addActor(min10);
			min30.setSize(180, 120);
			min30.setPosition(400, min1.getY()-min10.getHeight()-20);
			stage.addActor(min30);
			min60.setSize(180, 120);
			min60.setPosition(360-min60.getWidth()/2, min10.getY()-min60.getHeight()-20);
			stage.addActor(min60);			
			
			// Starts with the source buttons and "Set Energy" visible, with the minute and level
			// buttons hidden.
			hideTimes();
			hideSet();
			
			// Ad request check, reached only when a crystal is selected. clickcount is reset only
			// when ads are not off, so otherwise it keeps its value.
			if (Assets.clickcount >= Assets.addsEvery) {
				if (CrystalCharger.myRequestHandler.isAdsOff() == false) {
					Assets.clickcount = 0;
					CrystalCharger.myRequestHandler.su(true);
				}
			}
		}			
		// Only the menu stage receives scene2d events, which is why ad and back-arrow touches are
		// polled in render().
		Gdx.input.setInputProcessor(stage);
				
	}
	/**
	 * Swaps the source choice and the energy controls for the duration row. In the no-crystal
	 * layout, some of these widgets were never added to the stage, so toggling them has no visible
	 * effect.
	 */
	public void showTimes() {
		moon.setVisible(false);
		sun.setVisible(false);
		grid.setVisible(false);
		method.setVisible(false);
		duration.setVisible(true);
		min1.setVisible(true);
		min5.setVisible(true);
		min10.setVisible(true);
		min30.setVisible(true);
		min60.setVisible(true);
		setcharge.setVisible(false);
		set.setVisible(false);
		low.setVisible(false);
		half.setVisible(false);
		full.setVisible(false);
	}
	public void hideTimes() {
		duration.setVisible(false);
		min1.setVisible(false);
		min5.setVisible(false);
		min10.setVisible(false);
		min30.setVisible(false);
		min60.setVisible(false);
	}
	/**
	 * The "Set Crystal Energy" label stays visible while the three levels replace the single
	 * button.
	 */
	public void showSet() {
		low.setVisible(true);
		half.setVisible(true);
		full.setVisible(true);
		setcharge.setVisible(false);
		
	}
	public void hideSet() {
		low.setVisible(false);
		half.setVisible(false);
		full.setVisible(false);
	}
	
	@Override
	public void hide() {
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
