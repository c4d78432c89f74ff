/*
 * Cuts the tile, equipment and skill sheets loaded by ResourceManager into 32-pixel regions and
 * returns them by a single running index. The singleton is created on the first getInstance call,
 * which makes ResourceManager load its assets if it has not yet. Each getter turns the index into
 * a row and column, using a fixed column count per sheet: 2 for tiles, 4 for equipment and 8 for
 * skills.
 */
package com.zenrato.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Random;

public class TextureGenerator {
    private static TextureGenerator instance = null;
    private static final int TextureSize = 256;

    private FrameBuffer tileBuffer;
    /**
     * Indexed [row][column], as TextureRegion.split returns them.
     */
    private TextureRegion[][] tiles, eqiupIcons, skillIcons;
    private int width, height;

    private TextureGenerator(){
        // Cuts the sheets of the ResourceManager that exists, or of one made here on first use.
        tiles = TextureRegion.split(ResourceManager.getAssetManager().get("data/textures/tiles.png", Texture.class), 32, 32);
        eqiupIcons = TextureRegion.split(ResourceManager.getAssetManager().get("data/textures/equip.png", Texture.class), 32, 32);
        skillIcons = TextureRegion.split(ResourceManager.getAssetManager().get("data/textures/skills.png", Texture.class), 32, 32);
    }

    private void generateTextures(){
        float wx = (Gdx.graphics.getWidth() - 32) / (float)TextureSize;
        float wy = (Gdx.graphics.getHeight() + 32) / (float)TextureSize;

        Random rand = new Random(1);
        float ox = 0, oy = 0;

        tileBuffer.begin();
        ShapeRenderer rend = new ShapeRenderer();
        rend.begin(ShapeRenderer.ShapeType.FilledRectangle);
        rend.setColor(0.19f, 0.8f, 0.19f, 1f);
        rend.filledRect(ox, oy, 20 * 8 * wx, 4 * 8 * wy);
        rend.setColor(0.00f, 1.00f, 0.00f, 1f);

        ox += 4 * 8 * wx;
        for(int i = 0; i < 100; i++)
            rend.filledRect(ox + rand.nextFloat() * 4 * 8 * wx * 4, oy + rand.nextFloat() * 4 * 8 * wy,  2 * wx, 2 * wy);

        rend.end();

        rend.begin(ShapeRenderer.ShapeType.FilledCircle);
        rend.setColor(0.00f, 0.50f, 0.00f, 1f);
        rend.filledCircle(2 * 8 * wx, 2 * 8 * wy, 2 * 8 * wx);
        rend.end();

        tileBuffer.end();
    }

    /**
     * Replaces any existing instance and splits the sheets again.
     */
    public static void init(){
        instance = new TextureGenerator();
    }

    public static TextureGenerator getInstance(){
        if (instance == null) init();
        return instance;
    }

    public TextureRegion getTile(int index){
        // Index 5 gives row 2, column 1.
        return tiles[index / 2][ index % 2];
    }

    public TextureRegion getIcon(int index){
        // Index 6 gives row 1, column 2.
        return eqiupIcons[index / 4][index % 4];
    }

    public TextureRegion getSkillIcon(int index){
        // Index 10 gives row 1, column 2; SkillTree draws its icons through this getter.
        return skillIcons[index / 8][index % 8];
    }
}
