/*
 * Defines a map enemy whose stats grow with its level. It wanders between random open neighbouring
 * cells, chases and attacks whoever hits it, and returns to its spawn point after a random delay
 * once it is dead. Each frame the map calls update. GameObject.update first moves the enemy along
 * the shared path list. Enemy then does one of these: counts down to respawn, ticks its effect
 * timers, attacks a target in range, plans a route to that target, or queues a random step. hit
 * and skillHit lower hp, add the damage to PlayerStatistics, start the respawn timer on death and
 * make the attacker the target.
 */
package com.zenrato.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;

public class Enemy extends GameObject {

    /**
     * Each time the enemy dies, the respawn delay in seconds is drawn uniformly from this range.
     */
    public static float RespawnTimeMin = 30.0f;
    public static float RespawnTimeMax = 45.0f;

    /**
     * Seconds between random wander steps, drawn from this range after each step, on respawn and
     * on target reset.
     */
    public static float MoveFreqMin = 1.0f;
    public static float MoveFreqMax = 4.0f;


    private ShapeRenderer renderer = new ShapeRenderer();
    private FourWaySprite sprite;
    private float spawnX,spawnY;
    private float timeToRespawn, timeToMove;
    private GameObject target = null;
    private int type;

    public Enemy(IGameObjectCallback callback, int type, int level, float x, float y) {
        super(callback);
        this.type = type;
        this.level = level;
        spawnX = x;
        spawnY = y;

        // Setup stats
        this.strength += level * (2 + level / 10);
        this.agility += level * (1 + level / 8);
        this.stamina += level * (2 + level / 10);
        this.intelligence += level * (1 + level / 10);

        // Sprite sheet and frame size depend on the enemy type
        switch (type) {
            case 1:
                sprite = new FourWaySprite("enemy2.png", 48, 64);
                break;
            case 2:
                sprite = new FourWaySprite("enemy4.png", 32, 48);
                break;
            case 3:
                sprite = new FourWaySprite("enemy3.png", 75, 64);
                break;
            case 4:
                sprite = new FourWaySprite("enemy5.png", 64, 64);
                break;
            case 5:
                sprite = new FourWaySprite("enemy7.png", 80, 80);
                break;
            case 6:
                sprite = new FourWaySprite("enemy6.png", 80, 80);
                break;
            case 7:
                sprite = new FourWaySprite("enemy8.png", 96, 96);
                break;
            // Any type outside 1 to 7, including 0, uses this sheet.
            default:
                sprite = new FourWaySprite("enemy1.png", 32, 48);
                break;
        }

        // Runs after the stats are raised, so the hp it fills from getMaxHP already reflects the
        // level.
        respawn();

        // The size comes from the frame size passed to the sprite, and Map uses it to place and
        // size health bars.
        width = sprite.width;
        height = sprite.height;
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);

        // Dead enemies are not drawn until they respawn.
        if (isDead())
            return;

        sprite.draw(batch, 1);
    }

    @Override
    public void update(float dt) {
        // Walks along the path as the effects below allow: not at all while stunned, slower while
        // slowed.
        super.update(effects[2] > 0 ? 0 : effects[0] > 0 ? dt * 0.75f : dt);

        // The sprite follows the position even while the enemy is dead.
        sprite.setPos(x,y);

        if (isDead()) {
            // Uses the unscaled frame time, so slow and stun do not delay respawn; respawn clears
            // those effects anyway.
            timeToRespawn -= dt;
            if (timeToRespawn <= 0)
                respawn();
            return;
        }

        // Update and apply various effects
        for (int i=0;i<effects.length;i++)
            if (effects[i] > 0)
                effects[i] -= dt;

        // For stunned monsters - just skip current update
        if (effects[2] > 0)
            return;

        // Scaling dt here also slows the attack cooldown countdown and the walking animation
        // below; movement was already scaled in the super.update call.
        if (effects[0] > 0) // for slowed - change update it to update for dt * 0.75 (1 - reduction in %)
            dt *= 0.75f;

        // if object has a live target - chase it and keep attacking
        if (target != null && !target.isDead()) {
            // 1024 is a squared distance, so the enemy attacks when it is within 32 units (one
            // cell) of the target.
            if (target.dist2(this) <= 1024.0f) {
                state = ObjectState.Attack;

                // The cooldown is topped up with +=, so any amount below zero carries into the
                // next interval.
                if (attackCD <= 0) {
                    target.hit(this);
                    attackCD += getAttackColdown();
                } else
                    attackCD -= dt;

                // The target may have died from the hit just dealt.
                if (target.isDead()) // remove target after it dies
                    resetTarget();

                return;
            } else {
                state = ObjectState.Moving;
                // A route is planned only when the path is empty, so it is not recomputed while
                // the target moves until the current route is used up; cells come from truncating
                // world position by CellSize.
                if (path.isEmpty()) {
                    int px = (int)(x / Map.CellSize);
                    int py = (int)(y / Map.CellSize);
                    int gx = (int)(target.x / Map.CellSize);
                    int gy = (int)(target.y / Map.CellSize);
                    path = callback.getPassage().findPath(px,py,gx,gy);
                }
                return;
            }
        }

        // otherwise wander around
        if (!path.isEmpty()) {
            // Animates at 1.5 times frame time only while a waypoint is pending, and faces that
            // waypoint.
            sprite.update(dt * 1.5f);
            sprite.setDirectionToPos(path.getFirst());
        }
        timeToMove -= dt;
        if (timeToMove <= 0) {
            // += keeps the overshoot, so a long frame shortens the next wait.
            timeToMove += MathUtils.random(MoveFreqMin, MoveFreqMax);

            int dx = 0,dy = 0;
            int px = (int)(x / Map.CellSize);
            int py = (int)(y / Map.CellSize);
            int cnt = 0;
            // Tries at most 11 random neighbouring cells and stays put when none of them is open, so
            // it never walks into a wall or off the map.
            do {
                cnt++;
                // MathUtils.random(3) returns 0 to 3 inclusive, one value per direction.
                int direction = MathUtils.random(3);
                dx = 0;
                dy = 0;
                switch (direction) {
                    case 0: dx--; break;
                    case 1: dx++; break;
                    case 2: dy--; break;
                    case 3: dy++; break;
                }
            } while (cnt <= 10 && !callback.getPassage().isCanPass(px + dx, py + dy));

            // Checked again because the loop can end after its last try on a blocked cell.
            if (callback.getPassage().isCanPass(px + dx, py + dy))
                path.add(callback.getPassage().getRealCoords(px+dx,py+dy));
        }
    }

    /**
     * attackCD starts at a full cooldown, so the first attack after a respawn waits one interval.
     */
    private void respawn() {
        x = spawnX;
        y = spawnY;
        hp = getMaxHP();
        attackCD = getAttackColdown();
        timeToMove = MathUtils.random(MoveFreqMin, MoveFreqMax);
        state = ObjectState.Moving;
        path.clear();
        target = null;

        for (int i=0;i<effects.length;i++)
            effects[i] = 0;
    }

    /**
     * Map calls this when the player enters so that enemies stop chasing and drop any planned
     * route.
     */
    public void resetTarget() {
        target = null;
        path.clear();
        timeToMove = MathUtils.random(MoveFreqMin, MoveFreqMax);
        state = ObjectState.Moving;
    }

    @Override
    public void hit(GameObject obj) {
        // Damage is recorded as the hp difference, so overkill that GameObject.hit clamps at zero
        // is not counted.
        float oldhp = hp;
        super.hit(obj);
        PlayerStatistics.getInstance().damageDealt += oldhp - hp;
        if (isDead())
            timeToRespawn = MathUtils.random(RespawnTimeMin, RespawnTimeMax);
        aggro(obj);
    }

    /**
     * Unlike hit, the damage is applied as given without reduction and is recorded in full even
     * beyond the remaining hp. A positive duration extends slot effect to the longer of its
     * current and new time; effect must be 0 to 2 or the array access throws.
     */
    public void skillHit(GameObject obj, int damage, int effect, float duration) {
        PlayerStatistics.getInstance().damageBySkills += damage;
        PlayerStatistics.getInstance().damageDealt += damage;
        hp -= damage;
        if (hp < 0)
            hp = 0;

        if (duration > 0)
            effects[effect] = Math.max(effects[effect], duration);

        if (isDead())
            timeToRespawn = MathUtils.random(RespawnTimeMin, RespawnTimeMax);
        aggro(obj);
    }

    /**
     * Replaces any current target and turns the sprite toward the attacker.
     */
    public void aggro(GameObject obj) {
        target = obj;
        sprite.setDirectionToPos(obj.x,obj.y);
    }

    @Override
    public int getLevel() {
        return level;
    }

    /**
     * E.g. a level 12 enemy gives 120.
     */
    public int getExpForKill() {
        return level * 10;
    }
}
