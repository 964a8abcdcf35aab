package com.dorrivio.CrystalCharger;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
