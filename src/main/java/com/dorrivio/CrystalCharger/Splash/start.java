/*
 * Splash screen shown at launch: it shows one image, calls the asset loader after half a second,
 * fades the image out over 0.6 seconds, then replaces itself with the main menu or the save
 * screen. A scene2d action sequence on the image drives this whole timeline, and render only
 * clears and draws the stage.
 */
package com.dorrivio.CrystalCharger.Splash;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.myAssetManager;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.Screens.MainMenu;
import com.dorrivio.CrystalCharger.Screens.SaveCrystal;

public class start implements Screen {

    public Image splashImage;
    private Stage stage;
    private Texture splash;


    public start() {
        splash = new Texture(Gdx.files.internal("splash/splash.png"));
        splashImage = new Image(splash);
        // Literal 720 by 1280 virtual size rather than the Assets values.
        stage = new Stage(new StretchViewport(720, 1280));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(5/255f, 6/255f, 8/255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, false);
    }

    @Override
    public void show() {
        CrystalCharger.myRequestHandler.no(true);
        // Alignment 0 sets no edge flags, so the image is centred on (360, 650).
        splashImage.setPosition(360, 650, 0);
        stage.addActor(splashImage);

       splashImage.addAction(Actions.sequence(Actions.alpha(1), Actions.delay(0.5f), Actions.run(new Runnable() {
           @Override
           public void run() {
               // Runs inside stage.act during render, so that frame waits for load to return.
               myAssetManager.load();
               splashImage.addAction(Actions.sequence(Actions.alpha(1), Actions.delay(0), Actions.fadeOut(0.6f), Actions.run(new Runnable() {
                   @Override
                   public void run() {
                       // Reads Assets only after load has run: the main menu if the first saved
                       // setting is "1" or there is no saved crystal, otherwise the save screen.
                       if (Assets.savestuff[0].equals("1") || Assets.mycrys[0][0] == -1)
                           ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
                       else
                           ((Game) Gdx.app.getApplicationListener()).setScreen(new SaveCrystal());
                   }
               })));
           }
       })));
    }

    @Override
    public void hide() {
        // hide disposes the stage and the splash texture, so this instance cannot be shown again.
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
        // The splash texture is owned here and released with the stage.
        splash.dispose();

    }
}
