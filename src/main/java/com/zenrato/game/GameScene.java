/*
 * Runs the field screen. It builds twelve maps with rising level ranges, keeps the player on the
 * active one, and each frame updates and draws that map before the UI stage. update also adds to
 * the play time and rewrites the player and target stat windows from current values. The return
 * button respawns the player and switches to the city scene.
 */
package com.zenrato.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.idle.ISceneSwitcher;
import com.zenrato.idle.scenes.Scene;
import com.zenrato.idle.scenes.ui.SkillBar;
import com.zenrato.resources.ResourceManager;

import java.util.ArrayList;

public class GameScene extends Scene implements ClickListener {



    ArrayList<Map> maps = new ArrayList<Map>();
    Map currentMap = null;

    Player player;

    ISceneSwitcher app;
    Label playerStateLabel;
    Window playerWnd;

    Label targetStateLabel;
    Window targetWnd;

    Button returnBtn;

    public GameScene(ISceneSwitcher application)
    {
        player = application.getPlayer();
        app = application;

        // Map i spans levels 1 + 5i to 5(i + 1), e.g. map 2 covers 11 to 15, and i is also its
        // generator seed.
        for (int i = 0; i < 12; i++)
            maps.add(new Map(i,1 + i * 5,(i+1) * 5));

        // Starts on the first map, which places the player at its spawn point.
        setActiveMap(0);
        setupUI();
    }

    private void setupUI() {
        Skin skin = ResourceManager.getSkin();

        playerWnd = new Window(skin);

        playerStateLabel = new Label(skin);
        playerStateLabel.setText("Player\n\nHP:100/100\nExp:1000/5000\nSta: 10\nAgi: 10\nStr: 10\nInt: 10");
        playerWnd.add(playerStateLabel);
        playerWnd.pack();
        // Right-aligned with a 50 unit margin; pack must run first so the width is known.
        playerWnd.x = ui.width() - playerWnd.width - 50;

        targetWnd = new Window(skin);
        targetStateLabel = new Label(skin);
        targetWnd.add(targetStateLabel);
        // Stays hidden until the player has a target.
        targetWnd.visible = false;
        ui.addActor(targetWnd);

        ui.addActor(playerWnd);

        returnBtn = new TextButton("Return to city", skin);
        returnBtn.y = ui.height() - returnBtn.height;
        returnBtn.x = ui.centerX() - returnBtn.width / 2;
        returnBtn.setClickListener(this);
        ui.addActor(returnBtn);

        SkillBar skillBar = new SkillBar(skin, player);
        ui.addActor(skillBar);
    }

    @Override
    public void click(Actor actor, float x, float y) {
        if (actor == returnBtn) {
            // The player is respawned before the scene changes.
            player.spawn();
            app.setActiveScene(ISceneSwitcher.SceneCity);

        }
    }

    /**
     * Detaches the player from the old map first, so it is in only one object list; id must be 0
     * to 11 or maps.get throws.
     */
    public void setActiveMap(int id) {
        Map map = maps.get(id);

        if (currentMap != null)
            currentMap.setPlayer(null);

        map.setPlayer(player);

        currentMap = map;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // render and update both lock maps around map work, so they exclude each other and any
        // other code that locks maps.
        synchronized (maps) {
            currentMap.render();
        }
        super.render(delta);
    }

    @Override
    public void update(float dt) {
        // Adds up elapsed seconds.
        PlayerStatistics.getInstance().totalTimePlayed += dt;

        synchronized (maps) {
            currentMap.update(dt);
        }


        super.update(dt);

        String text = String.format("Player level %d\n\n" +
                        "Health: %.0f/%.0f\nExperience: %d/%d\n" +
                        "Stamina: %d\nAgility: %d\nStrength: %d\n" +
                        "Intelligence: %d\nWeight: %d/%d",

                player.getLevel(), player.getHP(),player.getMaxHP(),
                        player.getExperience(), player.getMaxExperience(),
                        player.getStamina(), player.getAgility(), player.getStrength(),
                        player.getIntelligence(), player.getWeight(), player.getMaxWeight());

        // Damage reduction is shown as the share removed; e.g. a multiplier of 0.8 shows as 20%.
        text += String.format("\n\nAttack power: %.0f\nDamage reduction: %.0f%%\nAttack speed: %.1f sec/hit\n" +
                "Coldown reduction: %.0f%%", player.getAttackPower(),
                (1f - player.getDamageReduction()) * 100,
                player.getAttackColdown(),
                player.getColdownReduction() * 100);

        playerStateLabel.setText(text);
        // Repacked on every update so the window resizes to fit the text, then right-aligned again.
        playerWnd.pack();
        playerWnd.x = ui.width() - playerWnd.width - 50;

        if (player.getTarget() != null) {
            Enemy target = player.getTarget();
            // Armor uses the same multiplier-to-percent conversion as the player window.
            text = String.format("Enemy level %d\n\nHP:%.0f/%.0f\nDamage: %.0f\nSpeed: %.1f\nArmor %.0f%%",
                    target.getLevel(), target.getHP(), target.getMaxHP(),
                    target.getAttackPower(), target.getAttackColdown(), (1f - target.getDamageReduction()) * 100);
            targetStateLabel.setText(text);
            targetWnd.pack();
            // Placed once packed, since the window's size comes from the text.
            targetWnd.x = ui.width() - targetWnd.width;
            // Sits 32 units below the top edge.
            targetWnd.y = ui.height() - targetWnd.height - 32;
            targetWnd.visible = true;
        } else {
            targetWnd.visible = false;
        }
    }


}
