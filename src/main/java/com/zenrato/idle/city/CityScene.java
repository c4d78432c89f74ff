/*
 * City hub screen that draws a full-window background and then the inherited ui with its windows.
 * A menu row toggles between the map, inventory, skills (tree, bar and priority) and statistics
 * panels. The status window is rebuilt every frame from the shared Player. Clicking a map location
 * switches the application to the game scene and selects that map index. The sound button flips
 * the ResourceManager sound flag and starts or stops the shared MIDI player. All input arrives
 * through the single click callback, which dispatches by the clicked actor's parent window or by
 * its identity.
 */
package com.zenrato.idle.city;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.game.Player;
import com.zenrato.game.PlayerStatistics;
import com.zenrato.idle.ISceneSwitcher;
import com.zenrato.idle.scenes.Scene;
import com.zenrato.idle.scenes.ui.Inventory;
import com.zenrato.idle.scenes.ui.SkillBar;
import com.zenrato.idle.scenes.ui.SkillPriority;
import com.zenrato.idle.scenes.ui.SkillTree;
import com.zenrato.idle.scenes.ui.StatWindow;
import com.zenrato.resources.ResourceManager;

public class CityScene extends Scene implements ClickListener {
    /**
     * Shared by the four menu buttons, which are added without row() and so sit in one row.
     */
    private static final int ButtonsWidth = 100;
    /**
     * Player object
     */
    private Player player;

    /**
     * Interface of application (IdleGame)
     */
    private ISceneSwitcher app;

    /**
     * Batch to display city background
     */
    private SpriteBatch batch;

    /**
     * City background texture
     */
    private Sprite bgSprite;

    /**
     * Menu buttons
     */
    private Button btnStatus, btnInventory, btnSkills, btnMap;

    /**
     * Reset status button
     */
    private Button btnResetStatus;

    /**
     * Menu window
     */
    private Window menuWnd;

    /**
     * Status window
     */
    private Window statusWnd;

    /**
     * Map window
     */
    private Window mapWnd;

    /**
     * Label to display player status
     */
    private Label statusLabel;

    /**
     * Button-locations in mapWnd
     */
    private Button[] locations;

    /**
     * Inventory
     */
    private Inventory inventory;

    /**
     * Row of the player's active skills, shown only together with the skill tree.
     */
    private SkillBar skillBar;

    /**
     * Shown and hidden as a group with skillBar and skillPrior from the Skills button.
     */
    private SkillTree skillTree;

    /**
     * StatusWindow
     */
    private StatWindow stats;

    /**
     * Priorities of skills
     */
    private SkillPriority skillPrior;
    /**
     * The ON label is padded with a space to ten characters, the same length as "Sound: OFF".
     */
    private TextButton btnSound;

    /**
     * Initializes CityScene
     * Creates UI, loads background texture
     * sets player to local field of class
     * @param application
     */
    public CityScene(ISceneSwitcher application) {
        super();
        app = application;
        // The player must already exist in the application, which is why IdleGame builds scenes
        // after loading it.
        player = app.getPlayer();
        batch = new SpriteBatch();
        // Sized 1024x600, the launcher's window size, so it fills the screen from the origin.
        bgSprite = new Sprite(
                ResourceManager.getAssetManager().get("data/textures/cityBG.png", Texture.class),
                1024, 600
        );

        Skin skin = ResourceManager.getSkin();

        menuWnd = new Window(skin);
        btnStatus = new TextButton("Statistics", skin);
        btnStatus.width(ButtonsWidth);
        btnStatus.setClickListener(this);

        btnInventory = new TextButton("Inventory", skin);
        btnInventory.width(ButtonsWidth);
        btnInventory.setClickListener(this);

        btnSkills = new TextButton("Skills", skin);
        btnSkills.width(ButtonsWidth);
        btnSkills.setClickListener(this);

        btnMap = new TextButton("Map", skin);
        btnMap.width(ButtonsWidth);
        btnMap.setClickListener(this);


        menuWnd.add(btnStatus);
        menuWnd.add(btnInventory);
        menuWnd.add(btnSkills);
        menuWnd.add(btnMap);
        menuWnd.pack();
        // Stage y grows upward, so subtracting the window height pins the menu to the top edge.
        menuWnd.y = ui.height() - menuWnd.height;
        ui.addActor(menuWnd);

        // Created before updateStatus is first called below, because updateStatus also calls
        // stats.update().
        stats = new StatWindow(skin, player);

        statusWnd = new Window("Player info", skin);

        statusLabel = new Label(skin);
        statusLabel.setAlignment(1);
        statusWnd.add(statusLabel);
        // The text is set before pack so the window is sized to fit it.
        updateStatus();
        statusWnd.pack();
        statusWnd.x = 0;
        // Places the window at the left edge directly under the menu.
        statusWnd.y = ui.height() - menuWnd.height - statusWnd.height;
        ui.addActor(statusWnd);

        mapWnd = new Window("Map", skin);
        mapWnd.width = 600;
        mapWnd.height = 400;
        mapWnd.x = ui.centerX() - mapWnd.width / 2;
        mapWnd.y = ui.centerY() - mapWnd.height / 2;
        mapWnd.visible = false;
        // Location i covers levels 5i+1 to 5i+5; for example, i=2 is labelled "Location 2
        // [11-15]".
        locations = new Button[9];
        for (int i = 0; i < locations.length; i++) {
            // Location name [1-5] etc.
            locations[i] = new TextButton(
                    String.format("Location %d [%d-%d]", i, 1 + i * 5, (i + 1) * 5),
                    skin
            );
            mapWnd.add(locations[i]).expand();
            locations[i].setClickListener(this);

            // Ending a row after indices 2, 5 and 8 lays the nine buttons out as a 3x3 grid.
            if(i %3 == 2) {
                mapWnd.row();
            }
        }
        ui.addActor(mapWnd);

        inventory = new Inventory(skin, player);
        inventory.x = ui.centerX() - inventory.width / 2;
        inventory.y = ui.centerY() - inventory.height / 2;
        inventory.visible = false;
        ui.addActor(inventory);

        skillTree = new SkillTree(skin, player);
        skillTree.x = ui.centerX() - skillTree.width / 2;
        skillTree.y = ui.centerY() - skillTree.height / 2;
        skillTree.visible = false;
        ui.addActor(skillTree);

        skillBar = new SkillBar(skin, player);
        skillBar.x = ui.centerX() - skillBar.width / 2;
        // The bar's y is two bar heights below the tree's y, which leaves a gap of one bar height
        // under the tree.
        skillBar.y = skillTree.y - skillBar.height * 2;
        skillBar.visible = false;
        ui.addActor(skillBar);

        skillPrior = new SkillPriority(skin, player);
        // Right-aligned with a 50-unit margin, with its bottom edge on the tree's top edge.
        skillPrior.x = ui.width() - skillPrior.width - 50;
        skillPrior.y = skillTree.y + skillTree.height;
        skillPrior.visible = false;
        ui.addActor(skillPrior);


        stats.x = ui.centerX() - stats.width / 2;
        stats.y = ui.centerY() - stats.height / 2;
        // stats is never hidden here, so the statistics panel is what shows when the city first
        // opens.
        ui.addActor(stats);

        btnSound = new TextButton("Sound: ON ", skin);
        btnSound.setClickListener(this);
        btnSound.y = ui.height() - btnSound.height;
        btnSound.x = ui.width() - btnSound.width;
        ui.addActor(btnSound);
    }

    /**
     * Updates label, that shows player info
     */
    public void updateStatus() {
        // Max HP is a floating value printed with no decimals; every other field is formatted as
        // an integer.
        String statusText = String.format(
                "Level %d\nHP: %.0f\nExp: %d/%d\nStamina: %d\nAgility: %d" +
                        "\nStrength: %d\nIntelligence: %d\nWeight: %d/%d\n\nGold: %d",
                player.getLevel(), player.getMaxHP(),
                player.getExperience(), player.getMaxExperience(),
                player.getStamina(), player.getAgility(), player.getStrength(),
                player.getIntelligence(), player.getWeight(), player.getMaxWeight(),
                player.getGold());

        statusLabel.setText(statusText);
        // Repacking lets the window grow or shrink with the text, for example when gold gains a
        // digit.
        statusWnd.pack();
        stats.update();
    }

    @Override
    public void render(float delta) {
        // The background uses its own batch and is drawn before super.render, so whatever that
        // call draws appears over it.
        batch.begin();
        bgSprite.draw(batch);
        batch.end();
        super.render(delta);
        // Rebuilt every frame, so changes made by any panel show up without explicit notification.
        updateStatus();
        // Time spent while this scene renders is added to the shared total.
        PlayerStatistics.getInstance().totalTimePlayed += delta;
    }


    @Override
    public void click(Actor actor, float x, float y) {
        // Menu and map buttons are told apart by their parent window rather than by identity.
        if (actor.parent == menuWnd) {
            clickMenu(actor);
        } else if (actor.parent == mapWnd) {
            clickMap(actor);
        }

        // The sound button is added directly to ui, so neither branch above handles it.
        if(actor == btnSound) {
            // The new state is the inverse of the stored flag, and the label and MIDI are set to
            // follow it.
            boolean snd = !ResourceManager.getInstance().isSound();
            ResourceManager.getInstance().setSound(snd);
            if(snd) {
                btnSound.setText("Sound: ON ");
                app.getMidi().play();
            } else {
                btnSound.setText("Sound: OFF");
                app.getMidi().stop();
            }
        }
    }

    /**
     * Behavior of clicks on mapWnd
     * @param actor
     */
    private void clickMap(Actor actor) {
        // Determines clicked button
        int locationIndex = 0;
        // Linear search over the nine buttons; if no button matches, locationIndex stays 0.
        for (int i = 0; i < locations.length; i++) {
            if (actor == locations[i]) {
                locationIndex = i;
                break;
            }
        }

        // The screen is switched first, then the map is set on the scene fetched from the app.
        app.setActiveScene(ISceneSwitcher.SceneGame);
        app.getGameScene().setActiveMap(locationIndex);
    }

    /**
     * Behavior of clicks on menu
     * Most of buttons are toggle-buttons, so we hide all windows
     * and display the one that was clicked
     * @param actor
     */
    private void clickMenu(Actor actor) {
        // Hide all windows
        mapWnd.visible = false;
        inventory.visible = false;
        skillTree.visible = false;
        skillBar.visible = false;
        skillPrior.visible = false;
        stats.visible = false;

        // Show clicked window
        if (actor == btnMap) {
            mapWnd.visible = true;
        } else if (actor == btnInventory) {
            inventory.visible = true;
        } else if(actor == btnSkills) {
            // Skills opens three windows at once: tree, bar and priority.
            skillTree.visible = true;
            skillBar.visible = true;
            skillPrior.visible = true;
        } else {
            // This branch serves btnStatus, the only menu button left after the three checks
            // above.
            stats.visible = true;
        }
    }
}
