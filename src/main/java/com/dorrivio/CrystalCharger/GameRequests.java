/*
 * Operations the game calls through the handler passed to the CrystalCharger constructor and kept
 * in myRequestHandler; only isAdsOff returns a value.
 */
package com.dorrivio.CrystalCharger;

public interface GameRequests{
       
        public void buy();
        public void no(boolean ok);
        public void go(boolean ok);
        public void su(boolean ok);
        public void SocialMedia(String social);
        public void ingame(boolean ok);
        public void mmenu(boolean ok);
        public boolean isAdsOff();
        
       
        
}
