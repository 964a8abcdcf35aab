package com.dorrivio.CrystalCharger.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

/**
 * The desktop input with what the phone gives the screens: a text dialog, and Escape as the Back
 * key.
 */
public class PhoneInput extends DefaultLwjgl3Input {

    public PhoneInput(Lwjgl3Window window) {
        super(window);
    }

    /**
     * Shows a Swing input dialog; the answer reaches the listener on the render thread, as
     * input(text) on OK and canceled() on Cancel.
     */
    @Override
    public void getTextInput(final TextInputListener listener, final String title, final String text, String hint,
            OnscreenKeyboardType type) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                final Object answer = JOptionPane.showInputDialog(null, title, title, JOptionPane.PLAIN_MESSAGE, null,
                        null, text);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (answer == null)
                            listener.canceled();
                        else
                            listener.input((String) answer);
                    }
                });
            }
        });
    }

    @Override
    public boolean isKeyPressed(int key) {
        return super.isKeyPressed(key == Input.Keys.BACK ? Input.Keys.ESCAPE : key);
    }
}
