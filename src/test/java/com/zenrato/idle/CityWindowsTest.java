/*
 * Drives the city's skill windows with mouse moves and clicks through Driver: spending and
 * returning points in the skill tree, reordering the skill bar, and cycling the two stat
 * priorities. Each test starts a fresh game without a save and opens the skills menu first.
 */
package com.zenrato.idle;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.zenrato.game.Player;
import com.zenrato.game.items.EquipItem;
import com.zenrato.game.skills.Skill;
import com.zenrato.idle.city.CityScene;
import com.zenrato.idle.scenes.ui.SkillTree;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import static com.zenrato.idle.Driver.get;
import static org.junit.Assert.*;

/**
 * The rules of the skill tree, skill bar and priorities, through their windows.
 */
public class CityWindowsTest {
    private Driver d;
    private Player player;
    private CityScene city;

    @Before
    public void start() {
        d = Driver.start(false);
        player = d.game.getPlayer();
        // cityScene is a private field of IdleGame, read by reflection.
        city = get(d.game, "cityScene");
        // The skills button shows the tree, bar and priority windows that every test here uses.
        d.click(get(city, "btnSkills"));
    }

    @After
    public void release() {
        // Releases the music player the game started, so each test's game leaves nothing open.
        d.game.getMidi().release();
    }

    private void clickSkill(int index, boolean ctrl) {
        SkillTree tree = get(city, "skillTree");
        // Icons sit three to a row, 120 units apart, and each row is 40 units lower than the last
        // from y 220; +16 aims at an icon's middle. Index 4, for example, is column 1, row 1, at
        // (180, 196).
        Driver.hover(tree, 44 + 120 * (index % 3) + 16, 220 - 40 * (index / 3) + 16);
        d.frames(1, 0.016f);
        if (ctrl) {
            Driver.ctrlClick();
        } else {
            Driver.click();
        }
    }

    @Test
    public void skillPointsAndColumnLocks() {
        ArrayList<Skill> skills = player.getSkills();
        for (int i = 0; i < 6; i++) {
            // Six level-ups take the player from level 1 to level 7.
            player.levelUp();
        }
        // Level 7 gives 7 points; 5 are spent.
        skills.get(0).setLevel(5);
        // A click on Slash, already at 5, leaves it at 5.
        clickSkill(0, false);
        assertEquals(5, skills.get(0).getLevel());
        // Skill 4 stands under skill 1, below level 5.
        clickSkill(4, false);
        assertEquals(0, skills.get(4).getLevel());
        // The two free points go into skill 3, after which skill 1 gets none.
        clickSkill(3, false);
        clickSkill(3, false);
        assertEquals(2, skills.get(3).getLevel());
        clickSkill(1, false);
        assertEquals(0, skills.get(1).getLevel());
        // Skill 3 under it holds skill 0.
        clickSkill(0, true);
        assertEquals(5, skills.get(0).getLevel());
        clickSkill(3, true);
        assertEquals(1, skills.get(3).getLevel());
    }

    @Test
    public void skillBarSwapsPastUnlearnedAndPassiveSkills() {
        ArrayList<Skill> cast = player.getCastSkills();
        // Indices 0, 1, 2, 3 and 6 of the cast list; Backstab is left unlearned.
        Skill slash = cast.get(0), backstab = cast.get(1), arrow = cast.get(2), crit = cast.get(3), bash = cast.get(6);
        for (Skill s : new Skill[] {slash, arrow, crit, bash}) {
            s.setLevel(1);
        }
        // Shown: Slash, Magic Arrow, Bash. Bash goes before Magic Arrow.
        Driver.hover(get(city, "skillBar"), 8 + 80 + 16, 21);
        // Slots are 40 units wide from x 8, so 8 + 80 + 16 hits the third shown slot, which holds
        // Magic Arrow.
        Driver.click();
        // Bash and Magic Arrow swap places in the list, at 2 and 6, while the hidden Backstab and
        // Crit keep their places.
        assertSame(bash, cast.get(2));
        assertSame(arrow, cast.get(6));
        assertSame(backstab, cast.get(1));
        assertSame(crit, cast.get(3));
        // Clicking the first slot cannot move Slash any earlier.
        Driver.hover(get(city, "skillBar"), 8 + 16, 21);
        Driver.click();
        assertSame(slash, cast.get(0));
    }

    @Test
    public void prioritiesNeverMatch() {
        TextButton first = get(get(city, "skillPrior"), "firstButton");
        TextButton second = get(get(city, "skillPrior"), "secondButton");
        // Every third click cycles the first priority and the rest cycle the second; after each
        // click the two must differ.
        for (int i = 0; i < 8; i++) {
            d.click(i % 3 == 0 ? first : second);
            assertNotEquals(player.getFirstStatePiority(), player.getSecondStatePriority());
        }
        // The second button's label names the current second priority.
        assertEquals("Second: " + EquipItem.stateNames[player.getSecondStatePriority()], second.getText());
    }
}
