/*
 * Form screen where the player gives a new crystal a name, a charging interval and a current
 * energy level, then adds it. The interval and energy buttons write the static interval and charge
 * fields, and the name comes back through a text dialog into nameButt's label. Add checks that
 * both numbers are nonzero, calls Assets.addCrys and starts a transition. render draws the form
 * stage and an ad banner stage, polls taps on the banner and the back arrow, and drives
 * ScreenTrans by calling ScreenOpen every frame and ScreenClose while buttonpress is set. show
 * builds the layout and listeners; hide disposes both stages and the fade controller.
 */
package com.dorrivio.CrystalCharger.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import com.dorrivio.CrystalCharger.AssetManagers.SelfAds;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.Buttons.TextListener;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;

public class AddCrystal implements Screen {

    /**
     * Chosen energy level: 0 until an energy button is tapped, then 100, 50 or 1. It is static, so
     * the constructor must reset it.
     */
    private static int charge;
    /**
     * Chosen charging interval in hours: 24, 168, 336 or 672 (four weeks). 0 means none has been
     * picked yet.
     */
    private static long interval;
    /**
     * Name handed to Assets.addCrys; it is worked out only when Add is tapped.
     */
    private static String theName;
    private ScreenTrans screenTrans;
    private TextListener textlistener;
    /**
     * The form uses the vW by vH world size, while the banner stage below uses its own aW by aH
     * coordinates.
     */
    private Stage stage = new Stage(new StretchViewport(Assets.vW, Assets.vH));
    private Stage adStage = new Stage(new StretchViewport(Assets.aW, Assets.aH));
    private TextButton add = new TextButton("Add Crystal", Assets.skin);
    private TextButton nameButt = new TextButton("Enter Name", Assets.skin);
    private TextButton daily = new TextButton("Daily", Assets.skin);
    private TextButton weekly = new TextButton("Once a week", Assets.skin);
    private TextButton fortnightly = new TextButton("Fortnightly", Assets.skin);
    private TextButton monthly = new TextButton("Every Month", Assets.skin);
    private TextButton full = new TextButton("Charged", Assets.skin);
    private TextButton half = new TextButton("Moderate", Assets.skin);
    private TextButton low = new TextButton("Low", Assets.skin);
    private Label heading = new Label("New Crystal", Assets.skin);
    private Label error = new Label("Please answer", Assets.skin);
    private Label error2 = new Label("all questions", Assets.skin);
    private Label name = new Label("Name your Crystal", Assets.skin);
    private Label charged = new Label("Its curreny energy state is", Assets.skin);
    private Label length = new Label("I charge this Crystal", Assets.skin);
    private Image backarrow = new Image(Assets.backarrow);
    private float r = 200f / 255f, g = 161f / 255f, b = 255f / 255f;
    /**
     * Reused for every tap, so unprojecting does not allocate a new vector each frame.
     */
    private Vector3 touch = new Vector3();
    /**
     * True while a screen change is in progress; it blocks further Add and back-arrow taps and the
     * back key.
     */
    private boolean buttonpress;

    /**
     * The static fields would otherwise keep the choices from a previous AddCrystal, so they are
     * cleared here.
     */
    public AddCrystal() {
        charge = 0;
        interval = 0;
        theName = "";
        buttonpress = false;

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(r, g, b, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        adStage.getBatch().begin();
        adStage.getBatch().draw(SelfAds.getAd(), 0, 0);
        adStage.getBatch().end();
        adStage.draw();
        // The touch is unprojected through adStage's camera, and both checks below use those
        // coordinates.
        if (Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            adStage.getCamera().unproject(touch);
            // A tap in the bottom 100 units opens the more-games link, whether or not a transition
            // is running.
            if (touch.y <= 100) {
                Gdx.net.openURI(SocialMedia.moregames);
            }
            // The back-arrow tap is ignored while a transition is already running.
            if (contains(backarrow, touch.x, touch.y) && !buttonpress) {
                Assets.click.play();
                screenTrans.nextWindow = ScreenTrans.NextWindow.CRYSTALS;
                buttonpress = true;
            }
        }
        screenTrans.ScreenOpen();
        // While closing, ScreenClose runs each frame, and buttonpress stays true only as long as
        // getReady returns true.
        if (buttonpress) {
            screenTrans.ScreenClose();
            buttonpress = screenTrans.getReady();
        }
        // The device back key goes to MAIN, whereas the back arrow goes to CRYSTALS.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && !buttonpress) {
            screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
            buttonpress = true;
        }
    }

    /**
     * Bounds are inclusive and use getWidth and getHeight, which do not include the actor's scale.
     * A hidden image never matches.
     */
    public boolean contains(Image image, float x, float y) {
        if (x >= image.getX() && x <= image.getX() + image.getWidth() && y >= image.getY() && y <= image.getY() + image.getHeight() && image.isVisible())
            return true;
        return false;
    }

    @Override
    public void resize(int width, int height) {
        // Passing false leaves each camera where it is rather than recentring it.
        stage.getViewport().update(width, height, false);
        adStage.getViewport().update(width, height, false);
    }

    @Override
    public void show() {
        SelfAds.bump();
        // A fresh fade controller is made on each show, because hide disposes the previous one.
        screenTrans = new ScreenTrans();
        buttonpress = false;
        add.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // A tap while the screen is already closing would add the same crystal again.
                if (buttonpress)
                    return;
                // For example, with nMyCrys 1 and a first entry whose first value is -1, the
                // default name is "Crystal 1"; with 3 crystals it is "Crystal 4".
                if (charge != 0 && interval != 0) {
                    Assets.diamondsound.play();
                    // The label still reading "Enter Name" means nothing was typed, so typing
                    // those exact words also gets the default name.
                    if (nameButt.getLabel().textEquals("Enter Name")) {
                        if (Assets.nMyCrys == 1 && Assets.mycrys[0][0] == -1) {
                            theName = "Crystal 1";
                        } else {
                            theName = "Crystal " + (Assets.nMyCrys + 1);
                        }
                    } else {
                        theName = nameButt.getLabel().getText().toString();
                    }
                    // Adds the crystal, then starts the close transition toward MYCRYS;
                    // buttonpress also blocks further Add and back taps.
                    Assets.addCrys(Assets.nowCrys, charge, theName, interval);
                    screenTrans.nextWindow = ScreenTrans.NextWindow.MYCRYS;
                    buttonpress = true;
                } else {
                    // If either choice is missing, nothing is added and the two-line prompt
                    // appears.
                    Assets.click.play();
                    error.setVisible(true);
                    error2.setVisible(true);
                }
            }
        });
        // Each interval button selects its value and dims the other three to alpha 0.3, so only
        // the chosen one looks fully opaque.
        daily.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                interval = 24;
                daily.setColor(1, 1, 1, 1);
                weekly.setColor(1, 1, 1, 0.3f);
                fortnightly.setColor(1, 1, 1, 0.3f);
                monthly.setColor(1, 1, 1, 0.3f);
            }
        });
        weekly.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                interval = 168;
                weekly.setColor(1, 1, 1, 1);
                daily.setColor(1, 1, 1, 0.3f);
                fortnightly.setColor(1, 1, 1, 0.3f);
                monthly.setColor(1, 1, 1, 0.3f);
            }
        });
        fortnightly.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                interval = 336;
                fortnightly.setColor(1, 1, 1, 1);
                daily.setColor(1, 1, 1, 0.3f);
                weekly.setColor(1, 1, 1, 0.3f);
                monthly.setColor(1, 1, 1, 0.3f);
            }
        });
        monthly.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                interval = 672;
                fortnightly.setColor(1, 1, 1, 0.3f);
                daily.setColor(1, 1, 1, 0.3f);
                weekly.setColor(1, 1, 1, 0.3f);
                monthly.setColor(1, 1, 1, 1);
            }
        });
        // The energy buttons follow the same pattern as the interval buttons, with 100, 50 and 1
        // as their values.
        full.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                charge = 100;
                full.setColor(1, 1, 1, 1);
                half.setColor(1, 1, 1, 0.3f);
                low.setColor(1, 1, 1, 0.3f);
            }
        });
        half.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                charge = 50;
                half.setColor(1, 1, 1, 1);
                full.setColor(1, 1, 1, 0.3f);
                low.setColor(1, 1, 1, 0.3f);
            }
        });
        low.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                charge = 1;
                low.setColor(1, 1, 1, 1);
                half.setColor(1, 1, 1, 0.3f);
                full.setColor(1, 1, 1, 0.3f);
            }
        });
        // The dialog's result goes to a TextListener built on nameButt, and Add later reads the
        // name back from nameButt's label.
        nameButt.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                textlistener = new TextListener(nameButt);
                Gdx.input.getTextInput(textlistener, "Enter Name", "", "");
            }
        });

        FontSet.TextButt(add, 0.4f, "black");
        FontSet.TextButt(daily, 0.4f, "null");
        FontSet.TextButt(weekly, 0.4f, "null");
        FontSet.TextButt(fortnightly, 0.4f, "null");
        FontSet.TextButt(monthly, 0.4f, "null");
        FontSet.TextButt(full, 0.4f, "null");
        FontSet.TextButt(half, 0.4f, "null");
        FontSet.TextButt(low, 0.4f, "null");
        FontSet.TextButt(nameButt, 0.4f, "null");
        FontSet.LabelFont(error, 0.35f, "red");
        FontSet.LabelFont(error2, 0.35f, "red");
        FontSet.LabelFont(name, 0.6f, "black");
        FontSet.LabelFont(charged, 0.6f, "black");
        FontSet.LabelFont(heading, 1.3f, "shopfont");
        FontSet.LabelFont(length, 0.6f, "black");
        // The layout uses 360 as the horizontal centre and is built upward from Add, each row
        // placed from the position of the row below it.
        heading.setPosition(360 - heading.getWidth() / 2, 1270 - heading.getHeight());
        stage.addActor(heading);
        add.setSize(300, 150);
        // Add sits at y 150 with a height of 150, so the energy row starts at 150 + 150 + 30 =
        // 330.
        add.setPosition(360 - add.getWidth() / 2, 150);
        stage.addActor(add);
        error.setPosition(20, add.getY() + add.getHeight() - error.getHeight() - 30);
        stage.addActor(error);

        error.setVisible(false);
        error2.setPosition(25, error.getY() - error2.getHeight() - 1);
        stage.addActor(error2);
        error2.setVisible(false);

        full.setSize(200, 100);
        half.setSize(200, 100);
        low.setSize(200, 100);
        // The energy row runs left to right as Low at x 30, Moderate at 30 + 200 + 30 = 260, and
        // Charged at 490.
        low.setPosition(30, add.getY() + add.getHeight() + 30);
        half.setPosition(low.getX() + half.getWidth() + 30, add.getY() + add.getHeight() + 30);
        full.setPosition(half.getX() + full.getWidth() + 30, add.getY() + add.getHeight() + 30);

        stage.addActor(full);
        stage.addActor(half);
        stage.addActor(low);

        charged.setPosition(360 - charged.getWidth() / 2, low.getY() + low.getHeight() + 30);
        stage.addActor(charged);
        daily.setSize(250, 100);
        weekly.setSize(250, 100);
        fortnightly.setSize(250, 100);
        monthly.setSize(250, 100);
        // The interval grid has two columns at x 70 and x 70 + 250 + 70 = 390, with fortnightly
        // and monthly below daily and weekly.
        fortnightly.setPosition(70, charged.getY() + charged.getHeight() + 30);
        monthly.setPosition(fortnightly.getX() + monthly.getWidth() + 70, charged.getY() + charged.getHeight() + 30);
        daily.setPosition(70, fortnightly.getY() + fortnightly.getHeight() + 30);
        // Weekly takes its y from monthly, the button directly beneath it in the same column.
        weekly.setPosition(daily.getX() + weekly.getWidth() + 70, monthly.getY() + monthly.getHeight() + 30);
        length.setPosition(360 - length.getWidth() / 2, daily.getY() + daily.getHeight() + 20);
        stage.addActor(length);
        nameButt.setSize(500, 100);
        nameButt.setPosition(360 - nameButt.getWidth() / 2, length.getY() + length.getHeight() + 20);
        stage.addActor(nameButt);
        name.setPosition(360 - name.getWidth() / 2, nameButt.getY() + nameButt.getHeight() + 20);
        stage.addActor(name);
        stage.addActor(daily);
        stage.addActor(weekly);
        stage.addActor(fortnightly);
        stage.addActor(monthly);
        backarrow.setScale(0.9f);
        // The back arrow lines up with the heading's left edge and hangs partly below the
        // heading's baseline.
        backarrow.setPosition(heading.getX(), heading.getY() - backarrow.getHeight() / 2 - 15);
        stage.addActor(backarrow);
        // Only the form stage gets scene2d input; banner and back-arrow taps are polled in render
        // instead.
        Gdx.input.setInputProcessor(stage);

        // Once clickcount reaches addsEvery and ads are not turned off, the counter resets and
        // su(true) is called.
        if (Assets.clickcount >= Assets.addsEvery && !CrystalCharger.myRequestHandler.isAdsOff()) {
            Assets.clickcount = 0;
            CrystalCharger.myRequestHandler.su(true);
        }
    }

    @Override
    public void hide() {
        // Leaving the screen releases its stages and its fade controller.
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
