/*
 * Puts text typed into a libGDX text-input dialog onto a button's label. Canceling leaves the
 * label unchanged and hides the on-screen keyboard.
 */
package com.dorrivio.CrystalCharger.Buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class TextListener implements Input.TextInputListener {
    TextButton button;
    public TextListener(TextButton butt){
        button = butt;
    }

    @Override
    public void input(String text) {
        button.getLabel().setText(text);
    }

    @Override
    public void canceled() {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
