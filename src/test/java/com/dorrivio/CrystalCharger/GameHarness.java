package com.dorrivio.CrystalCharger;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.dorrivio.CrystalCharger.AssetManagers.Assets;
import com.dorrivio.CrystalCharger.AssetManagers.Save;
import com.dorrivio.CrystalCharger.Splash.ScreenTrans;
import com.dorrivio.CrystalCharger.desktop.DesktopLauncher;
import com.dorrivio.CrystalCharger.stubs.RequestsStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Starts the game once per test JVM as DesktopLauncher joins it, in the working directory that
 * surefire gives (target/run), runs code on the render thread, and taps the window with real
 * pointer and key events through java.awt.Robot under Xvfb.
 */
public class GameHarness {

    public static final String[] SAVE_FILES = {"CX24FB3s.json", "CX24FB3.json", "CRYSTALS.json", "myCrystals.json"};

    /** What the game asks of the phone launcher; the store answers paid only when a test sets it. */
    public static class Requests extends RequestsStandIn {
        public final List<String> calls = new CopyOnWriteArrayList<>();
        public volatile boolean paid;

        @Override public void buy() { calls.add("buy"); }
        @Override public void no(boolean ok) { calls.add("no(" + ok + ")"); }
        @Override public void go(boolean ok) { calls.add("go(" + ok + ")"); }
        @Override public void su(boolean ok) { calls.add("su(" + ok + ")"); }
        @Override public void SocialMedia(String social) { calls.add("SocialMedia(" + social + ")"); super.SocialMedia(social); }
        @Override public boolean isAdsOff() { return paid; }
    }

    public static final Requests requests = new Requests();
    /** Addresses the game asked the desktop to open. */
    public static final List<String> opened = new CopyOnWriteArrayList<>();
    private static Robot robot;

    /** Starts the game with no save files and waits until it is running. */
    public static synchronized void start() throws Exception {
        if (robot != null)
            return;
        deleteSaves();
        Thread thread = new Thread(() -> new DesktopLauncher(requests), "game");
        thread.setDaemon(true);
        thread.start();
        waitFor(() -> Gdx.app != null, "the application");
        call(() -> Gdx.net = new Lwjgl3Net(new Lwjgl3ApplicationConfiguration()) {
            @Override
            public boolean openURI(String URI) {
                opened.add(URI);
                return true;
            }
        });
        robot = new Robot();
        robot.setAutoDelay(15);
    }

    public static void deleteSaves() {
        for (String name : SAVE_FILES)
            new File(name).delete();
    }

    /** Writes the save files as the game does: each row is {type, level, hour, interval}. */
    public static void save(long[][] crystals, String[] names, String... stuff) throws Exception {
        call(() -> {
            Save.saveR(crystals);
            Save.saveN(names);
            Save.saveS(stuff);
            return null;
        });
    }

    /** Starts the game again from the splash, as the application starts it, and waits for the screen. */
    public static <T extends Screen> T restart(Class<T> expected) throws Exception {
        call(() -> {
            game().create();
            return null;
        });
        return waitForScreen(expected);
    }

    public static Game game() {
        return (Game) Gdx.app.getApplicationListener();
    }

    public static Screen screen() throws Exception {
        return call(() -> game().getScreen());
    }

    /** Runs the code on the render thread and waits for its result. */
    public static <T> T call(Callable<T> code) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(code.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(20, TimeUnit.SECONDS);
    }

    public static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++)
            call(() -> null);
    }

    /** Waits until the condition holds; a condition that throws counts as not yet. */
    public static void waitFor(Callable<Boolean> condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end)
                fail("Waited in vain for " + what);
            Thread.sleep(30);
        }
    }

    private static boolean holds(Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            return false;
        }
    }

    /** Waits until the screen is of the class and its opening fade is over, so it takes taps. */
    @SuppressWarnings("unchecked")
    public static <T extends Screen> T waitForScreen(Class<T> expected) throws Exception {
        waitFor(() -> {
            Screen screen = screen();
            return expected.isInstance(screen) && ((ScreenTrans) field(screen, "screenTrans")).endOpen();
        }, expected.getSimpleName() + " (now " + screen() + ")");
        return (T) screen();
    }

    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Waits for a shown TextButton or Label of the present screen with this text, on any of its stages. */
    public static Actor find(String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try {
                return findNow(text);
            } catch (ExecutionException e) {
                if (System.currentTimeMillis() > end)
                    throw e;
                Thread.sleep(30);
            }
        }
    }

    private static Actor findNow(String text) throws Exception {
        Screen screen = screen();
        return call(() -> {
            StringBuilder shown = new StringBuilder();
            for (Field field : screen.getClass().getDeclaredFields()) {
                if (field.getType() != Stage.class)
                    continue;
                field.setAccessible(true);
                for (Actor actor : ((Stage) field.get(screen)).getActors()) {
                    CharSequence actorText = actor instanceof TextButton ? ((TextButton) actor).getText()
                            : actor instanceof Label ? ((Label) actor).getText() : null;
                    if (actorText == null || !actor.isVisible())
                        continue;
                    if (actorText.toString().equals(text))
                        return actor;
                    shown.append(" \"").append(actorText).append('"');
                }
            }
            throw new AssertionError("No \"" + text + "\" on " + screen.getClass().getSimpleName() + ", only" + shown);
        });
    }

    public static void tap(String text) throws Exception {
        tap(find(text));
    }

    /** Taps the middle of the actor, where the player sees it. */
    public static void tap(Actor actor) throws Exception {
        Vector2 at = call(() -> actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
        click((int) at.x, (int) at.y);
    }

    /** Taps a point of the 720x1280 world that every screen's fixed stages show. */
    public static void tapWorld(float x, float y) throws Exception {
        click((int) (x * Gdx.graphics.getWidth() / Assets.vW), (int) ((Assets.vH - y) * Gdx.graphics.getHeight() / Assets.vH));
    }

    private static void click(int x, int y) throws Exception {
        move(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        frames(3);
    }

    /** Presses at one window point, holds while moving to another over some frames, then lets go. */
    public static void drag(int x, int y, int toX, int toY, int frames) throws Exception {
        move(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        frames(2);
        for (int i = 1; i <= frames; i++) {
            move(x + (toX - x) * i / frames, y + (toY - y) * i / frames);
            frames(1);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        frames(3);
    }

    private static void move(int x, int y) throws Exception {
        Lwjgl3Window window = call(() -> ((Lwjgl3Graphics) Gdx.graphics).getWindow());
        robot.mouseMove(window.getPositionX() + x, window.getPositionY() + y);
    }

    /** Holds a key of the keyboard (java.awt.event.KeyEvent) for a few frames. */
    public static void key(int keyCode) throws Exception {
        robot.keyPress(keyCode);
        frames(3);
        robot.keyRelease(keyCode);
        frames(2);
    }

    /** Answers the text dialog that the game shows: types the text and presses OK, or Cancel for null. */
    public static void answerDialog(String text) throws Exception {
        waitFor(() -> dialog() != null, "a text dialog");
        EventQueue.invokeAndWait(() -> {
            if (text != null)
                find(dialog(), JTextField.class, null).setText(text);
            find(dialog(), AbstractButton.class, text != null ? "OK" : "Cancel").doClick();
        });
        frames(10);
        assertNull("A second dialog followed the answered one", dialog());
    }

    private static Window dialog() {
        for (Window window : Window.getWindows())
            if (window instanceof JDialog && window.isShowing())
                return window;
        return null;
    }

    private static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText())))
                return type.cast(component);
            if (component instanceof Container) {
                T found = find((Container) component, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
