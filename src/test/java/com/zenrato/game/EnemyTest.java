/*
 * Checks Enemy against a spawned level-1 Player: how stats and the kill reward grow with level,
 * how status effects stack, how stun and slow change one update, the chase and melee hit, the
 * random wander on a passage grid, and death followed by a timed respawn. Each test builds its own
 * enemies.
 */
package com.zenrato.game;

import com.badlogic.gdx.math.Vector2;
import com.zenrato.game.skills.Skill;
import com.zenrato.idle.Driver;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class EnemyTest {
    private Player player;

    @Before
    public void setup() {
        // Driver.setup fills Gdx and zeroes the shared PlayerStatistics before each test, so no
        // counts carry over from an earlier test.
        Driver.setup();
        player = new Player();
        // The player is spawned before it is used as the attacker passed to skillHit and as the
        // target of the chase.
        player.spawn();
    }

    @Test
    public void statsGrowWithLevel() {
        // At level 12 the strength and stamina stats read 41 and the other two 29; HP 410 is ten
        // times stamina 41, and the kill reward 120 is ten times the level.
        Enemy e = new Enemy(null, 0, 12, 0, 0);
        assertEquals(41, e.getStrength());
        assertEquals(29, e.getAgility());
        assertEquals(41, e.getStamina());
        assertEquals(29, e.getIntelligence());
        assertEquals(410, e.getHP(), 0);
        assertEquals(120, e.getExpForKill());
    }

    @Test
    public void effectsAreOnlyExtended() {
        Enemy e = new Enemy(null, 0, 1, 0, 0);
        // A 3-second slow followed by a 1-second one still leaves 3, so a shorter duration never
        // cuts a running effect short.
        e.skillHit(player, 0, Skill.EffectSlow, 3);
        e.skillHit(player, 0, Skill.EffectSlow, 1);
        assertEquals(3, e.getEffectDuration(Skill.EffectSlow), 0);
    }

    @Test
    public void stunSkipsTheUpdateAndSlowStretchesIt() {
        Enemy stunned = new Enemy(null, 0, 1, 0, 0);
        Enemy slowed = new Enemy(null, 0, 1, 0, 0);
        // The attack cooldown a new enemy starts with, read before any update.
        float cd = stunned.getAttackCD();
        stunned.skillHit(player, 0, Skill.EffectStun, 1);
        slowed.skillHit(player, 0, Skill.EffectSlow, 1);
        // Over 0.4 s the stunned enemy's cooldown does not move, while the slowed one loses 0.4 *
        // 0.75 = 0.3.
        stunned.update(0.4f);
        slowed.update(0.4f);
        assertEquals(cd, stunned.getAttackCD(), 0);
        assertEquals(cd - 0.3f, slowed.getAttackCD(), 1e-6);
        // The walk too: 150 units a second, for 0.4 * 0.75 seconds.
        stunned.resetTarget();
        slowed.resetTarget();
        // One waypoint 100 units to the right; 0.4 s of slowed walking covers only part of it.
        stunned.path.add(new Vector2(100, 0));
        slowed.path.add(new Vector2(100, 0));
        stunned.update(0.4f);
        slowed.update(0.4f);
        // The stunned enemy has not moved at all.
        assertEquals(0, stunned.getX(), 0);
        assertEquals(45, slowed.getX(), 1e-4);
    }

    @Test
    public void chasesAndHitsItsAttacker() {
        Map map = new Map(0, 1, 5);
        map.setPlayer(player);
        Enemy e = new Enemy(map, 0, 1, player.getX() + 96, player.getY());
        // A hit of zero damage with a zero-length effect is enough for the enemy to take the
        // player as its target, so the next update plans a path to it 96 units away.
        e.skillHit(player, 0, 0, 0);
        e.update(0.1f);
        assertFalse(e.path.isEmpty());
        // Placed on the player with a ready cooldown, one update lands a hit of exactly
        // getRawDamage and restarts the cooldown at the full attack cooldown.
        e.setPos(player.getX(), player.getY());
        e.attackCD = 0;
        e.update(0.1f);
        assertEquals(player.getMaxHP() - player.getRawDamage(e), player.getHP(), 1e-4);
        assertEquals(e.getAttackColdown(), e.getAttackCD(), 1e-6);
    }

    @Test
    public void wandersOnlyIntoOpenCells() {
        Map map = new Map(0, 1, 5);
        // Cells (1, 0) and (0, 1) are closed, and with 32-unit cells the point (16, 16) is the
        // centre of cell (0, 0), which is left with no open neighbour.
        map.getPassage().setPassage(1, 0, false);
        map.getPassage().setPassage(0, 1, false);
        // The corner cell: its other two neighbours lie off the map.
        Enemy e = new Enemy(map, 0, 1, 16, 16);
        // A hundred one-second updates give the wander many chances to move; the enemy must still
        // be on its start cell.
        for (int i = 0; i < 100; i++)
            e.update(1);
        assertEquals(16, e.getX(), 0);
        assertEquals(16, e.getY(), 0);
    }

    @Test
    public void deadEnemyRespawnsWholeAtItsSpawn() {
        Enemy e = new Enemy(null, 0, 1, 100, 200);
        // Moved off its spawn point (100, 200) before the 1000-damage hit, so the respawn position
        // can be told apart from where it died.
        e.setPos(300, 300);
        e.skillHit(player, 1000, 0, 0);
        assertTrue(e.isDead());
        // Respawn takes 30 to 45 seconds.
        e.update(29);
        assertTrue(e.isDead());
        // 29 + 16.1 = 45.1 seconds passes the longest respawn time; HP returns full and the
        // position goes back to the spawn, not to (300, 300).
        e.update(16.1f);
        assertEquals(e.getMaxHP(), e.getHP(), 0);
        assertEquals(100, e.getX(), 0);
        assertEquals(200, e.getY(), 0);
    }
}
