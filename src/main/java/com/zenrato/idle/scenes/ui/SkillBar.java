/*
 * Window that shows icons for the player's active skills with a level above zero, left to right in
 * cast-list order. Each icon has a translucent overlay whose height is proportional to the
 * remaining cooldown. Clicking any icon but the first swaps that skill with the previously shown
 * one in the player's cast list, which reorders the bar.
 */
package com.zenrato.idle.scenes.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.game.Player;
import com.zenrato.game.skills.Skill;
import com.zenrato.resources.TextureGenerator;

import java.util.ArrayList;

public class SkillBar extends Window {
    private static final int CellSize = 40;
    private static final int IconSize = 32;

    Player player;

    ShapeRenderer shaper;

    public SkillBar(Skin skin, Player player) {
        super(skin);
        this.player = player;
        shaper = new ShapeRenderer();
        height = CellSize * 1.5f;
        width = 200;
    }

    public void drawSkill(Skill skill, float x, float y, SpriteBatch batch) {
        batch.draw(TextureGenerator.getInstance().getSkillIcon(skill.getIcon()), x, y);
    }

    public void drawColdownMask(Skill skill, float x, float y, ShapeRenderer shaper) {
        float height = 0;
        if(skill.getCd() > 0)
            height = skill.getCd() * IconSize / skill.getMaxColdown();
        if(height > 0)
            shaper.filledRect(x, y, IconSize, height);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        ArrayList<Skill> skills = player.getCastSkills();
        float y = this.y + 5;
        // The first icon starts 40-32 = 8 units in from the window's left edge and 5 units above
        // its bottom.
        float x = this.x + CellSize - IconSize;

        for(Skill skill : skills) {
            if(skill.getLevel() <=0 || skill.isPassive()) {
                continue;
            }

            drawSkill(skill, x, y, batch);
            x += CellSize;
        }

        // The window widens to fit the icons but never drops below 200 units.
        width = Math.max(200, x - this.x);
        // Reset so the masks are drawn over the same positions as the icons.
        x = this.x + CellSize - IconSize;

        batch.end();
        // Blending lets the 0.5-alpha mask darken the icon instead of hiding it.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shaper.begin(ShapeRenderer.ShapeType.FilledRectangle);
        shaper.setColor(0.2f, 0.2f, 0.2f, 0.5f);

        for(Skill skill : skills) {
            if(skill.getLevel() <=0 || skill.isPassive()) {
                continue;
            }
            drawColdownMask(skill, x, y, shaper);
            x += CellSize;
        }

        shaper.end();
        batch.begin();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        float starty = 5;
        float startx = 8;
        int index = 0;
        // Only clicks in the icon row (local y from 5 to 37) count; startx and starty repeat the
        // offsets used in draw.
        if(!(y < starty) && !(y > starty + IconSize)) {
            ArrayList<Skill> skills = player.getCastSkills();
            // Picks the clicked cell; for example, x=100 gives (100-8)/40 = 2, the third shown
            // icon. Index 0 has no earlier icon, so it is skipped.
            index = (int) ((x - startx) / CellSize);
            if (index > 0) {
                // Swap the clicked active skill with the previous active one
                int skillsFound = 0;
                int lastSkill = -1;
                for (int i = 0; i < skills.size(); i++) {
                    if (!skills.get(i).isPassive() && skills.get(i).getLevel() > 0) {
                        // Counting only shown skills, the (index+1)-th one is swapped with the
                        // previous shown one at lastSkill; if there are fewer shown skills than
                        // that, nothing changes.
                        if (++skillsFound > index) {
                            Skill s = skills.get(i);
                            skills.set(i, skills.get(lastSkill));
                            skills.set(lastSkill, s);
                            break;
                        } else {
                            lastSkill = i;
                        }
                    }
                }
            }
        }
        return super.touchDown(x, y, pointer);
    }
}
