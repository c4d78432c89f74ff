/*
 * Holds one generated level: a 40 by 40 passability grid, spawn points, a random tile for each
 * cell, enemies built from the spawns and, while the map is active, the player. update steps every
 * object, then centres the camera on the player within the map edges. render uses that camera to
 * draw tiles, then objects sorted by y, then health bars. The map is each object's callback for
 * passage queries and radius searches.
 */
package com.zenrato.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.zenrato.game.map.MapGenerator;
import com.zenrato.game.map.PassageMap;
import com.zenrato.game.map.SpawnMap;
import com.zenrato.resources.TextureGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class Map implements IGameObjectCallback {

    public static final int DefaultMapSize = 40;
    public static final int CellSize = 32;

    private PassageMap passage;
    private SpawnMap spawns;
    private ArrayList<GameObject> objects = new ArrayList<GameObject>();


    private OrthographicCamera camera;
    private Player player;
    private ShapeRenderer renderer = new ShapeRenderer();
    private SpriteBatch batch = new SpriteBatch();

    private int[] tileMap;

    public Map(int seed, int minLevel, int maxLevel) {
        camera = new OrthographicCamera();
        camera.setToOrtho(false);

        passage = MapGenerator.generatePassageMap(seed,DefaultMapSize,DefaultMapSize);
        spawns = MapGenerator.generateSpawnMap(passage,seed, minLevel, maxLevel);

        tileMap = new int[passage.getWidth() * passage.getHeight()];

        // Unseeded, so the tile pattern varies between runs while the layout follows seed.
        Random rand = new Random();

        // Stored row by row, index = y * width + x; open cells get tile 0 or 1 and blocked cells
        // get 2 or 3.
        for (int i = 0; i < tileMap.length; i++) {
            tileMap[i] = rand.nextInt(2); // random one of two base tiles
            if (!passage.isCanPass(i % passage.getWidth(), i / passage.getWidth())) {
                tileMap[i] += 2; // blocked cells use the second pair of tiles
            }
        }

        spawnEnemies();
    }

    public void spawnEnemies() {
        for (SpawnMap.SpawnPoint spawn : spawns.getSpawns()) {
            // The passage map converts spawn cells to world coordinates.
            Vector2 pos = passage.getRealCoords(spawn.x, spawn.y);
            Enemy enemy = new Enemy(this, spawn.mobType, spawn.level, pos.x, pos.y);
            objects.add(enemy);
        }
    }

    public void render() {

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (int x = 0; x < passage.getWidth(); x++) {
            for (int y = 0; y < passage.getHeight(); y++) {
                batch.draw(TextureGenerator.getInstance().getTile(tileMap[y * passage.getWidth() + x]),x*CellSize,y*CellSize);
            }
        }

        // Sorted by descending y every frame, so objects with lower y draw later and overlap those
        // behind them.
        Collections.sort(objects, new Comparator<GameObject>() {
            @Override
            public int compare(GameObject o1, GameObject o2) {
                return Float.compare(o2.y, o1.y);
            }
        });

        for (GameObject object : objects)
            object.render(batch);
        batch.end();

        renderer.setProjectionMatrix(camera.combined);
        // Bars are drawn after batch.end, so the sprite batch is not open while shapes render.
        renderer.begin(ShapeRenderer.ShapeType.FilledRectangle);
        for (GameObject object : objects) {

            if (object.isDead())
                continue;
            renderer.setColor(0,0,0,1);
            // A black border one unit wider on each side sits behind the bar near the top of the
            // object's box.
            renderer.filledRect(object.x - object.width / 2 - 1,
                    object.y + object.height - 11, object.width + 2, 6);

            // Colour moves from green to red as hp falls: full gives (0.5, 1, 0), half gives
            // (0.75, 0.5, 0) and empty gives (1, 0, 0).
            renderer.setColor(
                    (1.0f - 0.5f * object.getHP() / object.getMaxHP()),
                    object.getHP() / object.getMaxHP(), 0, 1);
            // Bar width is proportional to hp; e.g. a 32 wide object at 60% hp draws 19.2 units.
            renderer.filledRect(object.x - object.width / 2,
                    object.y + object.height - 10,
                    object.width * object.getHP() / object.getMaxHP(), 4);
        }
        renderer.end();

    }

    public void update(float dt) {
        for (GameObject object : objects)
            object.update(dt);

        if (player != null) {
            float px = player.getX();
            float py = player.getY();

            // Clamps the camera centre to 512..width*CellSize-512 horizontally and
            // 300..height*CellSize-300 vertically; on the 40 cell map x stays between 512 and 768.
            px = Math.max(px, 512);
            py = Math.max(py, 300);

            px = Math.min(px, passage.getWidth() * Map.CellSize - 512);
            py = Math.min(py, passage.getHeight() * Map.CellSize - 300);
            camera.position.set(px, py, 0);
            camera.update();
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        // The player is removed before it is re-added, so setting the same player again does not
        // list it twice.
        if (player != null)
            objects.remove(player);

        this.player = player;

        // Map is changing when player is set to null
        if (player == null)
            return;

        objects.add(player);
        player.setCallback(this);

        // The player starts at the centre of its spawn cell; e.g. cell 3 maps to 3.5 * 32 = 112.
        float sx = (spawns.getPlayerPos().x + 0.5f) * CellSize;
        float sy = (spawns.getPlayerPos().y + 0.5f) * CellSize;

        player.setPos(sx, sy);
        player.spawn();

        // When player gets into map
        // previously placed mobs drop their old targets
        for (GameObject obj : objects)
            if (obj instanceof Enemy)
                ((Enemy) obj).resetTarget();
    }

    @Override
    public ArrayList<GameObject> getObjects(GameObject sender,float radius, Class<? extends GameObject> objectClass) {
        ArrayList<GameObject> result = new ArrayList<GameObject>();
        for (GameObject obj : objects) {
            // The sender never appears in its own result.
            if (obj.equals(sender))
                continue;
            // The class must match exactly, so subclasses of objectClass are left out; distance is
            // compared squared to avoid a square root.
            if (obj.getClass().equals(objectClass))
                if ((sender.x - obj.x) * (sender.x - obj.x) + (sender.y - obj.y) * (sender.y - obj.y) <= radius * radius)
                    result.add(obj);
        }
        return result;
    }

    @Override
    public PassageMap getPassage() {
        return passage;
    }
}
