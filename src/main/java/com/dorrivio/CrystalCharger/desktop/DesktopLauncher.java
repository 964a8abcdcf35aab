package com.dorrivio.CrystalCharger.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.dorrivio.CrystalCharger.CrystalCharger;
import com.dorrivio.CrystalCharger.GameRequests;
import com.dorrivio.CrystalCharger.stubs.RequestsStandIn;

/**
 * Starts the game on the desktop backend, which stands in for the phone. The window is half the
 * 720x1280 world that every screen uses, and the application gets PhoneInput for the text dialogs
 * and the Back key that the screens ask of the phone.
 */
public class DesktopLauncher extends Lwjgl3Application {

    public DesktopLauncher(GameRequests requests) {
        super(new CrystalCharger(requests), configuration());
    }

    public static void main(String[] arg) {
        new DesktopLauncher(new RequestsStandIn());
    }

    private static Lwjgl3ApplicationConfiguration configuration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Crystal Charger");
        config.setWindowedMode(360, 640);
        config.setResizable(false);
        config.setForegroundFPS(60);
        return config;
    }

    @Override
    public Lwjgl3Input createInput(Lwjgl3Window window) {
        return new PhoneInput(window);
    }
}
