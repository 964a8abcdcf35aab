package com.dorrivio.CrystalCharger.stubs;

import com.badlogic.gdx.Gdx;
import com.dorrivio.CrystalCharger.GameRequests;

/**
 * Stand-in for the phone launcher's bridge to its ad network and its store, which are not rebuilt
 * here. It shows no ads and sells nothing: it says on standard output what it was asked, and the
 * store always answers unpaid.
 */
public class RequestsStandIn implements GameRequests {

    @Override
    public void buy() {
        System.out.println("Store stand-in: no purchase is made, ads stay on");
    }

    @Override
    public void no(boolean ok) {
        say("hide banner", ok);
    }

    @Override
    public void go(boolean ok) {
        say("show banner", ok);
    }

    @Override
    public void su(boolean ok) {
        say("full-screen ad", ok);
    }

    @Override
    public void SocialMedia(String social) {
        System.out.println("Social media: opening " + social);
        Gdx.net.openURI(social);
    }

    @Override
    public void ingame(boolean ok) {
        say("in-game", ok);
    }

    @Override
    public void mmenu(boolean ok) {
        say("main menu", ok);
    }

    private static void say(String request, boolean ok) {
        System.out.println("Ad request: " + request + " (" + ok + ")");
    }

    @Override
    public boolean isAdsOff() {
        return false;
    }
}
