package com.zenrato.idle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenrato.game.PlayerStatistics;
import com.zenrato.resources.ResourceManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs IdleGame as the stand-in application joins it, without its thread, and acts as the user
 * through the stand-in input device.
 */
public class Driver {
    public static final int Width = 1024, Height = 600;

    public IdleGame game;

    /**
     * Fills Gdx as the application does, with fresh statistics and sound on.
     */
    public static void setup() {
        LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
        cfg.width = Width;
        cfg.height = Height;
        LwjglApplication.setup(cfg);
        PlayerStatistics.getInstance().reset();
        PlayerStatistics.getInstance().totalTimePlayed = 0;
        ResourceManager.getInstance().setSound(true);
    }

    /**
     * Starts a new game; keepSave false removes the save left in the working directory first.
     */
    public static Driver start(boolean keepSave) {
        setup();
        if (!keepSave) {
            new File("save").delete();
        }
        Driver d = new Driver();
        d.game = new IdleGame();
        d.game.create();
        d.frames(1, 0.016f);
        return d;
    }

    public void frames(int count, float dt) {
        Gdx.graphics.setDeltaTime(dt);
        for (int i = 0; i < count; i++) {
            game.render();
        }
    }

    /**
     * Moves the mouse over a point given in the actor's own coordinates.
     */
    public static void hover(Actor actor, float x, float y) {
        for (Actor a = actor; a != null; a = a.parent) {
            x += a.x;
            y += a.y;
        }
        Gdx.input.moveMouse((int) x, (int) (Height - y));
    }

    /**
     * Presses and releases the mouse button where the mouse stands.
     */
    public static void click() {
        Gdx.input.touchDown(Gdx.input.getX(), Gdx.input.getY());
        Gdx.input.touchUp(Gdx.input.getX(), Gdx.input.getY());
    }

    /**
     * Clicks the middle of an actor where the last frame placed it.
     */
    public void click(Actor actor) {
        frames(1, 0.016f);
        hover(actor, actor.width / 2, actor.height / 2);
        click();
    }

    public static void ctrlClick() {
        Gdx.input.keyDown(Input.Keys.CONTROL_LEFT);
        click();
        Gdx.input.keyUp(Input.Keys.CONTROL_LEFT);
    }

    /**
     * Reads a field of the game's own objects or classes, looking through their superclasses.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) {
        try {
            return (T) field(o, name).get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object o, String name, Object value) {
        try {
            field(o, name).set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Object call(Object o, String name, Class<?> type, Object arg) {
        try {
            Method m = o.getClass().getDeclaredMethod(name, type);
            m.setAccessible(true);
            return m.invoke(o, arg);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A class stands for its static fields.
     */
    private static Field field(Object o, String name) throws NoSuchFieldException {
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
