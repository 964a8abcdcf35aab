/*
 * Loads game assets first, then social links, then self-promotion ads.
 */
package com.dorrivio.CrystalCharger.AssetManagers;

public class myAssetManager
{
    public static void load()
    {
        Assets.load();
	SocialMedia.load();
	SelfAds.load();
    }

}
