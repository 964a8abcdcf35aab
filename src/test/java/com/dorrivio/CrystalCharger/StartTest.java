/*
 * Checks the start: with no saves the game reaches MainMenu and writes all four save files, and
 * with saved crystals the first flag decides the first screen, SaveCrystal for "0" and MainMenu
 * for "1".
 */
package com.dorrivio.CrystalCharger;

import static com.dorrivio.CrystalCharger.GameHarness.*;
import static org.junit.Assert.assertTrue;

import com.dorrivio.CrystalCharger.Screens.MainMenu;
import com.dorrivio.CrystalCharger.Screens.SaveCrystal;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    @Test
    public void firstStartOpensMainMenuAndWritesTheSaveFiles() throws Exception {
        deleteSaves();
        restart(MainMenu.class);
        for (String name : SAVE_FILES)
            assertTrue(name, new File(name).exists());
    }

    @Test
    public void savedCrystalsOpenSaveCrystalUntilDontShowAgain() throws Exception {
        long hour = System.currentTimeMillis() / 3600000;
        // With the first flag "0", saved crystals lead to SaveCrystal.
        save(new long[][] {{3, 80, hour, 24}}, new String[] {"Amy"}, "0", "");
        restart(SaveCrystal.class);
        // Changing only the flag to "1" must lead to MainMenu.
        save(new long[][] {{3, 80, hour, 24}}, new String[] {"Amy"}, "1", "");
        restart(MainMenu.class);
    }
}
