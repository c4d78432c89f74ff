/*
 * Two buttons show the player's first and second state priority by name from EquipItem.stateNames.
 * Clicking a button advances that priority through the four states and skips the value the other
 * button holds.
 */
package com.zenrato.idle.scenes.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.game.Player;
import com.zenrato.game.items.EquipItem;

public class SkillPriority extends Window implements ClickListener {
    Player player;
    TextButton firstButton;
    TextButton secondButton;

    public SkillPriority(Skin skin, Player player) {
        super("State priorities", skin);
        this.player = player;
        firstButton = new TextButton(skin);
        firstButton.setClickListener(this);
        secondButton = new TextButton(skin);
        secondButton.setClickListener(this);

        width = 200;
        width(200);
        add(firstButton).expand();
        row();
        add(secondButton).expand();
        setNames();
    }

    private void setNames() {
        firstButton.setText("First: " + EquipItem.stateNames[player.getFirstStatePiority()]);
        secondButton.setText("Second: " + EquipItem.stateNames[player.getSecondStatePriority()]);
    }

    @Override
    public void click(Actor actor, float x, float y) {
        if(actor == firstButton) {
            int state = player.getFirstStatePiority();
            // Cycles through 0 to 3; for example, first=1 with second=2 steps to 2, collides with
            // second, and moves on to 3, while 3 wraps to 0.
            state = (state + 1) % 4;
            if(state == player.getSecondStatePriority()) {
                state = (state + 1) % 4;
            }
            player.setFirstStatePiority(state);
        } else if(actor == secondButton) {
            int state = player.getSecondStatePriority();
            state = (state + 1) % 4;
            if(state == player.getFirstStatePiority()) {
                state = (state + 1) % 4;
            }
            player.setSecondStatePriority(state);
        }
        // Both labels are refreshed after either change.
        setNames();
    }
}
