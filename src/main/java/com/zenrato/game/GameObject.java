/*
 * Base for everything on a map. It holds position, stats, hp, attack cooldown, effect timers and a
 * queue of waypoints. While state is Moving, update walks toward the head of path at speed units
 * per second. The stat formulas turn the four stats into max hp, damage multiplier, attack
 * interval and carry weight. Subclasses override update, render and hit, and share path, effects
 * and callback.
 */
package com.zenrato.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.zenrato.resources.ResourceManager;

import java.util.LinkedList;

public class GameObject {
    public static enum ObjectState {
        Idle, Moving,
        Attack,
        Death
    }

    protected float x,y;
    /**
     * speed is in world units per second.
     */
    protected float width,height,speed = 150;

    /**
     * Waypoints in world coordinates; update consumes them from the front.
     */
    protected LinkedList<Vector2> path = new LinkedList<Vector2>();
    protected IGameObjectCallback callback;
    protected ObjectState state = ObjectState.Idle;
    protected Vector2 dir = new Vector2();

    protected int
            strength = 5,
            agility = 5,
            stamina = 5,
            intelligence = 5;

    protected int level;
    protected float hp;
    protected float attackCD = 0;

    /**
     * Effect timers in seconds; index 1 cuts damage reduction here, and Enemy treats index 0 as
     * slow and index 2 as stun.
     */
    protected float[] effects = new float[3];

    public GameObject(IGameObjectCallback callback) {
        this.callback = callback;
    }

    public float getX() {
        return x;
    }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public void setPos(float x,float y) {
        setX(x);
        setY(y);
    }

    public void render(SpriteBatch batch) {

    }

    public void update(float dt) {

        if (state == ObjectState.Moving && !path.isEmpty()) {
            Vector2 v = path.peek();
            // Snaps to the waypoint when it lies within this frame's step, so it is never
            // overshot; e.g. speed 150 and dt 0.1 snap within 15 units.
            if (v.dst(x,y) <= speed * dt) {
                x = v.x;
                y = v.y;
                path.poll();
            } else {
                dir.set(v);
                // The normalised direction times speed times dt gives this frame's step.
                dir.sub(x,y).nor().mul(speed).mul(dt);
                x += dir.x;
                y += dir.y;
            }
        }
    }

    public void setCallback(IGameObjectCallback callback) {
        this.callback = callback;
    }

    public ObjectState getState() { return state; }
    public void setState(ObjectState state) { this.state = state; }

    public float dist2(GameObject o) {
        return (o.x - x) * (o.x - x) + (o.y - y) * (o.y - y);
    }

    // STATTS FORMULAS
    public float getMaxHP() { return getStamina() * 10; }
    public float getDamageReduction() {
        // Returns a damage multiplier, not the share removed: e.g. agility 100 gives reduction 0.2
        // and multiplier 0.8; the result never drops below 0.25.
        float reduction = getAgility() / 500f;
        if (effects[1] > 0)
            reduction *= 0.75f; // while effect 1 is active - reduce current dmg reduction by 25%
        return Math.max(0.25f, 1.0f - reduction);
    }
    /**
     * Natural log; e.g. agility 5 gives 4 / (1 + 1.609) ≈ 1.53 seconds per hit.
     */
    public float getAttackColdown() { return (float)(4.0 / (1.0 + Math.log(getAgility()))); }
    public int getMaxWeight() { return 100 + getStrength() * 2; }



    public void hit(GameObject obj) {
        // Damage is the attacker's attack power times this object's multiplier.
        hp -= getRawDamage(obj);
        if (hp < 0) hp = 0;
        // Picks one of four sounds, hit_00 to hit_03.
        int snd = MathUtils.random(3);
        ResourceManager.getInstance().playSound("hit_0"+snd+".ogg");
    }

    public boolean isDead() {
        if (hp <= 0)
            return true;
        return false;
    }

    public float getHP() { return hp; }
    public void setHP(float hp) {
        this.hp = hp;
    }


    public int getStrength() { return strength; }
    public int getAgility() { return agility; }
    public int getStamina() { return stamina; }
    public int getIntelligence() { return intelligence; }

    public float getAttackCD() { return attackCD; }
    public int getLevel() { return level; }
    public float getAttackPower() { return getStrength(); }

    public float getRawDamage(GameObject obj) {
        return obj.getAttackPower() * getDamageReduction();
    }
    public float getEffectDuration(int index) {
        return effects[index];
    }
    public float getColdownReduction() {
        // E.g. intelligence 100 gives 0.25 - 0.05 = 0.2; below 20 intelligence the result is 0.
        return Math.max(0, getIntelligence() / 400f - 0.05f);
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
