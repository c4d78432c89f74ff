/*
 * Shows play statistics in two side-by-side labels, with a Reset button below them. The text
 * changes only when update is called. update reads the shared PlayerStatistics instance and the
 * player's experience, then packs the window to fit. The button clears those statistics through
 * click, and the labels show the cleared values at the next update.
 */
package com.zenrato.idle.scenes.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.game.Player;
import com.zenrato.game.PlayerStatistics;

public class StatWindow extends Window implements ClickListener {
    private Label label, label2;
    private Player player;
    private TextButton btnReset;

    public StatWindow(Skin skin, Player p){
        super("Statistics", skin);
        player = p;
        label = new Label(skin);
        add(label);

        label2 = new Label(skin);
        add(label2);

        row().space(2);
        btnReset = new TextButton("Reset", skin);
        btnReset.setClickListener(this);
        add(btnReset).expand().right();
    }

    public void update(){
        PlayerStatistics st = PlayerStatistics.getInstance();
        // Seconds left to the next level: the experience still needed divided by the current rate
        // per second.
        float toNextLevel = (player.getMaxExperience() - player.getExperience()) / st.expPerSecond();

        // Each duration in seconds is split into whole hours, minutes and seconds: 3725 s gives
        // floor(3725 / 3600) = 1 h, floor(125 / 60) = 2 m and floor(5) = 5 s. Ratios from
        // PlayerStatistics are multiplied by 100 to print as percent.
        String text = String.format("Time played: %.0fh %.0fm %.0fs    \n\n" +
                        "In battle: %.0fh %.0fm %.0fs (%.0f%%)    \n\n" +
                        "Spend dead: %.0fh %.0fm %.0fs (%.0f%%)    \n\n" +
                        "To next level: %.0fh %.0fm %.0fs",
                Math.floor(st.timePlayed / 3600), Math.floor(st.timePlayed % 3600 / 60),
                Math.floor(st.timePlayed % 60), Math.floor(st.timeInBattle / 3600),
                Math.floor(st.timeInBattle % 3600 / 60), Math.floor(st.timeInBattle % 60),
                st.getBattlePrecent() * 100, Math.floor(st.timeSpendDead / 3600),
                Math.floor(st.timeSpendDead % 3600 / 60), Math.floor(st.timeSpendDead % 60),
                st.getDeadPrecent() * 100, Math.floor(toNextLevel / 3600),
                Math.floor(toNextLevel % 3600 / 60), Math.floor(toNextLevel % 60));
        label.setText(text);

        text = String.format("Enemies killed: %d\n\nDamage dealt %.0f\n\nDamage by skills: %.0f (%.0f%%)\n\nExp per minute: %.0f",
                st.enemiesKilled, st.damageDealt, st.damageBySkills, st.getSkillDmgPrecent() * 100, st.expPerSecond() * 60);
        label2.setText(text);
        // Resizes the window to the new text, whose width changes as the numbers grow.
        pack();
    }

    /**
     * Only btnReset registers this listener, so any click that reaches here resets the statistics.
     */
    @Override
    public void click(Actor actor, float x, float y) {
        PlayerStatistics.getInstance().reset();
    }
}
