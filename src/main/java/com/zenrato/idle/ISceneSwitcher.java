package com.zenrato.idle;

import com.zenrato.game.GameScene;
import com.zenrato.game.Player;
import com.zenrato.midi.MidiPlayer;

/**
 * Interface of the application used by scenes
 */
public interface ISceneSwitcher {
    /**
     * Scene ids accepted by setActiveScene. IdleGame maps any other value to a null scene before
     * calling setScreen.
     */
    public static final int SceneGame = 1;
    public static final int SceneCity = 2;

    /**
     * Pushes specific scene on game screen
     * @param sceneType
     */
    void setActiveScene(int sceneType);

    /**
     * @return GameScene
     */
    GameScene getGameScene();

    /**
     * @return Player
     */
    Player getPlayer();

    /**
     * @return MidiPlayer
     */
    MidiPlayer getMidi();
}
