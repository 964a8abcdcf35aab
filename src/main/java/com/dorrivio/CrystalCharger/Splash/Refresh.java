/*
 * Static flag that makes ScreenTrans skip one fade-in.
 */
package com.dorrivio.CrystalCharger.Splash;

public class Refresh {

    static public boolean refreshing;

    public static boolean wantRefresh() {
        return refreshing;
    }
}
