/*
 * Drives the game through GameHarness: from the main menu it taps Remove Ads, checks that the
 * store was asked to buy while the banner stays, then marks the store paid and expects a blank
 * banner.
 */
package com.dorrivio.CrystalCharger;

import static com.dorrivio.CrystalCharger.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dorrivio.CrystalCharger.AssetManagers.SelfAds;
import com.dorrivio.CrystalCharger.Screens.MainMenu;

import java.util.List;

import org.junit.Test;

public class StoreTest {

    /**
     * The banner counts as blank only when SelfAds hands out the atlas region named "blank".
     */
    private static boolean bannerBlank() throws Exception {
        TextureRegion ad = call(SelfAds::getAd);
        return ad instanceof AtlasRegion && ((AtlasRegion) ad).name.equals("blank");
    }

    @Test
    public void removeAdsAsksTheStoreAndOnlyAPaidStoreBlanksTheBanner() throws Exception {
        start();
        waitForScreen(MainMenu.class);
        // Later slices start here, so requests made during startup are not compared.
        int before = requests.calls.size();
        tap("Remove Ads");
        frames(10);
        assertEquals(List.of("buy"), requests.calls.subList(before, requests.calls.size()));
        assertFalse(bannerBlank());

        // Once paid, the game must also have sent no(true).
        requests.paid = true;
        waitFor(StoreTest::bannerBlank, "the blank banner");
        assertTrue(requests.calls.subList(before, requests.calls.size()).contains("no(true)"));
    }
}
