/*
 * Common contract for inventory items: weight, cost, counts, id, display name, description, icon,
 * name colour and writing to a binary stream.
 */
package com.zenrato.game.items;

import com.badlogic.gdx.graphics.Color;

import java.io.DataOutputStream;
import java.io.IOException;

public interface Item
{
	
	int getWeight();
	
	int getCost();

	int getCount();

	void setCount(int newCount);

	int getStackCount();
	
	int getId();
	String getItemName();
	String getItemDesc();
	int getItemIcon();
	Color getNameColor();
	public void toStream(DataOutputStream out) throws IOException;
}
