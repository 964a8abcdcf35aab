/*
 * Shows the saved crystals as a vertically scrollable list and sends the player to other screens
 * through a shared ScreenTrans fade. show builds three stages. stage holds the save button, the
 * crystal buttons and the add button, and it is the only input processor. sStage holds the fixed
 * header and the arrows, and adStage draws a banner at the bottom. Each frame, render scrolls
 * stage's camera from touch drags, draws the stages and hit-tests the back arrow and banner by
 * hand; any trigger sets buttonpress and a target window, after which ScreenClose fades out and
 * swaps screens.
 */
package com.dorrivio.CrystalCharger.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.FontSet;
import com.dorrivio.CrystalCharger.AssetManagers.SelfAds;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.Buttons.ButtonManager;
import com.dorrivio.CrystalCharger.Buttons.CrystalButt;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;

import java.util.Iterator;

public class myCrystals implements Screen {

    /**
     * Scrolled layer: render moves this stage's camera, so everything on it moves with drags.
     */
    private Stage stage = new Stage(new StretchViewport(Assets.vW, Assets.vH));
    /**
     * Never scrolled, so its camera gives unscrolled coordinates for the banner and back-arrow hit
     * tests.
     */
    private Stage adStage = new Stage(new StretchViewport(Assets.vW, Assets.vH));
    private Stage sStage = new Stage(new StretchViewport(Assets.vW, Assets.vH));


    private Array<CrystalButt> crystals = new Array<CrystalButt>();

    private TextButton addCrys = new TextButton("Add a Crystal", Assets.skin);
    private TextButton save = new TextButton("Save Crystals", Assets.skin);

    private Image arrowu = new Image(Assets.arrowu);
    private Image arrowd = new Image(Assets.arrowd);

    private Image backarrow = new Image(Assets.backarrow);

    private Label heading = new Label("My Crystals", Assets.skin);
    private Label select = new Label("Select to Charge", Assets.skin);


    /**
     * Set by every navigation trigger, and each trigger checks it first, so only the first trigger
     * in a frame chooses nextWindow; getReady resets it to false while the fade-in is still
     * running.
     */
    private boolean buttonpress;

    private ButtonManager butts;

    private ScreenTrans screenTrans;

    private ShapeRenderer shapes;

    private Vector3 touch;

    /**
     * Height of the scrollable content; the lowest camera y is -80 - (stretch - 2000), so stretch
     * 2400 gives -480, while the highest is fixed at 640.
     */
    private int stretch;
    /**
     * dragold is the y where the current touch began and is not updated while dragging, so the
     * scroll step grows with distance from that start, not with per-frame finger motion.
     */
    private int dragold, dragnew;
    private float scrollspeed;

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(200/255f, 161/255f, 255/255f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Anchors the drag at the first frame of a touch.
        if (Gdx.input.justTouched()) {
            dragold = Gdx.input.getY();
        }

        if (Gdx.input.isTouched()) {
            dragnew = Gdx.input.getY();
            // Moves the up arrow to x 800 when the camera is at or above 638, otherwise to 675;
            // the down arrow does the same at the exact bottom limit, which the clamp below sets
            // exactly.
            if (stage.getCamera().position.y >= 638)
                arrowu.setPosition(800, 700);
            else
                arrowu.setPosition(675, 700);
            if (stage.getCamera().position.y == -80 -(stretch-2000))
                arrowd.setPosition(800, 525);
            else
                arrowd.setPosition(695, 525);
            // If this frame's step would pass the top (640) or bottom limit, the camera is pinned
            // there and dragnew is set to dragold, which zeroes the step.
            if (stage.getCamera().position.y + Math.ceil(scrollspeed*(dragnew-dragold)) > 640) {
                stage.getCamera().position.y = 640;
                dragnew = dragold;
            }
            else if (stage.getCamera().position.y + Math.ceil(scrollspeed*(dragnew-dragold)) < -80 -(stretch-2000)) {
                stage.getCamera().position.y = -80-(stretch-2000);
                dragnew = dragold;
            }
            if (Math.ceil(scrollspeed*(dragnew-dragold)) != 0) {
                // Example: with scrollspeed 0.2, a finger held 37 pixels below its start gives
                // ceil(7.4) = 8 units, applied again every frame while held; 37 pixels above gives
                // ceil(-7.4) = -7.
                stage.getCamera().translate(0, (int)Math.ceil(scrollspeed*(dragnew-dragold)), 0);
                stage.getCamera().update();
            }
        }
        stage.act();
        stage.draw();

        // After stage.draw the batch holds the scrolled camera's matrix, so this
        // background-coloured band at world y 1030 to 1280 scrolls with the content and is painted
        // before sStage draws the header.
        shapes.setProjectionMatrix(stage.getBatch().getProjectionMatrix());
        shapes.begin(ShapeRenderer.ShapeType.Filled);

        shapes.setColor(200/255f, 161/255f, 255/255f, 1f);

        shapes.rect(0, 1030, Assets.vW, 250);

        shapes.end();

        sStage.act();
        sStage.draw();

        adStage.getBatch().begin();
        // The banner is drawn straight to the batch at the origin, under anything adStage itself
        // holds.
        adStage.getBatch().draw(SelfAds.getAd(), 0, 0);
        adStage.getBatch().end();
        adStage.draw();


        if (Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            stage.getCamera().unproject(touch);

            // Only this unprojection is kept, since it overwrites the stage result; it gives
            // unscrolled coordinates, which suit the banner strip (y up to 100) and the back arrow
            // on the unscrolled sStage.
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            adStage.getCamera().unproject(touch);

            if (touch.y <= 100)
                Gdx.net.openURI(SocialMedia.moregames);

            //Back To main
            if (contains(backarrow, touch.x, touch.y) && !buttonpress) {
                Assets.click.play();
                screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
                buttonpress = true;
            }
        }

        // Runs every frame. Until the fade-in ends, ScreenClose leaves getReady false, so a press
        // made during the fade-in is cleared.
        screenTrans.ScreenOpen();
        if (buttonpress) {
            screenTrans.ScreenClose();
            buttonpress = screenTrans.getReady();
        }

        // A crystal button with its game flag set leads to the charge menu; gameOff clears the
        // flag so it does not fire again.
        Iterator<CrystalButt> iterr = crystals.iterator();

        while (iterr.hasNext()) {
            CrystalButt butt = iterr.next();
            if (butt.game() && !buttonpress) {
                butt.gameOff();
                screenTrans.nextWindow = ScreenTrans.NextWindow.CHARGEMENU;
                buttonpress = true;
            }
        }
        if(Gdx.input.isKeyPressed(Input.Keys.BACK) && !buttonpress) {
            screenTrans.nextWindow = ScreenTrans.NextWindow.MAIN;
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
        // Resets the charge selection index to -1 on every visit.
        Assets.chargeCrys = -1;
        screenTrans = new ScreenTrans();
        buttonpress = false;
        butts = new ButtonManager();
        shapes = new ShapeRenderer();
        SelfAds.bump();

        touch = new Vector3();

        scrollspeed = 0.2f;

        FontSet.TextButt(addCrys, 0.7f, "black");
        FontSet.TextButt(save, 0.4f, "white");

        FontSet.LabelFont(heading, 1.3f, "shopfont");
        FontSet.LabelFont(select, 0.6f, "black");

        save.addListener(new ClickListener() {
            public void clicked(InputEvent event,float x,float y) {
                Assets.click.play();
                screenTrans.nextWindow = ScreenTrans.NextWindow.SAVE;
                buttonpress =true;
            }
        });
        addCrys.addListener(new ClickListener() {
            public void clicked(InputEvent event,float x,float y) {
                Assets.click.play();
                screenTrans.nextWindow = ScreenTrans.NextWindow.CRYSTALS;
                buttonpress =true;
            }
        });

        heading.setPosition(360-heading.getWidth()/2, 1270 - heading.getHeight());
        sStage.addActor(heading);

        select.setPosition(360-select.getWidth()/2, heading.getY()  - 20-select.getHeight());
        sStage.addActor(select);

        backarrow.setScale(0.9f);
        backarrow.setPosition(heading.getX(), heading.getY()-backarrow.getHeight()/2-15);

        sStage.addActor(backarrow);
        // A list exists when there is more than one entry or the first entry's first value is not
        // -1.
        if(Assets.nMyCrys > 1 || Assets.mycrys[0][0] != -1) {
            save.setSize(300,100);
            save.setPosition(360-save.getWidth()/2, select.getY()  - 20-save.getHeight());
            stage.addActor(save);
            // Seeds butts with the save button's y; each CrystalButt gets butts.getX/getY, and
            // butts.getY is read again after the loop to place the add button.
            butts.setPrevY((int) Math.ceil(save.getY()));
            for (int i = 0; i < Assets.nMyCrys; i++) {
                crystals.add(new CrystalButt(false, butts.getX(), butts.getY(), stage, i));
            }

            addCrys.setPosition(360-addCrys.getWidth()/2, butts.getY());
            stage.addActor(addCrys);

            if (Assets.nMyCrys > 2) {
                // With more than two crystals, stretch grows as the last row's prevY falls
                // (smaller prevY, larger stretch), and the down arrow is placed at 695 instead of
                // 800.
                stretch = Assets.vH - butts.getPrevY() + 180;
                arrowd.setPosition(695, 525);
            }
            else {
                stretch = Assets.vH;
                arrowd.setPosition(800, 525);

            }
        } else {
            stretch = Assets.vH;
            select.setVisible(false);

            Label noCrys1 = new Label("You have not added", Assets.skin);
            Label noCrys2 = new Label("any Crystals yet", Assets.skin);
            FontSet.LabelFont(noCrys1, 0.6f, "black");
            FontSet.LabelFont(noCrys2, 0.6f, "black");
            noCrys1.setPosition(360-noCrys1.getWidth()/2, heading.getY()  - 100-noCrys1.getHeight());
            noCrys2.setPosition(360-noCrys2.getWidth()/2, noCrys1.getY()  - 10-noCrys2.getHeight());
            sStage.addActor(noCrys1);
            sStage.addActor(noCrys2);

            addCrys.setPosition(360-addCrys.getWidth()/2, 700-addCrys.getHeight()/2);
            stage.addActor(addCrys);
        }

        arrowu.setPosition(800, 700);
        sStage.addActor(arrowu);
        // Rotation turns the up-arrow texture into a down arrow; it is applied once here after all
        // positioning.
        arrowd.rotateBy(180);
        sStage.addActor(arrowd);

        // Only stage receives input, so save and addCrys use click listeners while the back arrow
        // on sStage is tested by hand in render.
        Gdx.input.setInputProcessor(stage);

        // ScreenTrans raises clickcount once per finished fade-out; at addsEvery or more, with ads
        // not turned off, the count resets and su(true) is called.
        if (Assets.clickcount >= Assets.addsEvery && !CrystalCharger.myRequestHandler.isAdsOff()) {
            Assets.clickcount = 0;
            CrystalCharger.myRequestHandler.su(true);
        }
    }

    /**
     * Axis-aligned test against the image's position and unscaled width and height; hidden images
     * never match.
     */
    public boolean contains(Image image, float x,float y) {
        return x >= image.getX() && x <= image.getX() + image.getWidth() && y >= image.getY() && y <= image.getY() + image.getHeight() && image.isVisible();
    }

    @Override
    public void hide() {
        // Disposing on hide means each return to this screen needs a new myCrystals, which
        // ScreenTrans creates.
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
        shapes.dispose();
        screenTrans.dispose();
    }
}
