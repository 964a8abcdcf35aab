/*
 * Loads the app's graphics, sounds and UI skin into static fields, and keeps the owned-crystal
 * list, mycrys with the parallel crysNames, in step with the files Save handles. load() must run
 * first: it restores or creates the three save files, drains each charge by the hours since its
 * stamp, fills crysInfo and sets needCharge. addCrys, delCrys and charge change the list in memory
 * and save it at once. An empty list is held as one placeholder row with IDbase -1.
 */
package com.dorrivio.CrystalCharger.AssetManagers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.TimeUtils;

public class Assets {
    
	public static int vW, aW, vH, aH;
	public static int nCrys, chargeCrys;
	
	/**
	 * nCrys rows of three strings, a name and two descriptor texts, written by CrysInfo.loadInfo.
	 */
	public static String[][] crysInfo;
	/**
	 * Entry i holds atlas region "crys" + (i+1), so index 0 is crys1.
	 */
	public static TextureRegion[] crystals;
	public static TextureRegion fbshare, tweet, logo1, backarrow, arrowd, arrowu, full, half, low, loadF, loadE, noads;
    public static Sound click, diamondsound;
    public static String[] savestuff, savestuffold, crysNamesold;
    public static String[] crysNames;
	/**
	 * Each row is one owned crystal: [0] the IDbase, or -1 on the placeholder row that marks an
	 * empty list; [1] the charge level; [2] the time of the last add or charge in whole hours
	 * since the epoch, moved on by the hours that load() drains; [3] the hours a full 100 takes to
	 * drain. crysNames is kept parallel to it by index.
	 */
	public static long[][] mycrys, mycrysold;
    public static Texture sun, moon, grid;
    
    public static int addsEvery, clickcount;
    
    /**
     * Set by checkCharged: true when any owned crystal's level is below 50.
     */
    public static boolean needCharge;
    
    /**
     * Row count of mycrys, which is 1 while only the placeholder row is held.
     */
    public static int nMyCrys, nowCrys;
    
    public static Skin skin;
	
	
	
	public static void load() {
		vW = 720;
		vH = 1280;
		aW = 720;
		aH = 1280;
        addsEvery = 15;
        clickcount = 0;
		nCrys = 75;
		// Row of mycrys that charge() writes; it stays -1 until set elsewhere, so charge() needs a
		// valid row first.
		chargeCrys = -1;
		
		TextureAtlas atlas = new TextureAtlas( Gdx.files.internal("textures/images.pack"));
		
		fbshare = atlas.findRegion("sharebutt");
		tweet = atlas.findRegion("tweetbutt");
		logo1 = atlas.findRegion("logo");
		backarrow = atlas.findRegion("backarrow");
		full = atlas.findRegion("chargefull");
		half = atlas.findRegion("chargehalf");
		low = atlas.findRegion("chargelow");
		loadF = atlas.findRegion("loadingbarfull");
		loadE = atlas.findRegion("loadingbarempty");
		noads = atlas.findRegion("noads");
		arrowu = atlas.findRegion("arrowup");
		// A copy of the up arrow flipped on x, so arrowu itself stays unflipped.
		arrowd = new TextureRegion(arrowu);
		arrowd.flip(true, false);
		click = Gdx.audio.newSound(Gdx.files.internal("sounds/click.wav"));
        diamondsound = Gdx.audio.newSound(Gdx.files.internal("sounds/diamondsound.wav"));
        moon = new Texture(Gdx.files.internal("textures/moon2.png"));
        sun = new Texture(Gdx.files.internal("textures/sun.png"));
        grid = new Texture(Gdx.files.internal("textures/crystals.png"));
		
		crystals = new TextureRegion[nCrys];
		for(int i=0; i<nCrys; i++) {
			crystals[i] = atlas.findRegion("crys" + (i+1));
		}
		
		// The skin is built on the same atlas, so regions named in skin.json resolve from it.
		skin = new Skin(Gdx.files.internal("textures/skin.json"), atlas);
		
		if(Save.fileR.exists()) {
			Save.loadR();
			mycrys = mycrysold;
			nMyCrys = mycrys.length;
			if(mycrys[0][0]!=-1) {
				long elapsed = TimeUtils.millis()/1000/60/60;
				for(int i=0; i<nMyCrys; i++) {
					if(mycrys[i][3]==0) {
						System.out.println("mycrys error  = 0 / 0 bad");
						mycrys[i][3]=24;
					}
					// Example: stamp 1000, now 1010, drain period 48 gives drain 1000/48 = 20 with
					// integer division, so level 80 becomes 60 and the stamp moves by (960+99)/100
					// = 10 to 1010. The drained levels are not saved here; they reach the file at
					// the next saveR.
					long drain = 100*(elapsed-mycrys[i][2])/mycrys[i][3];
					mycrys[i][1] -= drain;
					// The stamp moves on by the whole hours that drain took, rounded up, so a later
					// save of the reduced level does not have the same hours taken off again.
					mycrys[i][2] += (drain*mycrys[i][3]+99)/100;
					// The level clamps at 0, but the stamp has already moved by the full drain.
					if(mycrys[i][1]<0) {
						mycrys[i][1]=0;
					}
				}
			}
        } 
        else {
        	mycrys = new long[1][4];
        	mycrys[0][0] = -1;
        	Save.saveR(mycrys);
        	nMyCrys = 1;
        }
        
        if(Save.fileN.exists()) {
			Save.loadN();
			crysNames = crysNamesold;
        } 
        else {
        	crysNames = new String[1];
        	Save.saveN(crysNames);
        }
        
        if(Save.fileS.exists()) {
			Save.loadS();
			savestuff = savestuffold;
        } 
        else {
        	savestuff = new String[2];
        	savestuff[0] = "0";
        	savestuff[1] = "";
        	Save.saveS(savestuff);
		}
        
        crysInfo = new String[nCrys][3];
        
        CrysInfo.loadInfo();
        
        Save.saveI(crysInfo);
        
        checkCharged();
        
	}
	
	/**
	 * Removes row spot from both parallel arrays and moves later rows down one, so rows A, B, C
	 * with spot 1 become A, C. A lone real row is reset to the placeholder instead of shrinking
	 * the array.
	 */
	public static void delCrys(int spot) { // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ delete Crys ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		if(mycrys.length==1 && mycrys[0][0] != -1) {
			mycrys[0][0] = -1;
			mycrys[0][1] = 0;
			crysNames[0] = "";
			mycrys[0][2] = 0;
			mycrys[0][3] = 0;
			Save.saveN(crysNames);
			Save.saveR(mycrys);
			return;
		}
		mycrysold = mycrys;	
	    crysNamesold = crysNames;	
		mycrys = new long[mycrysold.length-1][4];
		crysNames = new String[crysNamesold.length - 1];
		for(int i=0; i < spot; i++) {
			mycrys[i][1] = mycrysold[i][1];
			mycrys[i][0] = mycrysold[i][0];
			mycrys[i][2] = mycrysold[i][2];
			mycrys[i][3] = mycrysold[i][3];
			crysNames[i] = crysNamesold[i];
		}
		for(int i = spot; i<mycrysold.length-1; i++) {
			mycrys[i][0] = mycrysold[i+1][0];
			mycrys[i][1] = mycrysold[i+1][1];
			mycrys[i][2] = mycrysold[i+1][2];
			mycrys[i][3] = mycrysold[i+1][3];
			crysNames[i] = crysNamesold[i+1];
		}
		nMyCrys -=1;
		
		Save.saveN(crysNames);
		Save.saveR(mycrys);
	}
	
	//========================================================= add Crys ================================================================
	public static void addCrys(int IDbase, int level, String name, long restore) {
		// The first crystal overwrites the placeholder row instead of growing the arrays; its
		// stamp is the current time in whole hours since the epoch.
		if(mycrys.length==1 && mycrys[0][0]==-1) {
		
			mycrys[0][0] = IDbase;
			mycrys[0][1] = level;
			crysNames[0] = name;
			mycrys[0][2] = TimeUtils.millis()/1000/60/60;
			mycrys[0][3] = restore; //<----------restore-------
			Save.saveN(crysNames);
			Save.saveR(mycrys);
			return;
		}
		mycrysold = mycrys;		
		crysNamesold = crysNames;
		
		// Otherwise both arrays grow by one and the new crystal goes in the last row.
		mycrys = new long[mycrysold.length+1][4];
		crysNames = new String[crysNamesold.length + 1];
		
		for(int i = 0; i < mycrysold.length; i++) {
			mycrys[i][1] = mycrysold[i][1];
			mycrys[i][0] = mycrysold[i][0];
			mycrys[i][2] = mycrysold[i][2];
			mycrys[i][3] = mycrysold[i][3];
			crysNames[i] = crysNamesold[i];
		}
		
		mycrys[mycrysold.length][0] = IDbase;
		mycrys[mycrysold.length][1] = level;
		crysNames[crysNamesold.length] = name;
		mycrys[mycrysold.length][3] = restore; //<--------------restore---------
		mycrys[mycrysold.length][2] = TimeUtils.millis()/1000/60/60;
		
		nMyCrys += 1;
		
		Save.saveN(crysNames);
		Save.saveR(mycrys);
		
	}
	
	/**
	 * Sets the level of row chargeCrys, capped at 100 so charge(130) stores 100, and restamps it
	 * with the current hour so load() drains only from now on.
	 */
	public static void charge(long level) {
		mycrys[chargeCrys][1] = level;
		if(mycrys[chargeCrys][1]>100) {
			mycrys[chargeCrys][1] = 100;
		}
		mycrys[chargeCrys][2] = TimeUtils.millis()/1000/60/60;
		Save.saveR(mycrys);
	}
	
	public static void checkCharged() {
		needCharge = false;
		// Skipping the placeholder row keeps an empty list from counting as needing charge.
		if(mycrys[0][0]!=-1) {
			for(int i=0; i<nMyCrys; i++) {
				if(mycrys[i][1]<50) {needCharge=true;}
			}
		}
	}
}
