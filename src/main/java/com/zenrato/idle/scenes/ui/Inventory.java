/*
 * Inventory window that shows the player's equipment in one row and inventory items in a wrapping
 * grid, with the name and details of the item under the mouse in labels on the right.
 * drawBackground paints empty slot squares with a ShapeRenderer. Each draw then recomputes the
 * mouse position in stage units and draws every item, and drawItem records the first item whose
 * icon contains the cursor as hoverItem. touchDown acts on that item: a Ctrl-left click drops it
 * and a plain click uses it. The Sort button sorts the player's inventory.
 */
package com.zenrato.idle.scenes.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.game.Player;
import com.zenrato.game.items.EquipItem;
import com.zenrato.game.items.Item;
import com.zenrato.resources.TextureGenerator;

import java.util.ArrayList;

public class Inventory extends Window implements ClickListener {
    /**
     * Cells are 40 units apart and icons are 32 units square, leaving an 8-unit gap between slots.
     */
    private static final int CellSize = 40;
    private static final int IconSize = 32;
    private static final int EquipSize = 5;
    /**
     * Number of empty slot squares drawn; the items drawn follow the length of the player's list
     * instead.
     */
    private static final int InventorySize = 50;
    /**
     * Width of the grid area; the labels fill the remaining 600-410 = 190 units to its right.
     */
    private static final int InvWidth = 410;

    /**
     * Player, who's inventory is displayed
     */
    private Player player;

    /**
     * DrawHelper
     */
    private ShapeRenderer shaper = new ShapeRenderer();

    /**
     * X and Y of start of first cell of equip/inventory
     */
    private final float EqStartX, EqStartY, InvStartX, InvStartY;

    /**
     * Name and info labels
     */
    private Label nameLabel, infoLabel;

    /**
     * Sort inventory button
     */
    private Button sortButton;

    /**
     * Current item under mouse-cursor (null if nothing is hovered)
     */
    private Item hoverItem = null;

    /**
     * Mouse cursor position in stage coordinates
     */
    private int mouseX, mouseY;

    public Inventory(Skin skin, Player player) {
        super("Inventory", skin);

        this.player = player;
        width = 600;
        height = 300;
        EqStartX = 100;
        // Computed after height is set: the equip row is 300-64 = 236, and the grid starts 1.5
        // cells lower at 236-60 = 176, with a left margin of 40/5 = 8.
        EqStartY = height - 2 * IconSize;
        InvStartX = CellSize / 5f;
        InvStartY = EqStartY - 1.5f * CellSize;

        nameLabel = new Label(skin);
        nameLabel.setWrap(true);
        nameLabel.width = width - InvWidth;
        nameLabel.setAlignment(2, 1);
        nameLabel.x = InvWidth;
        nameLabel.y = EqStartY;
        this.addActor(nameLabel);

        infoLabel = new Label(skin);
        infoLabel.setWrap(true);
        infoLabel.width = width - InvWidth;
        infoLabel.setAlignment(2, 1);
        infoLabel.x = InvWidth;
        infoLabel.y = EqStartY - CellSize;
        this.addActor(infoLabel);

        sortButton = new TextButton("Sort", skin);
        sortButton.setClickListener(this);
        this.add(sortButton).expand().bottom().right();
    }

    public void drawItem(float x, float y, Item it, SpriteBatch batch) {
        // Tint equipment the player's level is too low for
        boolean colorChanged = false;
        // Equipment above the player's level is tinted red; the batch colour is reset afterwards
        // so later draws are not tinted.
        if(it instanceof EquipItem && ((EquipItem) it).getLevel() > player.getLevel()) {
            batch.setColor(1, .3f, .3f, 1);
            colorChanged = true;
        }
        batch.draw(TextureGenerator.getInstance().getIcon(it.getItemIcon()), x, y);
        if(colorChanged) {
            batch.setColor(1, 1, 1, 1);
        }

        // A strict hit test in stage coordinates. Only the first match in a frame is kept, because
        // draw clears hoverItem before drawing.
        if(hoverItem == null && mouseX > x && mouseY < y + IconSize && mouseX < x + IconSize && mouseY > y) {
            hoverItem = it;
        }
    }

    @Override
    protected void drawBackground(SpriteBatch batch, float parentAlpha) {
        super.drawBackground(batch, parentAlpha);

        // SpriteBatch and ShapeRenderer cannot be active at the same time, so the batch is ended
        // and restarted around the shapes.
        batch.end();
        shaper.begin(ShapeRenderer.ShapeType.FilledRectangle);
        shaper.setColor(0.2f, 0.2f, 0.2f, 1);
        // Slot offsets are relative to the window, so this.x and this.y convert them to stage
        // coordinates.
        float x = EqStartX + this.x;
        float y = EqStartY + this.y;
        for(int i = 0; i < EquipSize; i++) {
            shaper.filledRect(x, y, IconSize, IconSize);
            x += CellSize;
        }

        x = InvStartX + this.x;
        y = InvStartY + this.y;
        for(int i = 0; i < InventorySize; i++) {
            shaper.filledRect(x, y, IconSize, IconSize);
            x += CellSize;
            // The grid wraps when the next cell would reach x+40 >= 410 relative to the window, so
            // cells start at 8, 48, ..., 368. That gives 10 per row, and the 50 slots fill 5 rows.
            if(x + CellSize >= this.x + InvWidth) {
                x = InvStartX + this.x;
                y -= CellSize;
            }
        }
        shaper.end();
        batch.begin();

    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        hoverItem = null;
        // Scales window pixels to stage units and flips y, because input y grows downward while
        // stage y grows upward.
        mouseX = (int) (Gdx.input.getX() * this.stage.width() / Gdx.graphics.getWidth());
        mouseY = (int) (
                this.stage.height() -
                Gdx.input.getY() * this.stage.height() / Gdx.graphics.getHeight());

        // Drawing equip items
        EquipItem[] equip = player.getEquip();
        float x = EqStartX + this.x;
        float y = EqStartY + this.y;
        for (EquipItem it : equip) {
            if(it != null) {
                drawItem(x, y, it, batch);
            }
            // x advances even for empty equip slots, so each item stays on its own slot.
            x += CellSize;
        }

        // Drawing inventory items
        ArrayList<Item> items = player.getInventory();
        x = InvStartX + this.x;
        y = InvStartY + this.y;
        for (Item it : items) {
            if(it != null) {
                drawItem(x, y, it, batch);
            }
            x += CellSize;
            // Uses the same wrap rule as drawBackground, so items land on their squares.
            if(x + CellSize >= this.x + InvWidth) {
                x = InvStartX + this.x;
                y -= CellSize;
            }
        }

        if(hoverItem != null) {
            nameLabel.setText(String.format("%s", hoverItem.getItemName()));
            nameLabel.setColor(hoverItem.getNameColor());

            infoLabel.setText(String.format("%s\n\nSells for %d",
                    hoverItem.getItemDesc(), hoverItem.getCost()));

        } else {
            infoLabel.setText("");
            nameLabel.setText("");

        }
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // hoverItem comes from the latest draw, so a click acts on the item last seen under the
        // cursor.
        if(hoverItem != null) {
            if (Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT)) {
                player.dropItem(hoverItem);
            } else {
                player.useItem(hoverItem);
            }
        }
        return super.touchDown(x, y, pointer);
    }

    @Override
    public void click(Actor actor, float x, float y) {
        // Only sortButton registers this listener, so any click here sorts.
        player.sortInventory();
    }
}
