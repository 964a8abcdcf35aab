package com.dorrivio.CrystalCharger.Post;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.Screens.SaveCrystal;

import java.util.ArrayList;

/**
 * Builds a JSON snapshot of the player's crystals and posts it with the given email. Results are
 * reported through the static SaveCrystal widgets.
 */
public class Post {
    public static String jpost;
    public static String status;

    public static void getInfo(String email) {
        user backup = new user();
        backup.setEmail(email);

        ArrayList<crystal> temp = new ArrayList<>();
        // There is one entry per row of Assets.mycrys, so ncrys always equals the number of
        // crystals sent.
        int ncrys = Assets.mycrys.length;
        backup.setN(ncrys);
        for (int i = 0; i < ncrys; i++) {
            // Row columns map as 0 to type, 3 to interval and 2 to last. The constructor takes
            // interval before last.
            temp.add(new crystal(Assets.crysNames[i], Assets.mycrys[i][0], Assets.mycrys[i][3], Assets.mycrys[i][2]));
        }
        backup.setCrys(temp);

        Json json = new Json();
        // Writes standard JSON with quoted names rather than the library's minimal format.
        json.setOutputType(JsonWriter.OutputType.json);
        // Declares the list's element class so entries are written without a class tag. The name
        // must match the user field "crystals".
        json.setElementType(user.class, "crystals", crystal.class);
        jpost = json.prettyPrint(backup);

    }

    public static void post(String email) {
        // jpost is rebuilt before each send, so the body reflects the current crystals.
        getInfo(email);
        Net.HttpRequest httpPost = new Net.HttpRequest("POST");
        // The backup server's address; the system property backup.url points it elsewhere.
        httpPost.setUrl(System.getProperty("backup.url", "https://savehost.example/usersave.php"));
        httpPost.setHeader("Content-Type", "application/json");
        httpPost.setContent(jpost);
        Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                status = httpResponse.getResultAsString();
                // Only the exact body "success" counts as saved. Any other text is shown to the
                // player as the error.
                if(status.equals("success")){
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            SaveCrystal.save.getLabel().setText("Saved");
                            SaveCrystal.alert.setVisible(false);
                        }
                    });
                }
                else{
                    showError(status);
                }
            }

            // Like a server error, this shows the alert and gives the Save button back.
            public void failed(Throwable t) {
                showError("Check your Connection");
            }

            public void cancelled() {
                showError("Cancelled");
            }
        });

    }

    /**
     * Shows the text in the red alert and gives the Save button back, so the player can try again.
     * The answers come on the network thread, so this and the success branch hand the widgets'
     * changes to the render thread.
     */
    private static void showError(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                SaveCrystal.alert.setText(text);
                // Centres the alert on x = 360, 10 units below the email field.
                SaveCrystal.alert.setPosition(360 - SaveCrystal.alert.getWidth() / 2, SaveCrystal.email.getY() - SaveCrystal.alert.getHeight() - 10);
                SaveCrystal.save.getLabel().setText("Save");
                SaveCrystal.alert.setVisible(true);
                SaveCrystal.saving = false;
            }
        });
    }
}
