/*
 * Builds one list entry on a stage: a 650x250 button with a crystal image, a name label and two
 * info labels drawn over it, plus a charge image for owned crystals. In catalog mode, index is a
 * crystal type. Otherwise index is a row of Assets.mycrys, whose column 0 holds the type and
 * column 1 the charge. A click on any part stores the index in Assets and raises a static flag.
 * Screens poll that flag with game() or add() and clear it with gameOff() or addOff().
 */
package com.dorrivio.CrystalCharger.Buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.FontSet;

public class CrystalButt {


    /**
     * These are static, so each constructor call overwrites them; the actors already added to the
     * stage keep working.
     */
    private static TextButton button;
    private static Label name, info1, info2;
    private static Image pic, charge;
    /**
     * The flags are static, so a click on any entry raises them for every instance.
     */
    private static boolean addscreen, gamescreen;


    public CrystalButt(final boolean catalog, int x, int y, Stage stage, final int index) {


        button = new TextButton("", Assets.skin);
        button.setSize(650, 250);

        if (catalog) {

            name = new Label(Assets.crysInfo[index][0], Assets.skin);
            pic = new Image(Assets.crystals[index]);
            info1 = new Label(Assets.crysInfo[index][1], Assets.skin);
            info2 = new Label(Assets.crysInfo[index][2], Assets.skin);


        } else {
            pic = new Image(Assets.crystals[(int)Assets.mycrys[index][0]]);
            name = new Label(Assets.crysNames[index], Assets.skin);
            info1 = new Label(Assets.crysInfo[(int)Assets.mycrys[index][0]][1], Assets.skin);
            info2 = new Label(Assets.crysInfo[(int)Assets.mycrys[index][0]][2], Assets.skin);


            // Charge 35 or less shows low, 36 to 69 half, 70 or more full; a charge of 50 picks
            // half. The ranges don't overlap, so exactly one image is set.
            if (Assets.mycrys[index][1] <= 35) {
		    charge = new Image(Assets.low);
            }if (Assets.mycrys[index][1] > 35 & Assets.mycrys[index][1] < 70) {
		    charge = new Image(Assets.half);
            }if (Assets.mycrys[index][1] >= 70) {
		    charge = new Image(Assets.full);
            }

        }

        // Added after the button's own listeners, so it is the last entry, which the overlays
        // fetch below.
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.click.play();
                if(catalog){
					Assets.nowCrys = index;
                    addscreen = true;
                }
                else{
                    Assets.chargeCrys = index;
                    gamescreen = true;
                }
            }
        });

	float scale = 0.5f;
	float picscale = 1;
	int gap = 10;

	// The image and labels sit on top of the button and would take its touches. Each gets the
	// button's click listener and the custom listener, so a click anywhere on the entry acts like
	// a click on the button.
	pic.addListener(button.getClickListener());
	pic.addListener(button.getListeners().get(button.getListeners().size - 1));

	name.addListener(button.getClickListener());
	name.addListener(button.getListeners().get(button.getListeners().size - 1));

	info1.addListener(button.getClickListener());
	info1.addListener(button.getListeners().get(button.getListeners().size - 1));

	info2.addListener(button.getClickListener());
	info2.addListener(button.getListeners().get(button.getListeners().size - 1));

	// "null" is a string, not null, and matches no color name, so the name keeps its skin color
	// instead of turning white.
	FontSet.LabelFont(name, 0.7f, "null");
	FontSet.LabelFont(info1, scale, "black");
	FontSet.LabelFont(info2, scale, "black");

	pic.setScale(picscale);

	button.setPosition(x, y);
	// 40 pixels in from the left edge and centered vertically on the button.
	pic.setPosition(x + 40, y + button.getHeight()/2 - pic.getHeight()/2);

	// The name's top sits gap pixels below the button's top, and each info label is centered and
	// hung below the one before it.
	name.setPosition(x + button.getWidth()/2 - name.getWidth()/2, y + button.getHeight() - gap - name.getHeight());
	info1.setPosition(x + button.getWidth()/2 - info1.getWidth()/2, name.getY() - info1.getHeight());
	// Adding 10 pulls info2 up 10 pixels, closer to info1.
	info2.setPosition(x + button.getWidth()/2 - info2.getWidth()/2, info1.getY() + 10 - info2.getHeight());

	// Stage draw order follows add order, so the button is added first and the overlays draw above
	// it.
	stage.addActor(button);
	stage.addActor(pic);
	stage.addActor(name);
	stage.addActor(info1);
	stage.addActor(info2);

	if(!catalog){
		charge.addListener(button.getClickListener());
		charge.addListener(button.getListeners().get(button.getListeners().size - 1));
		// 60 pixels in from the right edge and centered vertically.
		charge.setPosition(x + button.getWidth() - charge.getWidth() - 60, y + button.getHeight()/2 - charge.getHeight()/2);
		stage.addActor(charge);
	}
    }

    public boolean game(){
        return gamescreen;
    }
    public void gameOff(){
        gamescreen = false;
    }
    public boolean add(){
        return addscreen;
    }
    public void addOff(){
        addscreen = false;
    }
}
