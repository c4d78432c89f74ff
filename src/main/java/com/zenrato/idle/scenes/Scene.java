package com.zenrato.idle.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base of CityScene and GameScene. Each scene owns a UI stage of the screen's size, which takes
 * the input while the scene is shown.
 */
public abstract class Scene implements Screen {
    /**
     * UI of the scene
     */
    protected Stage ui = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);

    /**
     * Updates first, so the UI draws the state of this frame.
     */
    @Override
    public void render(float delta) {
        update(delta);
        ui.draw();
    }

    public void update(float dt) {
        ui.act(dt);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(ui);
    }

    @Override
    public void dispose() {
        ui.dispose();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
