/*
 * Holds six banner regions from a texture atlas and picks one at random. load must run first,
 * since it creates both the Random and the array. After adsOff is called, getAd returns the blank
 * region, and no method here clears the flag.
 */
package com.dorrivio.CrystalCharger.AssetManagers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class SelfAds {

	private static TextureRegion[] selfads;
	private static int ad;
	private static int Nads;
	private static Random rand;
	private static boolean adsOff = false;
	private static TextureRegion blank;
	
	public static void load(){
		Nads = 6;
		
		rand = new Random();
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("selfads/selfads.pack"));
		blank = atlas.findRegion("blank");
		
		selfads = new TextureRegion[Nads];
		
		// n runs from 1 to 6 to match the region names selfad1 to selfad6, while filling indices 0
		// to 5.
		for(int n = 1; n < Nads + 1; n++){
			selfads[n-1] = new Sprite(atlas.findRegion("selfad" + n));
		}
	}

	public static void bump(){
		// nextInt(6) yields 0 to 5, so the index is always in range.
		ad = rand.nextInt(Nads);
	}
	
	public static TextureRegion getAd(){
		return (adsOff == true ? blank : selfads[ad]);
	}
	public static void adsOff(){
		adsOff = true;
	}
	public static boolean isOff(){
		return adsOff;
	}
}
