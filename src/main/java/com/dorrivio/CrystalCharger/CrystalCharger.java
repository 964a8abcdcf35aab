/*
 * Game entry point: it keeps the given GameRequests handler in a static field, then create()
 * catches the back key and shows the start splash screen.
 */
package com.dorrivio.CrystalCharger;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.dorrivio.CrystalCharger.Splash.start;

public class CrystalCharger extends Game {
	public start splashs;
	public static GameRequests myRequestHandler;

	public CrystalCharger(GameRequests handler) {
		super();
		myRequestHandler = handler;
	}

	@Override
	public void create() {
		Gdx.input.setCatchBackKey(true);
		splashs = new start();
                setScreen(splashs);
	}

}
