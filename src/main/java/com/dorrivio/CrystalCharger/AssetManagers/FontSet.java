/*
 * Sets the font scale and one of a fixed set of named colors on scene2d labels, or on a text
 * button through its label; the colors are shared static instances that the getters also return.
 */
package com.dorrivio.CrystalCharger.AssetManagers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class FontSet {

    private static Color red = new Color(1, 0, 0, 1);
    private static Color green = new Color(0, 1, 0, 1);
    /**
     * Components are written on a 0–255 scale and divided by 255 because Color takes floats from 0
     * to 1.
     */
    private static Color yellow = new Color(1, (float) 222/255, (float) 91/255, 1);
    private static Color shopfont = new Color((float) 88/255, (float) 54/255, (float) 142/255, 1);
    private static Color white = new Color(1, 1, 1, 1);
    private static Color gray = new Color((float) 170/255, (float) 170/255, (float) 170/255, 1);
    private static Color black = new Color(0, 0, 0, 1);

    public static void TextButt(TextButton butt, float scale, String color){
        LabelFont(butt.getLabel(), scale, color);
    }

    /**
     * Font scale is set, but width and height are multiplied, so a second call with 0.5 leaves the
     * font at 0.5 while the bounds shrink to a quarter.
     */
    public static void LabelFont(Label label,float scale, String color){
        label.setFontScale(scale);
        label.setWidth(label.getWidth()*scale);
        label.setHeight(label.getHeight()*scale);
        // A null color gives white; a name matching none of these leaves the label's current
        // color.
        if(color != null){
            if(color == "black")label.setColor(black);
            else if(color == "red")label.setColor(red);
            else if(color == "green")label.setColor(green);
            else if(color == "yellow")label.setColor(yellow);
            else if(color == "shopfont")label.setColor(shopfont);
            else if(color == "gray")label.setColor(gray);
        }
        else label.setColor(white);
    }

    public static Color getWhite(){
        return white;
    }

    public static Color getGray(){
        return gray;
    }

}
