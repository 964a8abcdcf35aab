/*
 * Runs the save-crystal screen against a local backup server. Before each test a server starts on
 * a free port, the backup.url property points at it, and two crystals are saved with the first
 * flag "0", so a restart opens SaveCrystal. After each test the server is stopped. The tests check
 * three things: an entered email yields a JSON backup that matches the saved rows, a missing email
 * or an unreachable server each show an alert and put the label back to Save, and "Don't Show
 * Again" stores "1".
 */
package com.dorrivio.CrystalCharger;

import static com.dorrivio.CrystalCharger.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.Save;
import com.dorrivio.CrystalCharger.Screens.MainMenu;
import com.dorrivio.CrystalCharger.Screens.SaveCrystal;
import com.dorrivio.CrystalCharger.stubs.BackupServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BackupTest {

    /**
     * The server keeps each backup here as the email plus ".json", which the first test reads
     * back.
     */
    private File folder = new File("backups");
    private BackupServer server;

    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    @Before
    public void startServerAndOpenSaveCrystal() throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reports for the URL.
        server = new BackupServer(0, folder);
        System.setProperty("backup.url", "http://127.0.0.1:" + server.getPort() + "/usersave.php");
        // Hours since the epoch; rows stamped with the present hour have no hours to drain, so
        // levels stay as written.
        long hour = System.currentTimeMillis() / 3600000;
        // Rows are {type, level, hour, interval}; the first flag "0" is what makes the start open
        // SaveCrystal instead of MainMenu.
        save(new long[][] {{3, 80, hour, 24}, {10, 20, hour, 168}}, new String[] {"Amy", "Tom"}, "0", "");
        restart(SaveCrystal.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String saveLabel() throws Exception {
        return call(() -> SaveCrystal.save.getText().toString());
    }

    @Test
    public void enteredEmailBacksUpTheCrystals() throws Exception {
        tap("Enter Email");
        answerDialog("amy@example.com");
        // Entering the email stores it as the second saved flag.
        assertEquals("amy@example.com", call(() -> Assets.savestuff[1]));
        File kept = new File(folder, "amy@example.com.json");
        // Deleting an older copy lets the loop below wait for the backup this tap writes.
        kept.delete();
        // Save is tapped on the render thread, which then stays busy until the answer is in: the
        // answer must not change the widgets from the network thread meanwhile.
        assertEquals("Saving", call(() -> {
            // The touch goes straight to the stage inside the render-thread call, so no frame runs
            // until it returns.
            Vector2 at = SaveCrystal.save.localToScreenCoordinates(new Vector2(10, 10));
            SaveCrystal.save.getStage().touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            SaveCrystal.save.getStage().touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            // Polls at most 200 times 25 ms, about 5 seconds, for the file; the extra 500 ms gives
            // a reply time to arrive while the label is still read.
            for (int i = 0; i < 200 && !kept.exists(); i++)
                Thread.sleep(25);
            Thread.sleep(500);
            return SaveCrystal.save.getText().toString();
        }));
        // Only after the render thread is free again may the label turn to Saved.
        waitFor(() -> saveLabel().equals("Saved"), "Saved");
        JsonValue backup = new JsonReader().parse(Files.readString(kept.toPath()));
        assertEquals(2, backup.getInt("ncrys"));
        assertEquals("Amy", backup.get("crystals").get(0).getString("name"));
        assertEquals(3, backup.get("crystals").get(0).getLong("type"));
        assertEquals("Tom", backup.get("crystals").get(1).getString("name"));
        assertEquals(168, backup.get("crystals").get(1).getLong("interval"));
    }

    @Test
    public void serverErrorAndLostConnectionShowTheAlertAndGiveSaveBack() throws Exception {
        tap("Enter Email");
        answerDialog("");
        tap(SaveCrystal.save);
        find("No email given");
        assertEquals("Save", saveLabel());
        int closedPort;
        // Leaving the try block closes the socket, so nothing from this test listens on that port
        // any more.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("backup.url", "http://127.0.0.1:" + closedPort + "/usersave.php");
        tap(SaveCrystal.save);
        find("Check your Connection");
        assertEquals("Save", saveLabel());
        // The saving flag must be cleared too, or a later Save tap would not start.
        assertTrue(call(() -> !SaveCrystal.saving));
    }

    @Test
    public void dontShowAgainIsRemembered() throws Exception {
        tap("Don't Show \n Again");
        waitForScreen(MainMenu.class);
        call(() -> {
            // Reloading the flags from file shows what the button wrote, not what is still in
            // memory.
            Save.loadS();
            return null;
        });
        assertEquals("1", Assets.savestuffold[0]);
        // With the first flag now "1", a restart must skip SaveCrystal.
        restart(MainMenu.class);
    }
}
