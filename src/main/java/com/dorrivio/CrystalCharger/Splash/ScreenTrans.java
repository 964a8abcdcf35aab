/*
 * Fades a screen in from black and, on request, out to black before replacing it with the screen
 * named by nextWindow. The owning screen calls ScreenOpen every frame; once a move is pending it
 * also calls ScreenClose each frame and reads getReady. ScreenClose refuses until the fade-in has
 * ended, then runs FadeOut frame by frame and, once fully black, sets the new Game screen. Both
 * fades share alpha and init, so each fade resets init when it ends.
 */
package com.dorrivio.CrystalCharger.Splash;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.Screens.AddCrystal;
import com.dorrivio.CrystalCharger.Screens.ChargeMenu;
import com.dorrivio.CrystalCharger.Screens.ChargeScreen;
import com.dorrivio.CrystalCharger.Screens.CrystalSelection;
import com.dorrivio.CrystalCharger.Screens.MainMenu;
import com.dorrivio.CrystalCharger.Screens.SaveCrystal;
import com.dorrivio.CrystalCharger.Screens.myCrystals;

public class ScreenTrans {

    /**
     * Guards OpenInit and CloseInit so alpha is set only at the start of each fade.
     */
    private boolean init = false;

    /**
     * endC marks the fade-out as done and endO the fade-in; neither is ever cleared, since each
     * screen makes a new instance.
     */
    private boolean endC = false;
    private boolean endO = false;

    private boolean buttpress = false;

    private OrthographicCamera cam = new OrthographicCamera();

    private float alpha;

    private ShapeRenderer shapeRenderer;

    /**
     * Passed to ChargeScreen's constructor when nextWindow is CHARGESCREEN; setCharge must store
     * them first.
     */
    private int chargeType, time;


    public enum NextWindow {
        MYCRYS,
        MAIN,
        CHARGEMENU,
        CHARGESCREEN,
        CRYSTALS,
        ADD,
        SAVE;
    }

    public NextWindow nextWindow;

    public ScreenTrans() {
        // y-down camera over the virtual size; the projection is set once here because only
        // full-screen rectangles are drawn.
        cam.setToOrtho(true, Assets.vW, Assets.vH);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
    }

    public void OpenInit() {
        if(!init) {
            alpha = 1;
            init = true;
        }
    }
    public void ScreenOpen() {

        // When a refresh is flagged, alpha becomes 0 and init true, so on the next call OpenInit
        // leaves alpha at 0 and the fade-in ends at once.
        if(!Refresh.wantRefresh()) {
            if(!endO) {
                OpenInit();

                if(alpha > 0) {
                    // Falls by 0.05 per call, about 20 frames from 1 to 0.
                    alpha -= 0.05f;
                    Gdx.gl.glEnable(GL20.GL_BLEND);
                    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                    shapeRenderer.setColor(0, 0, 0, alpha);
                    shapeRenderer.rect(0, 0, Assets.vW, Assets.vH);
                    shapeRenderer.end();
                    Gdx.gl.glDisable(GL20.GL_BLEND);

                }
                else {
                    // Clearing init lets CloseInit start the fade-out at alpha 0.
                    endO = true;
                    init = false;
                }
            }
        }
        else {
            alpha = 0;
            init = true;
            Refresh.refreshing = false;
        }
    }

    public void CloseInit() {
        if(!init) {
            alpha = 0;
            init = true;
        }
    }

    public void setCharge(int chargetype, int ctime) {
        chargeType = chargetype;
        time = ctime;
    }

    public void ScreenClose(){
        // A close asked for before the fade-in ends is refused: buttpress false makes the caller's
        // getReady drop its request.
        if(!endO) {
            buttpress = false;
        } else {
            buttpress = true;
            // Each case runs FadeOut on frames before endC and, once endC is set, draws black and
            // sets the matching new screen.
            switch (nextWindow) {
                case MYCRYS:
                    if (endC) {
                        drawBlack();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new myCrystals());
                    }
                    else
                        FadeOut();
                break;
                case MAIN:
                    if (endC) {
                        drawBlack();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
                    }
                    else
                        FadeOut();
                break;
                case CHARGEMENU:
                    if (endC) {
                        drawBlack();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new ChargeMenu());
                    }
                    else
                        FadeOut();
                    break;
                case CHARGESCREEN:
                    if (endC) {
                        drawBlack();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new ChargeScreen(chargeType, time));
                    }
                    else
                        FadeOut();
                    break;
                case CRYSTALS:
                    if (endC) {
                        drawBlack();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new CrystalSelection());
                    }
                    else
                        FadeOut();
                    break;
                case ADD:
                    if (endC) {
                        drawBlack();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new AddCrystal());
                    }
                    else
                        FadeOut();
                    break;
                case SAVE:
                    if (endC) {
                        drawBlack();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new SaveCrystal());
                    }
                    else
                        FadeOut();
                    break;
            }
        }
    }
    public void FadeOut() {
        if(!endC) {
            CloseInit();

            // Rises by 0.05 per call from 0; once alpha reaches about 1, the else branch marks the
            // fade done, counts one click toward the ad interval and paints solid black.
            if(alpha < 1 && alpha >= 0) {
                alpha += 0.05f;
                Gdx.gl.glEnable(GL20.GL_BLEND);
                Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                shapeRenderer.setColor(0, 0, 0, alpha);
                shapeRenderer.rect(0, 0, Assets.vW, Assets.vH);
                shapeRenderer.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);
            }
            else {
                endC = true;
                init = false;

                Assets.clickcount++;
                drawBlack();
            }
        }
    }

    /**
     * Opaque full-screen black, drawn on the frame that switches screens so no partly faded frame
     * shows.
     */
    public void drawBlack() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0, 0, 0, 1);
        shapeRenderer.rect(0, 0, Assets.vW, Assets.vH);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

    }

    public boolean endOpen() {
        return endO;
    }

    public boolean getReady() {
        return buttpress;
    }

    /**
     * Releases the renderer; the screen that owns this controller calls it from its own dispose.
     */
    public void dispose() {
        shapeRenderer.dispose();
    }


}
