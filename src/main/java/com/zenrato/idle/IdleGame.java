/*
 * Application root that loads the player from a local "save" file if one exists, builds the game
 * and city scenes, opens on the city and starts looping background MIDI. Scenes reach back through
 * ISceneSwitcher to change screens and to share the one player and MIDI player. On dispose the
 * player is written back to the same file before the scenes and MIDI are released, so Player.load
 * and Player.save must agree on the format.
 */
package com.zenrato.idle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.zenrato.game.GameScene;
import com.zenrato.game.Player;
import com.zenrato.idle.city.CityScene;
import com.zenrato.idle.scenes.Scene;
import com.zenrato.midi.DesktopMidiPlayer;
import com.zenrato.midi.MidiPlayer;
import com.zenrato.resources.ResourceManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IdleGame extends Game implements ISceneSwitcher {
    private Scene gameScene, cityScene;

    /**
     * Player
     */
    private Player player;

    /**
     * Midi player
     */
    private MidiPlayer midi = new DesktopMidiPlayer();

	@Override
    public void create() {
	    // Must run before the scenes are built, because CityScene's constructor takes its
	    // background texture and skin from ResourceManager.
	    ResourceManager.init();

        player = new Player();
        FileHandle saveFile = Gdx.files.local("save");
        if (saveFile.exists()) {
            // A read error is only printed, so the game still starts with the player in whatever
            // state load left it.
            try (DataInputStream in = new DataInputStream(saveFile.read())) {
                player.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Scenes are created after the player because CityScene reads app.getPlayer() in its
        // constructor.
        gameScene = new GameScene(this);
        cityScene = new CityScene(this);
        setScreen(cityScene);

	    midi.open("bgm.mid");
	    midi.setLooping(true);
	    midi.play();
    }

    @Override
    public void dispose() {
        // Saving playerdata
        FileHandle saveFile = Gdx.files.local("save");
        // write(false) truncates the file, so the previous save is replaced rather than appended
        // to.
        try (DataOutputStream out = new DataOutputStream(saveFile.write(false))) {
            player.save(out);
        } catch (IOException e) {
            e.printStackTrace();
        }

	gameScene.dispose();
        cityScene.dispose();
        midi.release();
    }

    @Override
    public void setActiveScene(int sceneType) {
        Scene scene = null;
        // Entering the game scene stops the music; returning to the city restarts it only when the
        // sound flag is on.
        switch(sceneType) {
            case SceneGame:
                scene = gameScene;
                midi.stop();
                break;
            case SceneCity:
                scene = cityScene;
                if(ResourceManager.getInstance().isSound()) {
                    midi.play();
                }
                break;
        }
        setScreen(scene);
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public GameScene getGameScene() {
        // The cast holds because create always builds gameScene as a GameScene.
        return (GameScene) gameScene;
    }

    @Override
    public void pause() {
        System.out.println("Paused");
        super.pause();
    }

    @Override
    public void resume() {
        System.out.println("Resumed");
        super.resume();
    }

@Override
    public MidiPlayer getMidi() {
        return midi;
    }
}
