/*
 * Runs the whole game through IdleGame and Driver, one test for each job a player meets: start-up
 * with music, the status and statistics panels, the city menu, the inventory, skill tree, skill
 * bar and priorities, travel to a map, a battle up to the first kill, the return to the city, the
 * sound switch, and saving on exit. Each test starts a fresh game with no save, reads private
 * fields by reflection and releases the music at the end.
 */
package com.zenrato.idle;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.zenrato.game.Enemy;
import com.zenrato.game.GameObject;
import com.zenrato.game.Player;
import com.zenrato.game.PlayerStatistics;
import com.zenrato.game.items.EquipItem;
import com.zenrato.game.items.Item;
import com.zenrato.game.skills.Skill;
import com.zenrato.idle.city.CityScene;
import com.zenrato.idle.scenes.ui.Inventory;
import com.zenrato.idle.scenes.ui.SkillTree;
import com.zenrato.idle.scenes.ui.StatWindow;
import com.zenrato.resources.ResourceManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import static com.zenrato.idle.Driver.ctrlClick;
import static com.zenrato.idle.Driver.get;
import static com.zenrato.idle.Driver.hover;
import static org.junit.Assert.*;

/**
 * One test a job of the game, through IdleGame as the application runs it.
 */
public class JobsTest {
    private Driver d;
    private Player player;
    private CityScene city;

    @Before
    public void start() {
        d = Driver.start(false);
        player = d.game.getPlayer();
        // cityScene is read by reflection, and the helpers below do the same for its windows and
        // labels.
        city = get(d.game, "cityScene");
    }

    @After
    public void release() {
        d.game.getMidi().release();
    }

    /**
     * Reads a private field of the city scene, typed as the caller expects.
     */
    private <T> T city(String name) {
        return get(city, name);
    }

    /**
     * Returns the text of the Label held in the named field.
     */
    private String text(Object owner, String label) {
        return ((Label) get(owner, label)).getText();
    }

    @Test
    public void startShowsTheCityAndLoopsTheMusic() {
        // Right after start the music is playing and looping, and the battle scene exists before
        // any map is chosen.
        assertTrue(d.game.getMidi().isPlaying());
        assertTrue(d.game.getMidi().isLooping());
        assertNotNull(d.game.getGameScene());
        // The city takes the clicks.
        d.click(city("btnMap"));
        assertTrue(((Window) city("mapWnd")).visible);
    }

    @Test
    public void statusPanelFollowsThePlayerEachFrame() {
        // The label is refreshed on a frame, so one frame runs before it is read.
        player.setGold(123);
        d.frames(1, 0.016f);
        // A new player: level 1, 100 HP, 75 experience to the next level, every stat at 10, and a
        // weight limit of 100 + 2 * 10 = 120.
        assertEquals("Level 1\nHP: 100\nExp: 0/75\nStamina: 10\nAgility: 10\nStrength: 10\n"
                + "Intelligence: 10\nWeight: 0/120\n\nGold: 123", text(city, "statusLabel"));
    }

    @Test
    public void statisticsShowFirstAndReset() {
        StatWindow stats = city("stats");
        // The statistics window is the one open at start.
        assertTrue(stats.visible);
        PlayerStatistics st = PlayerStatistics.getInstance();
        // 5490 s is 1h 31m 30s; the 1372.5 s in battle are 25% of it and the 549 s dead are 10%.
        st.timePlayed = 5490;
        st.timeInBattle = 1372.5f;
        st.timeSpendDead = 549;
        st.enemiesKilled = 4;
        st.damageDealt = 200;
        st.damageBySkills = 50;
        st.expEarned = 183;
        st.totalTimePlayed = 9000;
        // A frame of zero time redraws the labels without adding to any of the times.
        d.frames(1, 0);
        // 183 experience over 5490 s is 2 a minute, so the 75 still needed take 37.5 minutes,
        // shown as 37m 30s.
        assertEquals("Time played: 1h 31m 30s    \n\nIn battle: 0h 22m 52s (25%)    \n\n"
                + "Spend dead: 0h 9m 9s (10%)    \n\nTo next level: 0h 37m 30s", text(stats, "label"));
        // 50 of 200 damage came from skills, which is 25%.
        assertEquals("Enemies killed: 4\n\nDamage dealt 200\n\nDamage by skills: 50 (25%)\n\n"
                + "Exp per minute: 2", text(stats, "label2"));
        // Reset zeroes the counters but keeps totalTimePlayed; with nothing earned the rate reads
        // 0.01 a second, 0.6 a minute, shown as 1.
        d.click(get(stats, "btnReset"));
        d.frames(1, 0);
        assertEquals("Enemies killed: 0\n\nDamage dealt 0\n\nDamage by skills: 0 (0%)\n\n"
                + "Exp per minute: 1", text(stats, "label2"));
        assertEquals(9000, st.totalTimePlayed, 1);
    }

    @Test
    public void menuShowsOneWindowAtATime() {
        String[] buttons = {"btnInventory", "btnSkills", "btnMap", "btnStatus"};
        String[][] shown = {{"inventory"}, {"skillTree", "skillBar", "skillPrior"}, {"mapWnd"}, {"stats"}};
        String[] windows = {"inventory", "skillTree", "skillBar", "skillPrior", "mapWnd", "stats"};
        // Each menu button must show its own windows and hide all the others; the skills button
        // shows three.
        for (int i = 0; i < buttons.length; i++) {
            d.click(city(buttons[i]));
            for (String w : windows) {
                boolean expected = java.util.Arrays.asList(shown[i]).contains(w);
                assertEquals(buttons[i] + " " + w, expected, ((Window) city(w)).visible);
            }
        }
    }

    @Test
    public void inventoryShowsEquipsSellsAndSorts() {
        // low goes into slot 0 and high into slot 1, while worn is put straight into the chest
        // slot.
        EquipItem low = new EquipItem(1, 2, 0, 0, 0, EquipItem.SlotChest, EquipItem.GradeMagic);
        EquipItem high = new EquipItem(50, 0, 0, 3, 0, EquipItem.SlotHelm, EquipItem.GradeOrdinary);
        EquipItem worn = new EquipItem(1, 1, 0, 0, 0, EquipItem.SlotChest, EquipItem.GradeOrdinary);
        Driver.call(player, "addItem", Item.class, low);
        Driver.call(player, "addItem", Item.class, high);
        player.getEquip()[EquipItem.SlotChest] = worn;
        Inventory inv = city("inventory");
        d.click(city("btnInventory"));

        // Slot 0 is at (8, 176) in the inventory window and +16 aims at its middle; a frame then
        // fills the labels with the hovered item.
        hover(inv, 8 + 16, 176 + 16);
        d.frames(1, 0.016f);
        assertEquals(low.getItemName(), text(inv, "nameLabel"));
        assertEquals(low.getItemDesc() + "\n\nSells for " + low.getCost(), text(inv, "infoLabel"));
        // A click equips low in place of worn, and worn goes back into slot 0.
        Driver.click();
        assertSame(low, player.getEquip()[EquipItem.SlotChest]);
        assertSame(worn, player.getInventory().get(0));

        // Level 50 is above the player's.
        hover(inv, 48 + 16, 176 + 16);
        d.frames(1, 0.016f);
        // The slot 40 units further right holds the helm, which can't be worn and so stays in slot
        // 1.
        Driver.click();
        assertSame(high, player.getInventory().get(1));

        // Ctrl-click sells the helm; gold starts at 0, so it ends equal to the helm's cost.
        ctrlClick();
        assertNull(player.getInventory().get(1));
        assertEquals(high.getCost(), player.getGold());

        // With high put back in slot 7, sorting brings the helm to slot 0 and the chest to slot 1.
        player.getInventory().set(7, high);
        d.click(get(inv, "sortButton"));
        assertSame(high, player.getInventory().get(0));
        assertSame(worn, player.getInventory().get(1));
    }

    @Test
    public void skillTreeShowsRaisesAndLowers() {
        SkillTree tree = city("skillTree");
        Skill slash = player.getSkills().get(0);
        d.click(city("btnSkills"));
        // Slash's icon is the first in the tree, at (44, 220).
        hover(tree, 44 + 16, 220 + 16);
        d.frames(1, 0.016f);
        assertEquals(slash.getName() + "\n\n" + slash.getDescription(), text(tree, "infoLabel"));
        // The first click spends the single point a level-1 player has.
        Driver.click();
        assertEquals(1, slash.getLevel());
        d.frames(1, 0.016f);
        Driver.click();
        // Level 1 gives one point only.
        assertEquals(1, slash.getLevel());
        // Ctrl-click gives that point back.
        ctrlClick();
        assertEquals(0, slash.getLevel());
    }

    @Test
    public void skillBarMovesASkillEarlier() {
        ArrayList<Skill> cast = player.getCastSkills();
        Skill slash = cast.get(0), backstab = cast.get(1);
        slash.setLevel(1);
        backstab.setLevel(1);
        d.click(city("btnSkills"));
        d.frames(1, 0.016f);
        // The second bar slot lies 40 units after the first; clicking it moves Backstab ahead of
        // Slash.
        hover(city("skillBar"), 8 + 40 + 16, 5 + 16);
        Driver.click();
        assertSame(backstab, cast.get(0));
        assertSame(slash, cast.get(1));
    }

    @Test
    public void prioritiesCycleAndDriveLevelUps() {
        d.click(city("btnSkills"));
        TextButton first = get(city("skillPrior"), "firstButton");
        // The default first priority is Stamina.
        assertEquals("First: Stamina", first.getText());
        // Strength is the second priority, so the first skips it.
        d.click(first);
        assertEquals("First: Agility", first.getText());
        // After the change a level-up gives 3 to the first priority, Agility, 2 to the second,
        // Strength, and 1 to Stamina: from 10 to 13, 12 and 11.
        player.levelUp();
        assertEquals(13, player.getAgility());
        assertEquals(12, player.getStrength());
        assertEquals(11, player.getStamina());
    }

    @Test
    public void mapLocationOpensTheBattle() {
        d.click(city("btnMap"));
        // Location 2 has enemies of levels 11 to 15, and going there stops the city music.
        d.click(((Button[]) city("locations"))[2]);
        assertFalse(d.game.getMidi().isPlaying());
        // The map is checked after one frame of the battle scene.
        d.frames(1, 0.016f);
        Object map = get(d.game.getGameScene(), "currentMap");
        assertSame(player, get(map, "player"));
        for (GameObject o : (ArrayList<GameObject>) get(map, "objects")) {
            if (o instanceof Enemy) {
                assertTrue(o.getLevel() >= 11 && o.getLevel() <= 15);
            }
        }
    }

    @Test
    public void battleKillsLevelsAndFollows() {
        d.click(city("btnMap"));
        d.click(((Button[]) city("locations"))[0]);
        PlayerStatistics st = PlayerStatistics.getInstance();
        Window target = get(d.game.getGameScene(), "targetWnd");
        boolean targetShown = false;
        // Up to 36000 frames of 0.1 s, an hour of game time, run until the first kill.
        for (int i = 0; i < 36000 && st.enemiesKilled == 0; i++) {
            d.frames(1, 0.1f);
            // Whenever the target window is shown, it must lie inside the 1024 x 600 screen.
            if (target.visible) {
                targetShown = true;
                // On screen, at the top right.
                assertTrue(target.x >= 0 && target.x + target.width <= Driver.Width);
                assertTrue(target.y >= 0 && target.y + target.height <= Driver.Height);
            }
        }
        assertEquals(1, st.enemiesKilled);
        assertTrue(targetShown);
        assertTrue(st.expEarned > 0 && st.damageDealt > 0 && st.timeInBattle > 0);
        // The first kill does not level the player up, so all earned experience is still held and
        // the label still shows level 1.
        assertEquals(st.expEarned, player.getExperience());
        assertTrue(text(d.game.getGameScene(), "playerStateLabel").startsWith("Player level 1\n"));
    }

    @Test
    public void returnToCityRespawnsAndResumesMusic() {
        d.click(city("btnMap"));
        d.click(((Button[]) city("locations"))[0]);
        // HP is lowered so that the refill on return can be seen.
        player.setHP(1);
        d.click(get(d.game.getGameScene(), "returnBtn"));
        assertEquals(player.getMaxHP(), player.getHP(), 0);
        // The music comes back, and the city takes clicks again.
        assertTrue(d.game.getMidi().isPlaying());
        d.click(city("btnInventory"));
        assertTrue(((Window) city("inventory")).visible);
    }

    @Test
    public void soundButtonTogglesMusicAndEffects() {
        TextButton sound = city("btnSound");
        d.click(sound);
        // OFF stops both the music and the effects flag; the ON label ends with a space, and the
        // music starts again.
        assertEquals("Sound: OFF", sound.getText());
        assertFalse(d.game.getMidi().isPlaying());
        assertFalse(ResourceManager.getInstance().isSound());
        d.click(sound);
        assertEquals("Sound: ON ", sound.getText());
        assertTrue(d.game.getMidi().isPlaying());
    }

    @Test
    public void exitSavesAndNextStartLoads() {
        // Equipped and carried items, a level, gold, priorities and a skill level are set up to go
        // through a save.
        EquipItem helm = new EquipItem(1, 0, 2, 0, 0, EquipItem.SlotHelm, EquipItem.GradeRare);
        EquipItem boots = new EquipItem(3, 0, 0, 0, 4, EquipItem.SlotBoots, EquipItem.GradeEpic);
        player.getEquip()[EquipItem.SlotHelm] = helm;
        Driver.call(player, "addItem", Item.class, boots);
        player.levelUp();
        player.setGold(77);
        player.setFirstStatePiority(3);
        player.setSecondStatePriority(2);
        player.getSkills().get(4).setLevel(2);
        PlayerStatistics.getInstance().totalTimePlayed = 42;
        // Disposing the game writes the save file into the working directory.
        d.game.dispose();
        assertTrue(new File("save").exists());

        // Zeroed so that the value 42 can only come from the save.
        PlayerStatistics.getInstance().totalTimePlayed = 0;
        d = Driver.start(true);
        Player p = d.game.getPlayer();
        assertEquals(2, p.getLevel());
        assertEquals(77, p.getGold());
        assertEquals(3, p.getFirstStatePiority());
        assertEquals(2, p.getSecondStatePriority());
        // Stats are compared with the first player's, whose level-up used the priorities in force
        // at that time.
        assertEquals(player.getStamina(), p.getStamina());
        assertEquals(player.getAgility(), p.getAgility());
        assertEquals(helm.getItemName(), p.getEquip()[EquipItem.SlotHelm].getItemName());
        assertEquals(boots.getItemDesc(), p.getInventory().get(0).getItemDesc());
        // The weight counts both the equipped helm and the carried boots.
        assertEquals(helm.getWeight() + boots.getWeight(), p.getWeight());
        assertEquals(2, p.getSkills().get(4).getLevel());
        assertEquals(42, PlayerStatistics.getInstance().totalTimePlayed, 1);
    }
}
