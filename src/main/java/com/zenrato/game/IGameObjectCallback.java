/*
 * Lets game objects ask the map they are on for nearby objects of a class and for its passability
 * grid.
 */
package com.zenrato.game;

import com.zenrato.game.map.PassageMap;

import java.util.ArrayList;

public interface IGameObjectCallback {
    public ArrayList<GameObject> getObjects(GameObject sender, float radius, Class<? extends GameObject> objectClass);
    public PassageMap getPassage();
}
