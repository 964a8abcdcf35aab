/*
 * Writes four arrays to local files and reads them back into static fields of Assets. Each save
 * turns the array into pretty-printed JSON with libGDX Json, Base64-encodes it and overwrites the
 * file; each load reverses those steps. Loads return nothing and assign Assets fields directly, so
 * callers read Assets after the call. A load whose file was never written fails in readString.
 */
package com.dorrivio.CrystalCharger.AssetManagers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

public class Save {

    public static FileHandle fileS = Gdx.files.local("CX24FB3s.json");
    public static FileHandle fileN = Gdx.files.local("CX24FB3.json");
    public static FileHandle fileI = Gdx.files.local("CRYSTALS.json");
    public static FileHandle fileR = Gdx.files.local("myCrystals.json");

    public static void saveS(String[] stuff){
        Json json = new Json();
        // false means overwrite; an append would leave two encoded documents that cannot be
        // decoded as one.
        fileS.writeString(Base64Coder.encodeString(json.prettyPrint(stuff)), false);
    }
    public static void loadS(){

        Json json = new Json();
        Assets.savestuffold = json.fromJson(String[].class, Base64Coder.decodeString(fileS.readString()));
    }
    public static void saveN(String[] names){
        Json json = new Json();
        fileN.writeString(Base64Coder.encodeString(json.prettyPrint(names)), false);
    }
    public static void loadN(){

        Json json = new Json();
        Assets.crysNamesold = json.fromJson(String[].class, Base64Coder.decodeString(fileN.readString()));

    }

    public static void saveI(String[][] info){
        Json json = new Json();
        fileI.writeString(Base64Coder.encodeString(json.prettyPrint(info)), false);
    }
    public static void loadI(){

        Json json = new Json();
        Assets.crysInfo = json.fromJson(String[][].class, Base64Coder.decodeString(fileI.readString()));

    }

    public static void saveR(long[][] recharge){
        Json json = new Json();
        fileR.writeString(Base64Coder.encodeString(json.prettyPrint(recharge)), false);
    }
    public static void loadR(){

        Json json = new Json();
        // The class passed to fromJson must match the long[][] written by saveR, or the array is
        // not rebuilt.
        Assets.mycrysold = json.fromJson(long[][].class, Base64Coder.decodeString(fileR.readString()));

    }

}
