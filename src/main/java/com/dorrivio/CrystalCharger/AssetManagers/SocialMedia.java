/*
 * Keeps link and share-text strings in static fields that load fills in. The share text is already
 * percent-encoded, with %20 for spaces and %23 for '#', so it can be appended straight after
 * twitterposturl.
 */
package com.dorrivio.CrystalCharger.AssetManagers;

public class SocialMedia {

    // Globally Accessible Assets
    public static String fburl;
    public static String twitterurl;
    public static String moregames;
    public static String rateus;
    public static String twitterpost;
    public static String twitterposturl;
    public static String tappypipes;
    public static String hungrychicken;
    public static String screenshot;

    public static void load(){


        fburl = "https://social.example/pages/crystal-charger";
        twitterurl = "https://social.example/examplestudio";
        moregames = "https://store.example/developer?id=examplestudio";
        rateus = "https://store.example/details?id=com.example.crystalcharger";
        // Appended to twitterposturl with no further encoding, so any new text must stay
        // percent-encoded.
        twitterpost = "%20Crystal%20Charger%20to%20manage%20my%20crystals!%20%23spiritual%20https://apps.example/crystal-charger%20https://store.example/details?id=com.example.crystalcharger";
        twitterposturl = "https://twitter.com/intent/tweet?text=";

        screenshot = "ExampleStudio/CrystalCharger";






    }

}
