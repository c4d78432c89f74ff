/*
 * Draws one frame of a character sheet split into a 4 by 4 grid, where the row is the facing
 * direction and the column is an animation frame that update advances. Owners set its position
 * every frame and turn it with setDirectionToPos.
 */
package com.zenrato.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenrato.resources.ResourceManager;

public class FourWaySprite extends Actor {
    public static int DirectionDown  = 0;
    public static int DirectionLeft  = 2;
    public static int DirectionRight = 1;
    public static int DirectionUp    = 3;

    private TextureRegion[][] sprites;
    /**
     * Kept fractional so the animation advances smoothly; it is truncated when drawing.
     */
    private float frame = 0; // 0 - 3
    private int direction = 0; // 0 - 3

    public FourWaySprite(String name, int width, int height) {
        Texture tex = ResourceManager.getAssetManager().get("data/textures/" + name, Texture.class);
        // Each cell is a quarter of the texture in each direction, and draw scales the region to
        // the width and height given here.
        sprites = TextureRegion.split(tex, tex.getWidth() / 4, tex.getHeight() / 4);

        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Centred horizontally on x, with its bottom edge 16 units below y.
        batch.draw(sprites[direction][(int)frame],
                x - width / 2,  y - 16,
                width, height);
    }

    public void setPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void update(float dt) {
        // Four frames per second; e.g. frame 3.9 plus 0.05 s gives 4.1, which wraps to 0.1.
        frame = (frame + dt * 4) % 4;
    }

    @Override
    public Actor hit(float x, float y) {
        // Returning null makes scene2d hit tests skip this actor.
        return null;
    }

    public int getDirection() { return direction; }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDirectionToPos(float vx, float vy) {
        float dx = vx - this.x;
        float dy = vy - this.y;

        // The larger axis picks the row; ties choose a vertical direction.
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx < 0)
                setDirection(DirectionRight);
            else
                setDirection(DirectionLeft);
        } else {
            if (dy > 0)
                setDirection(DirectionUp);
            else
                setDirection(DirectionDown);
        }
    }

    public void setDirectionToPos(Vector2 v) {
        setDirectionToPos(v.x,v.y);
    }
}
