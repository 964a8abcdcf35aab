/*
 * Checks the main menu. Each big button opens its screen and Escape leads back. The social icons
 * pass their address to the phone requests and to Gdx.net. "My Crystals" blinks as "Crystals Low"
 * only while a crystal is under 50. A full-screen ad is asked for once after fifteen screen
 * changes, and the bottom banner opens the more-games address. Each test saves one crystal with
 * the first flag "1", or deletes the saves, and restarts on MainMenu.
 */
package com.dorrivio.CrystalCharger;

import static com.dorrivio.CrystalCharger.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.SocialMedia;
import com.dorrivio.CrystalCharger.Screens.ChargeMenu;
import com.dorrivio.CrystalCharger.Screens.CrystalSelection;
import com.dorrivio.CrystalCharger.Screens.MainMenu;
import com.dorrivio.CrystalCharger.Screens.myCrystals;

import java.awt.event.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    private static void startWithLevel(long level) throws Exception {
        // One crystal of type 5 at the present hour, so the level is not drained before the check.
        save(new long[][] {{5, level, System.currentTimeMillis() / 3600000, 24}}, new String[] {"Amy"}, "1", "");
        restart(MainMenu.class);
    }

    @Test
    public void buttonsOpenTheirScreensAndIconsHandOnTheirUrls() throws Exception {
        deleteSaves();
        restart(MainMenu.class);
        tap("Charge");
        waitForScreen(ChargeMenu.class);
        key(KeyEvent.VK_ESCAPE);
        waitForScreen(MainMenu.class);
        tap("My Crystals");
        waitForScreen(myCrystals.class);
        key(KeyEvent.VK_ESCAPE);
        waitForScreen(MainMenu.class);
        tap("Crystal List");
        waitForScreen(CrystalSelection.class);
        key(KeyEvent.VK_ESCAPE);
        MainMenu menu = waitForScreen(MainMenu.class);

        tap((Actor) field(menu, "fbbutt"));
        tap((Actor) field(menu, "twbutt"));
        // The icon must both reach the requests object and end up at openURI, which the harness
        // records in opened.
        assertTrue(requests.calls.contains("SocialMedia(" + SocialMedia.fburl + ")"));
        assertTrue(requests.calls.contains("SocialMedia(" + SocialMedia.twitterurl + ")"));
        assertTrue(opened.contains(SocialMedia.fburl));
        assertTrue(opened.contains(SocialMedia.twitterurl));
    }

    @Test
    public void myCrystalsBlinksCrystalsLowOnlyWhileACrystalIsUnder50() throws Exception {
        // Level 49 is under 50, so the label must take turns between red "Crystals Low" and white
        // "My Crystals".
        startWithLevel(49);
        TextButton button = (TextButton) field(screen(), "mycrys");
        waitFor(() -> button.getText().toString().equals("Crystals Low"), "Crystals Low");
        assertEquals(Color.RED, button.getLabel().getColor());
        waitFor(() -> button.getText().toString().equals("My Crystals"), "My Crystals again");
        assertEquals(Color.WHITE, button.getLabel().getColor());

        // At exactly 50 the label must stay "My Crystals" for all of 200 frames.
        startWithLevel(50);
        TextButton calm = (TextButton) field(screen(), "mycrys");
        for (int frame = 0; frame < 200; frame++) {
            frames(1);
            assertEquals("My Crystals", calm.getText().toString());
        }
    }

    @Test
    public void fullScreenAdAfterFifteenScreenChangesAndBannerOpensMoreGames() throws Exception {
        startWithLevel(80);
        requests.calls.clear();
        // Odd changes open myCrystals and even ones go back with Escape, so fifteen changes end on
        // myCrystals.
        for (int change = 1; change <= 15; change++) {
            assertFalse("ad asked after " + (change - 1) + " changes", requests.calls.contains("su(true)"));
            if (change % 2 == 1) {
                tap("My Crystals");
                waitForScreen(myCrystals.class);
            } else {
                key(KeyEvent.VK_ESCAPE);
                waitForScreen(MainMenu.class);
            }
        }
        // Exactly one ad request, with the change counter back at 0 after it.
        assertEquals(1, requests.calls.stream().filter("su(true)"::equals).count());
        assertEquals(0, (int) call(() -> Assets.clickcount));

        // World y 50 is near the bottom edge, since world y counts up from the bottom.
        tapWorld(360, 50);
        assertTrue(opened.contains(SocialMedia.moregames));
    }
}
