/*
 * Loads the game's textures, sounds and UI skin once, on first access, and hands them out through
 * static getters. The constructor queues all assets, blocks until they finish loading, then builds
 * the skin, so the getters return fully loaded data. The sound switch is static and shared, and
 * playSound checks it before each play.
 */
package com.zenrato.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ResourceManager {
    public static final String textureFolder = "data/textures/", soundFolder = "data/sound/";
    private static ResourceManager instance = null;
    private AssetManager manager;
    private Skin skin;
    private static boolean sound = true;

    private ResourceManager(){
        manager = new AssetManager();

        manager.load(textureFolder + "cityBG.png", Texture.class);
        manager.load(textureFolder + "equip.png", Texture.class);
        manager.load(textureFolder + "skills.png", Texture.class);
        manager.load(textureFolder + "tiles.png", Texture.class);
        manager.load(textureFolder + "player.png", Texture.class);
        // Queues enemy1.png to enemy8.png.
        for(int i = 0; i < 8; i++)
            manager.load(textureFolder + "enemy" + (i + 1) + ".png", Texture.class);


        // Queues hit_00.ogg to hit_03.ogg.
        for(int i = 0; i < 4; i++)
            manager.load(soundFolder + "hit_0" + i + ".ogg", Sound.class);
        manager.load(soundFolder + "twinkle.mp3", Sound.class);
        manager.load(soundFolder + "sword.mp3", Sound.class);

        manager.finishLoading();
        skin = new Skin(Gdx.files.internal("data/uiskin.json"),
                        Gdx.files.internal("data/uiskin.png"));
    }

    /**
     * Each call builds a new manager, replacing any existing instance and loading all assets
     * again.
     */
    public static void init(){
        instance = new ResourceManager();
    }

    /**
     * Builds the instance on first use, so callers need not call init first.
     */
    public static ResourceManager getInstance(){
        if (instance == null) init();
        return instance;
    }

    public static AssetManager getAssetManager(){
        return getInstance().manager;
    }

    public static Skin getSkin()
    {
        return getInstance().skin;
    }

    public void playSound(String name){
        // The name is relative to the sound folder, e.g. playSound("sword.mp3").
        if (sound) getAssetManager().get(soundFolder + name, Sound.class).play();
    }

    public boolean isSound() {
        return sound;
    }

    /**
     * Writes the static flag, so the setting holds for whichever instance is in use.
     */
    public void setSound(boolean sound) {
        ResourceManager.sound = sound;
    }
}
