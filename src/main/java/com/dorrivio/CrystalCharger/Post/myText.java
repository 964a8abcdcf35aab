/*
 * Takes the text typed into a platform input dialog, stores it in slot 1 of Assets.savestuff and
 * saves that array, then hides the first button and shows the second; cancelling changes nothing.
 */
package com.dorrivio.CrystalCharger.Post;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.Save;

public class myText implements Input.TextInputListener {
    TextButton email;
    TextButton save;

    public myText(TextButton etext, TextButton save) {

        email = etext;
        this.save = save;
    }

    @Override
    public void input(String text) {
        Assets.savestuff[1] = text;
        Save.saveS(Assets.savestuff);
        email.setVisible(false);
        save.setVisible(true);
    }

    @Override
    public void canceled() {

    }
}
