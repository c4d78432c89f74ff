/*
 * Generates, names and serialises equipment. drop rolls a grade and slot, and the random
 * constructor spreads a level-scaled stat budget over one to three of the four stats. Every
 * constructor ends in genName, so name, itemIcon and weight are never stored and are always
 * rebuilt from states, slot and grade. The tables below are indexed by the slot, grade and stat
 * constants, so their order must match them.
 */
package com.zenrato.game.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public class EquipItem implements Item
{
	public static final int SlotHelm = 0;
	public static final int SlotChest = 1;
	public static final int SlotLeftHand = 2;
	public static final int SlotRightHand = 3;
	public static final int SlotBoots = 4;
	
	public static final int GradeOrdinary = 0; // white
	public static final int GradeMagic = 1; // green
	public static final int GradeRare = 2; // yellow
	public static final int GradeEpic = 3; // purple

	/**
	 * Stat indices into states and stateNames. Stamina is 0, and genName never uses it for the
	 * base name or the icon.
	 */
	public static final int StateStr = 1;
	public static final int StateSta = 0;
	public static final int StateAgi = 2;
	public static final int StateInt = 3;
	
	/**
	 * Indexed by stat minus one (Strength, Agility, Intelligence). Stamina has no entry because
	 * genName never passes it.
	 */
	private static float[] stateWeight = { 1.4f, 1f, 0.7f };
	
	private static int[] slotWeight = {
		10, // helm
		20, // body
		7, // left hand
		15, // right hand
		5 // boots
	};
	
	/**
	 * These are thresholds on one uniform roll, not separate chances. drop keeps the last grade
	 * whose threshold the roll is under: a roll of 0.05 passes ordinary and magic and gives magic,
	 * and a roll of 0.2 or more drops nothing.
	 */
	private static float[] gradeDropChance = {
		0.2f, // ordinary
		0.1f, // magic
		0.02f, // rare
		0.005f // epic
	};
	
	private static float[] slotStateCoefficient = {
		0.75f, // helm
		1.25f, // body
		0.5f, // left hand
		1.0f, // right hand
		0.5f // boots
	};
	
	private static float[] gradeStateCoefficient = {
		1.0f, // ordinary
		1.5f, // magic
		2.0f, // rare
		2.5f // epic
	};
	
	private static float[] slotTripleStatChance = {
		0.05f, // helm
		0.25f, // body
		0.05f, // left hand
		0.25f, // right hand
		0.15f // boots
	};
	
	private static float[] slotDoubleStatChance = {
		0.2f, // helm
		0.8f, // body
		0.5f, // left hand
		0.9f, // right hand
		0.7f // boots
	};
	
	/**
	 * Added to slotDoubleStatChance. An ordinary helm gets two stats with chance 0.2 - 0.1 = 0.1,
	 * and an epic right hand always passes because 0.9 + 0.8 > 1.
	 */
	private static float[] gradeDoubleStatChance = {
		-0.1f, // ordinary
		0.0f, // magic
		0.2f, // rare
		0.8f // epic
	};
	
	private static String[][] slotNames = {
		{"Helmet", "Hat", "Hood"}, // helm
		{"Armor", "Jacket", "Robe"}, // body
		{"Shield", "Gloves", "Book"}, // left hand
		{"Sword", "Dagger", "Staff"}, // right hand
		{"Boots", "Boots", "Shoes"} // boots
	};
	
	/**
	 * Indexed by grade minus one, so ordinary items get no prefix.
	 */
	private static String[] gradeNames = {
		"Magic",
		"Superior",
		"Epic"
	};
	
	public static String[] stateNames = {
		"Stamina",
		"Strength",
		"Agility",
		"Intelligence"
	};
	
	private static Color[] gradeColor = {
		new Color(1, 1, 1, 1),
		new Color(0, 1, 0, 1),
		new Color(1, 1, 0, 1),
		new Color(1, 0, 1, 1),
	};
	
	private static Random randomSlot = new Random();
	private static Random randomGrade = new Random();
	
	public static EquipItem drop(int level)
	{
		// Both ends are included, so level 10 gives an item level from 8 to 12. The floor of 1
		// covers low levels.
		int itemLevel = Math.max(1, MathUtils.random(level - 2, level + 2));
		
		float chance = randomGrade.nextFloat();
		int grade = -1;
		for (int i = 0; i < 4; ++i)
		{
			if (chance < gradeDropChance[i])
				grade = i;
		}
		
		if (grade == -1)
			return null;
		
		// All five slots are equally likely, and slotWeight plays no part in this roll.
		int slot = randomSlot.nextInt(5);
		
		return new EquipItem(itemLevel, grade, slot);
	}
	
	/**
	 * Picks the largest stat, with ties keeping the lower index, and the largest of the rest. The
	 * larger non-Stamina one of the two sets name, icon and weight: a body item led by Strength
	 * gets Armor, icon 1*3 + 1 - 1 = 3 and weight (int)(20 * 1.4) = 28.
	 */
	private void genName()
	{
		int primaryState = 0;
		for (int i = 1; i < states.length; ++i)
		{
			if (states[i] > states[primaryState])
				primaryState = i;
		}
		
		// Starts from an index other than primaryState, so the scan below can never select the
		// primary itself.
		int secondaryState = primaryState == 0 ? 1 : 0;
		for (int i = 0; i < states.length; ++i)
		{
			if ((states[i] > states[secondaryState]) && (i != primaryState))
			{
				secondaryState = i;
			}
		}
		
		name = getItemPartName(slot, primaryState == 0 ? secondaryState : primaryState);
		itemIcon = slot * 3 + (primaryState == 0 ? secondaryState : primaryState) - 1;
		
		if (grade > 0)
		{
			name = gradeNames[grade - 1] + " " + name;
		}
		// A secondary stat is named only when it is above zero. A Stamina-led item always gets the
		// Stamina suffix, because its base name already comes from the secondary stat.
		if ((primaryState != 0) && (states[secondaryState] > 0))
		{
			name += " of " + stateNames[secondaryState];
		}
		else if (primaryState == 0)
		{
			name += " of " + stateNames[primaryState];
		}
		
		weight = (int)(slotWeight[slot] * stateWeight[(primaryState == 0 ? secondaryState : primaryState) - 1]);
	}
	
	private static String getItemPartName(int slot, int primaryState)
	{
		return slotNames[slot][primaryState - 1];
	}
	
	private int slot;
	public int getSlot()
	{
		return slot;
	}
	private int[] states = new int[4];
	private int grade;
	private int level;
	private int itemIcon;
	private String name;
	private int weight;
	
	public int getLevel()
	{
		return level;
	}
	
	public int getStamina()
	{
		return states[0];
	}
	
	public int getStrength()
	{
		return states[1];
	}
	
	public int getAgility()
	{
		return states[2];
	}
	
	public int getIntelligence()
	{
		return states[3];
	}
	
	@Override
	public int getStackCount()
	{
		return 1;
	}
	@Override
	public int getId()
	{
		return -1;
	}
	@Override
	public String getItemName()
	{
		return name;
	}
	@Override
	public String getItemDesc()
	{
		String desc = "Requires level " + level;
		
		for (int i = 0; i < states.length; ++i)
		{
			if (states[i] > 0)
				desc += "\n" + stateNames[i] + ": " + states[i];
		}
		
		desc += String.format("\n\nWeight: %d", weight);
		
		return desc;
	}
	@Override
	public int getItemIcon()
	{
		return itemIcon;
	}
	public int getStateById(int id)
	{
		return states[id];
	}
	
	@Override
	public Color getNameColor()
	{
		return gradeColor[grade];
	}
	
	public int getGrade()
	{
		return grade;
	}
	@Override
	public int getWeight()
	{
		return weight;
	}

	@Override
	public int getCost()
	{
		// Cost grows with the square of the total stats: a sum of 18 costs 18 * 18 * 10 = 3240.
		int sum = 0;
		for (int i = 0; i < states.length; ++i)
		{
			sum += states[i];
		}
		return sum * sum * 10;
	}

	@Override
	public int getCount()
	{
		return 1;
	}

	@Override
	public void setCount(int newCount)
	{
	}
	
	/**
	 * The budget is level times the slot and grade coefficients. It is split 4:3:2 over three
	 * distinct stats, 3:2 over two, or given whole to one, and each share is truncated with a
	 * floor of 1. For example, level 10 magic body gives 18.75, which becomes 8, 6 and 4.
	 */
	public EquipItem(int level, int grade, int slot)
	{
		this.level = level;
		this.slot = slot;
		this.grade = grade;
		float statSum = level * slotStateCoefficient[slot] * gradeStateCoefficient[grade];

		int state1 = MathUtils.random(0, 3);
		
		if (MathUtils.random() < slotTripleStatChance[slot]) // three stats
		{
			int state2 = 0;
			int state3 = 0;
			
			do
			{
				state2 = MathUtils.random(0, 3);
			} while (state2 == state1);

			do
			{
				state3 = MathUtils.random(0, 3);
			} while (state3 == state1 || state3 == state2);
			
			states[state1] = (int) Math.max(1, statSum * 4 / 9f);
			states[state2] = (int) Math.max(1, statSum * 3 / 9f);
			states[state3] = (int) Math.max(1, statSum * 2 / 9f);
		}
		else if (MathUtils.random() < slotDoubleStatChance[slot] + gradeDoubleStatChance[grade]) // two stats
		{
			int state2 = 0;

			do
			{
				state2 = MathUtils.random(0, 3);
			} while (state2 == state1);

			states[state1] = (int) Math.max(1, statSum * 3 / 5f);
			states[state2] = (int) Math.max(1, statSum * 2 / 5f);
		}
		else
		{
			states[state1] = (int) Math.max(1, statSum);
		}

		genName();
	}
	
	/**
	 * Arguments arrive in Strength, Agility, Stamina, Intelligence order and are mapped to their
	 * state indices, where Stamina is first.
	 */
	public EquipItem(int level, int strCount, int agiCount, int staCount, int intCount, int slot, int grade)
	{
		this.level = level;
		this.slot = slot;
		this.grade = grade;

		states[StateStr] = strCount;
		states[StateAgi] = agiCount;
		states[StateSta] = staCount;
		states[StateInt] = intCount;
		
		genName();
	}
	
	/**
	 * Writes the four stats, then grade, level and slot. The stream constructor reads in this same
	 * order, so the two must change together.
	 */
	@Override
	public void toStream(DataOutputStream out) throws IOException
	{
		for (int i = 0; i < states.length; ++i)
			out.writeInt(states[i]);
		out.writeInt(grade);
		out.writeInt(level);
		out.writeInt(slot);
	}
	
	public EquipItem(DataInputStream in) throws IOException
	{
		for (int i = 0; i < states.length; ++i)
			states[i] = in.readInt();
		grade = in.readInt();
		level = in.readInt();
		slot = in.readInt();
		
		genName();
	}
}
