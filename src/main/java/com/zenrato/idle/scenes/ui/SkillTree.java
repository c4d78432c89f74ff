/*
 * Draws the player's skills as a three-column grid of icons inside a window, shows the name and
 * description of the icon under the mouse, and lets clicks raise or lower skill levels. Each draw
 * pass recomputes the mouse position in stage units, the hovered skill and the unspent points.
 * touchDown relies on those values from the latest draw, so a click acts on what was last drawn. A
 * skill in a lower row unlocks only once the skill directly above it reaches level 5.
 */
package com.zenrato.idle.scenes.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.game.Player;
import com.zenrato.game.skills.Skill;
import com.zenrato.resources.TextureGenerator;

import java.util.ArrayList;

public class SkillTree extends Window {
    /**
     * Row height, icon side and column width in stage units, used both to place icons and to
     * hit-test the mouse.
     */
    private static final int RowSize = 40, IconSize = 32;
    private static final int ColSize = 120;
    Player player;
    ShapeRenderer shaper = new ShapeRenderer();

    Skill hoverSkill = null;
    BitmapFont font;

    private int mouseX, mouseY;
    private Label infoLabel;
    /**
     * Unspent points: player level minus the sum of all skill levels, recomputed in each draw and
     * read by touchDown.
     */
    private int points = 0;

    public SkillTree(Skin skin, Player p){
        super(skin);
        font = skin.getFont("default-font");

        player = p;
        height = 280;
        width = 510;

        infoLabel = new Label(skin);
        infoLabel.setWrap(true);
        infoLabel.x = 330;
        infoLabel.width = width - infoLabel.x - 10;
        infoLabel.setAlignment(2, 1);
        infoLabel.y = y + height - RowSize;
        addActor(infoLabel);
    }

    /**
     * A skill in the first row (indexes 0 to 2) is always available; any other needs the skill one
     * row up in the same column, index - 3, at level 5 or more. For index 7, skill 4 must be at
     * least level 5.
     */
    private boolean isSkillCanBeLearned(ArrayList<Skill> skills, int index){
        if (index < 3) return true;
        if (skills.get(index - 3).getLevel() >= 5) return true;
        return false;
    }

    private void drawSkill(float x, float y, Skill skill, SpriteBatch batch, boolean canBeLearned){
        boolean colorChanged = false;
        // Locked skills are drawn with a grey tint.
        if (!canBeLearned){
            colorChanged = true;
            batch.setColor(0.4F, 0.4F, 0.4F, 1F);
        }

        batch.draw(TextureGenerator.getInstance().getSkillIcon(skill.getIcon()), x, y);
        if (skill.getLevel() > 0)
            font.draw(batch, String.valueOf(skill.getLevel()), x + IconSize - font.getSpaceWidth(), y + font.getCapHeight());
        // Hit-test in stage coordinates; only the first icon under the mouse in draw order is
        // kept, because draw clears hoverSkill before the loop.
        if (hoverSkill == null && mouseX > x && mouseY < y + IconSize
                && mouseX < x + IconSize && mouseY > y ) {
            hoverSkill = skill;
        }

        // Restores the batch tint so later sprites are not drawn grey.
        if (colorChanged)
            batch.setColor(1F, 1F, 1F, 1F);
    }

    /**
     * Centres the icon in its column: index 4 is in column 1, so x + 120 + 60 - 16 = x + 164.
     */
    private float getSkillPosX(int index){
        return x + (index % 3) * ColSize + ColSize / 2 - IconSize / 2;
    }
    /**
     * Rows run down from the window's top edge: index 4 is in row 1, so y + 280 - 40 - 20 - 40 = y
     * + 180.
     */
    private float getSkillPosY(int index){
        return y + height - RowSize - RowSize / 2 - (index / 3) * RowSize;
    }

    @Override
    public void draw(SpriteBatch batch, float alpha) {
        super.draw(batch, alpha);
        hoverSkill = null;
        points = player.getLevel();

        // Converts the pointer from screen pixels to stage units and flips y, because input y
        // grows downward while stage y grows upward.
        mouseX = (int)(Gdx.input.getX() * stage.width() / Gdx.graphics.getWidth());
        mouseY = (int)(stage.height() - Gdx.input.getY() * stage.height() / Gdx.graphics.getHeight());

        ArrayList<Skill> skills = player.getSkills();
        for (int i = 0; i < skills.size(); i++){
            drawSkill(getSkillPosX(i), getSkillPosY(i), skills.get(i), batch, isSkillCanBeLearned(skills, i));
            points -= skills.get(i).getLevel();
        }

        if (hoverSkill == null){
            infoLabel.visible = false;
        }
        else {
            infoLabel.setText(String.format("%s\n\n%s", hoverSkill.getName(), hoverSkill.getDescription()));
            infoLabel.visible = true;
        }
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        if (hoverSkill != null){
            // Finds the hovered skill's position by identity; if it is not in the list, index
            // stays 0.
            int index = 0;
            ArrayList<Skill> skills = player.getSkills();
            for(int i = 0; i < skills.size(); i++)
                if (skills.get(i) == hoverSkill){
                    index = i;
                    break;
                }

            // Holding left Control lowers the level by one, refused while any skill lower in the
            // same column (index + 3, + 6, ...) still has a level above 0. Otherwise a click
            // raises the level by one when points remain, the level is under 5 and the skill is
            // unlocked.
            if (Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT)){
                if (hoverSkill.getLevel() > 0){
                    for(int i = index + 3; i < skills.size(); i+=3)
                        if (skills.get(i).getLevel() > 0) return super.touchDown(x, y, pointer);
                    hoverSkill.setLevel(hoverSkill.getLevel() - 1);
                }
            }
            else if (points > 0 && hoverSkill.getLevel() < 5 && isSkillCanBeLearned(skills, index))
                hoverSkill.setLevel(hoverSkill.getLevel() + 1);
        }
        // The window's own touch handling runs in every case, as it also does on the early return
        // for a refused lowering.
        return super.touchDown(x, y, pointer);
    }
}
