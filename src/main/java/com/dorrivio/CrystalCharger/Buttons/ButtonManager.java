/*
 * Hands out Y positions that step down a screen, starting below 1020 with a 30-pixel gap. The
 * fields are static, so all instances share one cursor, and building an instance resets it.
 */
package com.dorrivio.CrystalCharger.Buttons;

public class ButtonManager {

    private static int nextY;
    private static int prevY;
    private static int space;

    public ButtonManager(){
        prevY = 1020;
        space = 30;
    }

    public int getY(){
        // From 1020, the first call gives 1020 - 250 - 30 = 740, and the next gives 460.
        nextY = prevY - 250 -space;
        prevY = nextY;
        return(nextY);
    }
    public int getX(){
        return(35);
    }

    public int getLabelY(float labelHeight){
        nextY = (int) Math.ceil(prevY - labelHeight - space);
        prevY = nextY;
        return(nextY);
    }

    public void setPrevY(int num){
        prevY = num;
    }
    public int getPrevY(){ return prevY; }

}
