/*
 * Drives the crystal screens by real taps: the catalogue, adding crystals, the my-crystals list,
 * the charge menu and a one-minute charge, plus level drain at start. Rows are {type, level, hour,
 * interval}. What the game wrote is read back through Save.loadR into Assets.mycrysold, so the
 * tests check the files and not only memory. Counts of managed shader programs taken before and
 * after leaving screens check that those screens disposed their batches and shape renderers. The
 * game itself is started once by GameHarness.start.
 */
package com.dorrivio.CrystalCharger;

import static com.dorrivio.CrystalCharger.GameHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.Save;
import com.dorrivio.CrystalCharger.Screens.AddCrystal;
import com.dorrivio.CrystalCharger.Screens.ChargeMenu;
import com.dorrivio.CrystalCharger.Screens.ChargeScreen;
import com.dorrivio.CrystalCharger.Screens.CrystalSelection;
import com.dorrivio.CrystalCharger.Screens.MainMenu;
import com.dorrivio.CrystalCharger.Screens.myCrystals;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class CrystalJobsTest {

    /**
     * Hours since the epoch, taken when the test instance is made; JUnit 4 makes one instance per
     * test method.
     */
    private final long HOUR = System.currentTimeMillis() / 3600000;

    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    /** Starts on the main menu with these crystals, each {type, level, hour, interval}. */
    private static void startWith(long[][] crystals, String... names) throws Exception {
        // The first flag "1" makes the restart open MainMenu rather than SaveCrystal.
        save(crystals, names, "1", "");
        restart(MainMenu.class);
    }

    private static long[][] savedCrystals() throws Exception {
        return call(() -> {
            // loadR reads the rows file into mycrysold, separate from the live mycrys.
            Save.loadR();
            return Assets.mycrysold;
        });
    }

    /** Shader programs alive: each stage's batch and each shape renderer holds one until disposed. */
    private static int shaders() throws Exception {
        return call(ShaderProgram::getNumManagedShaderPrograms);
    }

    @Test
    public void catalogueListsAllCrystalsScrollsAndOpensAddCrystal() throws Exception {
        deleteSaves();
        restart(MainMenu.class);
        tap("Crystal List");
        CrystalSelection list = waitForScreen(CrystalSelection.class);
        // The catalogue holds 75 crystals; the finds below check the first and last names and a
        // use line.
        assertEquals(75, ((Array<?>) field(list, "crystals")).size);
        find("Agate");
        find("Unakite");
        find("Sleep, Stress");

        Stage stage = (Stage) field(list, "stage");
        // Moving the pointer up 200 window pixels over 20 frames scrolls the list down, so the
        // camera leaves its start at 640, half the 1280 world height.
        drag(180, 500, 180, 300, 20);
        assertTrue(call(() -> stage.getCamera().position.y) < 600);
        // A drag back that is longer than the first must stop the camera exactly at 640, the top
        // of the list.
        drag(180, 200, 180, 600, 60);
        assertEquals(640, call(() -> stage.getCamera().position.y), 0);

        tap("Amber");
        AddCrystal add = waitForScreen(AddCrystal.class);
        // Amber is catalogue index 2, which AddCrystal takes from nowCrys.
        assertEquals(2, (int) call(() -> Assets.nowCrys));
        tap((Actor) field(add, "backarrow"));
        list = waitForScreen(CrystalSelection.class);
        tap((Actor) field(list, "backarrow"));
        waitForScreen(MainMenu.class);
    }

    @Test
    public void addCrystalAsksEveryQuestionThenSavesAndNamesIt() throws Exception {
        deleteSaves();
        restart(MainMenu.class);
        tap("Crystal List");
        waitForScreen(CrystalSelection.class);
        tap("Amethyst");
        waitForScreen(AddCrystal.class);
        tap("Daily");
        tap("Add Crystal");
        find("Please answer");
        find("all questions");
        // Type -1 marks an empty row, so an unanswered question adds nothing.
        assertEquals(-1, (long) call(() -> Assets.mycrys[0][0]));

        tap("Charged");
        tap("Enter Name");
        answerDialog("Rose");
        tap("Add Crystal");
        waitForScreen(myCrystals.class);
        find("Rose");
        // Amethyst with Charged and Daily is saved as type 3, level 100, the present hour and
        // interval 24.
        assertArrayEquals(new long[] {3, 100, HOUR, 24}, savedCrystals()[0]);

        tap("Add a Crystal");
        waitForScreen(CrystalSelection.class);
        tap("Agate");
        waitForScreen(AddCrystal.class);
        tap("Once a week");
        tap("Low");
        Actor add = find("Add Crystal");
        // The second tap must not add a second crystal; with no name entered, the crystal is
        // called "Crystal 2".
        tap(add);
        tap(add);
        waitForScreen(myCrystals.class);
        find("Crystal 2");
        assertEquals(2, savedCrystals().length);
        // Agate, Low and Once a week give type 0, level 1 and interval 168.
        assertArrayEquals(new long[] {0, 1, HOUR, 168}, savedCrystals()[1]);
        assertEquals("Crystal 2", call(() -> Assets.crysNames[1]));

        tap("Add a Crystal");
        waitForScreen(CrystalSelection.class);
        tap("Agate");
        waitForScreen(AddCrystal.class);
        // Escape stands in for the Back key through PhoneInput, and Back from AddCrystal returns
        // to MainMenu.
        key(KeyEvent.VK_ESCAPE);
        waitForScreen(MainMenu.class);
    }

    @Test
    public void myCrystalsMarksChargeAndOpensChargeMenuWithTheCrystal() throws Exception {
        // Levels 35, 36 and 70 must show the low, half and full marks in list order.
        startWith(new long[][] {{1, 35, HOUR, 24}, {2, 36, HOUR, 24}, {4, 70, HOUR, 24}}, "Low", "Half", "Full");
        tap("My Crystals");
        myCrystals screen = waitForScreen(myCrystals.class);
        Stage stage = (Stage) field(screen, "stage");
        List<TextureRegion> marks = call(() -> {
            List<TextureRegion> found = new ArrayList<>();
            for (Actor actor : stage.getActors()) {
                if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
                    TextureRegion region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
                    if (region == Assets.low || region == Assets.half || region == Assets.full)
                        found.add(region);
                }
            }
            return found;
        });
        assertEquals(List.of(Assets.low, Assets.half, Assets.full), marks);

        tap("Half");
        ChargeMenu menu = waitForScreen(ChargeMenu.class);
        // The tapped crystal's index, 1 for the second row, becomes chargeCrys.
        assertEquals(1, (int) call(() -> Assets.chargeCrys));
        assertEquals("Half", ((TextButton) field(menu, "myCrys")).getText().toString());
    }

    @Test
    public void emptyChargeMenuLeadsToMyCrystalsAndAddCrystal() throws Exception {
        deleteSaves();
        restart(MainMenu.class);
        tap("Charge");
        waitForScreen(ChargeMenu.class);
        find("You have no Crystal selected");
        tap("Select Crystal");
        waitForScreen(myCrystals.class);
        find("You have not added");
        find("any Crystals yet");
        key(KeyEvent.VK_ESCAPE);
        waitForScreen(MainMenu.class);
        tap("Charge");
        waitForScreen(ChargeMenu.class);
        tap("Add Crystal");
        waitForScreen(AddCrystal.class);
    }

    @Test
    public void chargeMenuSetsEnergyAndRemovesCrystals() throws Exception {
        startWith(new long[][] {{1, 10, HOUR, 24}, {2, 90, HOUR, 168}}, "Amy", "Tom");
        tap("My Crystals");
        waitForScreen(myCrystals.class);
        // The count is taken on myCrystals, so returning to it later must give the same number if
        // each left screen disposed its shaders.
        int shaders = shaders();
        tap("Tom");
        waitForScreen(ChargeMenu.class);
        tap("Set Energy");
        tap("Moderate");
        waitForScreen(myCrystals.class);
        // Moderate sets the level of the chosen second crystal to 50.
        assertEquals(50, savedCrystals()[1][1]);

        tap("Amy");
        waitForScreen(ChargeMenu.class);
        tap("Remove");
        waitForScreen(myCrystals.class);
        assertEquals(1, savedCrystals().length);
        // Removing the first crystal moves the later name up to index 0.
        assertEquals("Tom", call(() -> Assets.crysNames[0]));
        tap("Tom");
        waitForScreen(ChargeMenu.class);
        tap("Remove");
        waitForScreen(myCrystals.class);
        find("You have not added");
        // Removing the last crystal leaves an empty row of type -1.
        assertEquals(-1, savedCrystals()[0][0]);
        assertEquals("left screens keep nothing alive", shaders, shaders());
    }

    @Test
    public void chargingForAMinuteRaisesTheLevelAndCompletes() throws Exception {
        startWith(new long[][] {{1, 40, HOUR, 24}}, "Amy");
        tap("My Crystals");
        waitForScreen(myCrystals.class);
        tap("Amy");
        waitForScreen(ChargeMenu.class);
        int shaders = shaders();
        tap("Moon Light");
        tap("1 min");
        waitForScreen(ChargeScreen.class);
        // Clearing the calls lets the ad request be traced to this charge alone.
        requests.calls.clear();
        Actor instructions = find("Tap anywhere to begin");
        // The tap in the middle of the world starts the charge and hides the instructions.
        tapWorld(360, 700);
        assertFalse(instructions.isVisible());
        // Sleeps most of the minute; find keeps retrying for up to 10 seconds more until
        // "Complete" is shown.
        Thread.sleep(55000);
        find("Complete");
        find("Menu");
        find("Charge Again");
        find("My Crystals");
        // 672 / 24 is 28, so the level must rise from 40 to 68.
        assertEquals(40 + 672 / 24, savedCrystals()[0][1]);
        assertTrue(requests.calls.contains("su(true)"));
        tap("Charge Again");
        waitForScreen(ChargeMenu.class);
        assertEquals("left screens keep nothing alive", shaders, shaders());
    }

    @Test
    public void levelsDrainByTheHoursPassedNotBelowZero() throws Exception {
        // Levels drain at start by hours passed: 80 stamped 12 hours ago is expected at 30, and 60
        // stamped 1000 hours ago stops at 0.
        startWith(new long[][] {{1, 80, HOUR - 12, 24}, {2, 60, HOUR - 1000, 24}}, "Amy", "Tom");
        assertEquals(30, (long) call(() -> Assets.mycrys[0][1]));
        assertEquals(0, (long) call(() -> Assets.mycrys[1][1]));
        // Removing a crystal saves the drained rows; the next start takes no hour off twice.
        call(() -> {
            // Removing a crystal writes the rows, including the drained level and, by the check
            // below, a new hour stamp.
            Assets.delCrys(1);
            return null;
        });
        restart(MainMenu.class);
        // Still 30 after another start, so the hours were not taken off twice.
        assertEquals(30, (long) call(() -> Assets.mycrys[0][1]));
    }
}
