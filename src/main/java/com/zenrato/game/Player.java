/*
 * A self-playing hero that fights on its own. On each update it counts down to respawn while dead.
 * Otherwise it picks the nearest living enemy in sight that it has not given up on, paths to it
 * and fights it with cast, timer and attack skills, or wanders to a random passable cell when
 * there is none. Kills feed experience, level-ups and item drops into a fixed 50-slot inventory
 * limited by weight, and equipped items add to the base stats. save and load use the same field
 * order, so they must change together. Counters go to the shared PlayerStatistics instance.
 */
package com.zenrato.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.zenrato.game.items.EquipItem;
import com.zenrato.game.items.Item;
import com.zenrato.game.map.PassageMap;
import com.zenrato.game.skills.Skill;
import com.zenrato.game.skills.Skill.ActEvent;
import com.zenrato.game.skills.SkillFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class Player extends GameObject {
	public static final float VisionRange = 200;
	public static final float RespawnTime = 10;
	/**
	 * Seconds after a successful Cast-event skill before any other Cast-event skill may fire. It
	 * is shared by all such skills.
	 */
	public static final float GlobalCastCd = 0.5f;
	
	private ShapeRenderer renderer = new ShapeRenderer();
	
	private Enemy target = null;
	
	private float timeToRespawn = 0;
	
	/**
	 * Enemies that could not be reached by pathfinding. Nothing in this class removes entries, so
	 * such an enemy is skipped in every later target search.
	 */
	private Set<GameObject> ignoredTargets = new HashSet<GameObject>();
	
	private int experience = 0;
	
	/**
	 * Indexed by EquipItem.getSlot(). A null entry is an empty slot.
	 */
	private EquipItem[] eqiup = new EquipItem[5];
	/**
	 * Kept at exactly 50 entries, with null marking a free slot. addItem, dropItem and useItem
	 * replace entries instead of adding or removing them.
	 */
	private ArrayList<Item> inventory = new ArrayList<Item>(50);
	/**
	 * Counts both equipped and inventory items. Because of this, swapping an item between slot and
	 * inventory in useItem leaves it unchanged.
	 */
	private int totalWeight = 0;
	
	private ArrayList<Skill> skills;
	/**
	 * Starts as a copy of skills. Its order decides priority, because the cast loop stops at the
	 * first skill that fires.
	 */
	private ArrayList<Skill> castSkills;
	private float castColdown = 0;
	
	private float dodgeChance = 0;
	
	private float berserkTime = 0;

	private float armorMultiplier = 1;
	
	private FourWaySprite sprite;
	
	/**
	 * Stat ids matched against the EquipItem.State* constants in levelUp.
	 */
	private int firstStatePiority = 0;
	private int secondStatePriority = 1;
	
	private int gold = 0;
	
	public Player() {
		super(null);
		sprite = new FourWaySprite("player.png", 48, 64);
		
		speed = 100;
		strength = 10;
		agility = 10;
		stamina = 10;
		intelligence = 10;
		level = 1;
		
		skills = SkillFactory.generateSkills();
		castSkills = new ArrayList<Skill>();
		for(Skill s : skills) castSkills.add(s);
		
		// Pre-fills the slots that load and addItem iterate over. Without it both loops would see
		// an empty list.
		for(int i = 0; i < 50; i++) inventory.add(null);
		
		width = sprite.width;
		height = sprite.height;
	}
	
	/**
	 * Each equip and inventory slot writes an "is empty" flag, then the item data if present.
	 * Skill levels are written in list order, so load needs SkillFactory to produce the same
	 * skills in the same order.
	 */
	public void save(DataOutputStream out) throws IOException {
		out.writeInt(level);
		out.writeInt(experience);
		out.writeInt(stamina);
		out.writeInt(strength);
		out.writeInt(agility);
		out.writeInt(intelligence);
		out.writeInt(gold);
		out.writeInt(firstStatePiority);
		out.writeInt(secondStatePriority);
		for(Item it : eqiup) {
			out.writeBoolean(it == null);
			if(it != null)
				it.toStream(out);
		}
		for(Item it : inventory) {
			out.writeBoolean(it == null);
			if(it != null)
				it.toStream(out);
		}
		for(Skill s : skills) {
			out.writeInt(s.getLevel());
		}
		out.writeFloat(PlayerStatistics.getInstance().totalTimePlayed);
	}
	
	public void load(DataInputStream in) throws IOException {
		level = in.readInt();
		experience = in.readInt();
		stamina = in.readInt();
		strength = in.readInt();
		agility = in.readInt();
		intelligence = in.readInt();
		gold = in.readInt();
		firstStatePiority = in.readInt();
		secondStatePriority = in.readInt();
		// Weights are added onto the current totalWeight, which is 0 for a freshly constructed
		// Player.
		for(int i = 0; i < eqiup.length; i++) {
			if(!in.readBoolean()) {
				eqiup[i] = new EquipItem(in);
				totalWeight += eqiup[i].getWeight();
			} 
		}
		// Relies on the 50 null slots made by the constructor. Every stored item is read back as
		// an EquipItem.
		for(int i = 0; i < inventory.size(); i++) {
			if(!in.readBoolean()) {
				inventory.set(i, new EquipItem(in));
				totalWeight += inventory.get(i).getWeight();
			}
		}
		for(Skill s : skills) {
			s.setLevel(in.readInt());
		}
		PlayerStatistics.getInstance().totalTimePlayed = in.readFloat();
	}

	/**
	 * The item is dropped silently if it is null, would exceed getMaxWeight, or finds no free
	 * slot.
	 */
	private void addItem(Item item) {
		if(item == null) return;
		if(totalWeight + item.getWeight() > getMaxWeight()) return;
		for(int i = 0; i < inventory.size(); i++) {
			if(inventory.get(i) == null) {
				inventory.set(i, item);
				totalWeight += item.getWeight();
				return;
			}
		}
	}
	
	/**
	 * Restores full hp and clears cooldowns, path and target, so the respawned player starts by
	 * searching again.
	 */
	public void spawn() {
		hp = getMaxHP();
		attackCD = 0;
		state = ObjectState.Moving;
		path.clear();
		target = null;
		for(Skill s : skills) {
			s.resetCd();
		}
		castColdown = 0;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		// The shape drawing happens between the two begin calls, with the batch ended. Both
		// branches call begin again before returning, because the caller expects the batch to be
		// active.
		batch.end();

		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		// A dead player is drawn as a grey cross: an 8x32 post with a 24x8 bar 16 units up.
		if(isDead()) {
			renderer.begin(ShapeType.FilledRectangle);
			renderer.setColor(0.5f, 0.5f, 0.5f, 1);
			renderer.filledRect(x - 4, y, 8, 32);
			renderer.filledRect(x - 12, y + 16, 24, 8);
			renderer.end();
			
			batch.begin();
			return;
		}
		// Blending is needed for the 0.1-alpha vision circle to show as translucent.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.begin(ShapeType.FilledCircle);
		renderer.setColor(1, 1, 1, 0.1f);
		renderer.filledCircle(x, y, VisionRange);
		renderer.end();
		
		batch.begin();
		sprite.setPos(x, y);
		sprite.draw(batch, 1);
	}
	
	public void levelUp() {
		strength++;
		agility++;
		intelligence++;
		stamina++;
		// Every stat gets +1, the first priority +2 more and the second +1 more. For example,
		// first=Str and second=Sta gives str +3, sta +2, agi +1 and int +1. If both priorities
		// name the same stat, it gets +4.
		switch(firstStatePiority) {
		case EquipItem.StateSta: stamina += 2; 			break;
		case EquipItem.StateStr: strength += 2; 		break;
		case EquipItem.StateAgi: agility += 2; 			break;
		case EquipItem.StateInt: intelligence += 2; 	break;
		}
		switch(secondStatePriority) {
		case EquipItem.StateSta: stamina++; 			break;
		case EquipItem.StateStr: strength++; 			break;
		case EquipItem.StateAgi: agility++; 			break;
		case EquipItem.StateInt: intelligence++;		break;
		}
		// The threshold is subtracted before level++ because getMaxExperience depends on level;
		// surplus carries over. For example, level 1 needs 75, so 90 exp leaves 15 toward the 150
		// needed at level 2.
		experience -= getMaxExperience();
		level++;
		hp = getMaxHP();
	}
	
	public void processKill() {
		PlayerStatistics.getInstance().enemiesKilled++;
		int expForKill = 	target.getExpForKill();
		int levelDifference = getLevel() - target.getLevel();
		// At a gap of 5 or less the reward is full. At 6 to 10 it is divided by 2^gap, and above
		// 10 it is zero. For example, 100 exp at a gap of 6 becomes 100/64 = 1 by integer
		// division.
		if(levelDifference > 5) {
			if(levelDifference > 10) expForKill = 0;
			else expForKill = expForKill / (1 << levelDifference); 
		}
		
		if(level >= 40) {
			expForKill = 0;
		}
		
		experience += expForKill;
		PlayerStatistics.getInstance().expEarned += expForKill;
		
		addItem(EquipItem.drop(target.getLevel()));
		target = null;
		
		// At most one level-up per kill, even if the experience covers several thresholds.
		if(experience >= getMaxExperience()) {
			levelUp();
		}
	}
	
	/**
	 * A non-null enemy replaces the target only when there is none or it is closer. Passing null
	 * continues with the current target.
	 */
	public void processEnemy(float dt, Enemy enemy) {
		if(enemy != null) 
			if(target == null || target.dist2(this) > enemy.dist2(this))
				 target = enemy;
		if(target == null) {
			return;
		}
		// Squared distances are compared, so melee range is one map cell.
		if(target.dist2(this) <= Map.CellSize * Map.CellSize) {
			PlayerStatistics.getInstance().timeInBattle += dt;
			sprite.setDirectionToPos(target.x, target.y);
			
			// At most one Cast-event skill fires per GlobalCastCd.
			if(castColdown <= 0) {
				for(Skill skill : castSkills) {
					if(skill.getLevel() <= 0) continue;
					if(skill.getEvent().equals(ActEvent.Cast))
					if(skill.canBeCasted(this, target)) {
						skill.cast(this, target);
						skill.setColdown();
						castColdown = GlobalCastCd;
						
						PlayerStatistics.getInstance().skillCasted++;
						break;
					}
				}
			}
			
			// Timer-event skills have no global cooldown, but at most one fires per call.
			for(Skill skill : skills) {
				if(skill.getLevel() <= 0) continue;
				if(skill.getEvent().equals(ActEvent.Timer))
				if(skill.canBeCasted(this, target)) {
					skill.cast(this, target);
					skill.setColdown();
					break;
				}
			}
			
			state = ObjectState.Attack;
			// Every ready Attack-event skill fires together with the basic hit. attackCD is added
			// to rather than set, so any overshoot below zero shortens the next wait.
			if(attackCD <= 0) {
				for(Skill skill : skills) {
					if(skill.getLevel() <= 0) continue;
					if(skill.getEvent().equals(ActEvent.Attack))
					if(skill.canBeCasted(this, target)) {
						skill.cast(this, target);
						skill.setColdown();
					}
				}
				target.hit(this);				
				attackCD += getAttackColdown();
			} else {
				attackCD -= dt;
				
				// While berserk the cooldown drains 1.5 times as fast.
				if(berserkTime > 0) {
					attackCD -= dt * 0.5f;
				}
			}
			if(target.isDead()) {
				processKill();
			}
		} else {
			state = ObjectState.Moving;
			
			// A new path is only requested once the old one is used up. An empty result means the
			// target is unreachable, so it is ignored from then on and dropped.
			if(path.isEmpty()) {
				int x1 = (int) Math.floor(x / Map.CellSize);
				int y1 = (int) Math.floor(y / Map.CellSize);
				
				int x2 = (int) Math.floor(target.x / Map.CellSize);
				int y2 = (int) Math.floor(target.y / Map.CellSize);
				
				path = callback.getPassage().findPath(x1, y1, x2, y2);
				if(path.isEmpty()) {
					ignoredTargets.add(target);
					target = null;
				}
				return;
			}
			
		}
		
	}
	@Override
	public void update(float dt) {
		super.update(dt);
		PlayerStatistics.getInstance().timePlayed += dt;
		
		// timeToRespawn is set in hit when the killing blow lands.
		if(isDead()) {
			state = ObjectState.Death;
			timeToRespawn -= dt;
			if(timeToRespawn <= 0) {
				spawn();
			}
			PlayerStatistics.getInstance().timeSpendDead += dt;
			return;
		}
		//Tick down cooldowns and timers
		if(castColdown > 0) castColdown -= dt;
		if(berserkTime > 0) berserkTime -= dt;
		// Skills run on a faster clock: dt 0.1 with a reduction of 0.2 advances skill timers by
		// 0.12.
		for(Skill s : skills) s.update(dt + dt * getColdownReduction());
		
		if(target != null) {
			processEnemy(dt, null);
		} else {
			// Finds the nearest enemy within VisionRange that is alive and not ignored, comparing
			// squared distances.
			ArrayList<GameObject> enemies = callback.getObjects(this, Player.VisionRange, Enemy.class);
			Enemy enemy = null;
			if(!enemies.isEmpty()) {
				float dist = 0; 
				for(GameObject o : enemies) {
					if(o.isDead() || ignoredTargets.contains(o)) continue;
					float currentDist = o.dist2(this);
					if(enemy == null || currentDist < dist) {
						enemy = (Enemy) o;
						dist = currentDist;
					}
				}
				if(enemy != null) {
					// Clears the wander path so that processEnemy requests a path toward the new
					// target.
					path.clear();
					processEnemy(dt, enemy);
				}
			}
			if(enemies.isEmpty() || enemy == null) {
				target = null;
				state = GameObject.ObjectState.Moving;
			}
		}
		
		//Random move
		if(state.equals(ObjectState.Moving) && path.isEmpty()) {
			// The random destination lies within x1±10 and y1-5..y1+10 (MathUtils.random(int,int)
			// is inclusive), retried until the cell is passable.
			PassageMap map = callback.getPassage();
			int x1 = (int) Math.floor(x / Map.CellSize);
			int y1 = (int) Math.floor(y / Map.CellSize);
			
			int x2 = 0;
			int y2 = 0;
			while(true) {
				x2 = MathUtils.random(x1 - 10, x1 + 10);
				y2 = MathUtils.random(y1 - 5, y1 + 10);
				if(map.isCanPass(x2, y2)) break;
			}
			
			path = map.findPath(x1, y1, x2, y2);
		}
		// The sprite animates and turns toward the next path point only while moving.
		if(state.equals(ObjectState.Moving)) {
			sprite.update(dt);
			if(!path.isEmpty()) {
				sprite.setPos(x, y);
				sprite.setDirectionToPos(path.getFirst());
			}
		}
	}
	
	
	@Override
	public void hit(GameObject obj) {
		// MathUtils.random() is in [0,1), so a dodgeChance of 0 never dodges and 1 always does.
		if(MathUtils.random() < dodgeChance) return;
		super.hit(obj);
		if(isDead()) {
			timeToRespawn = RespawnTime;
		}
	}
	
	public int getExperience() {
		return experience;
	}
	
	public int getMaxExperience() {
		// For example, level 3 needs 3*3*25+50 = 275.
		return level * level * 25 + 50;
	}
	public Enemy getTarget() {
		return target;
	}
	public ArrayList<Item> getInventory() {
		return inventory;
	}
	
	public EquipItem[] getEquip() {
		return eqiup;
	}
	/**
	 * Only an EquipItem at or below the player's level is accepted. The item previously in that
	 * slot, or null, takes the equipped item's place in the inventory.
	 */
	public void useItem(Item item) {
		if(item instanceof EquipItem) {
			EquipItem it = (EquipItem) item;
			if(it.getLevel() > level) return;
			EquipItem slot = eqiup[it.getSlot()];
			eqiup[it.getSlot()] = it;
			
			for(int i = 0; i < inventory.size(); i++) {
				if(inventory.get(i) == item) {
					inventory.set(i, slot);
					return;
				}
			}
		}
	}
	
	/**
	 * Matches by identity, frees the slot and credits the item's cost as gold.
	 */
	public void dropItem(Item item) {
		for(int i = 0; i < inventory.size(); i++) {
			if(inventory.get(i) == item) {
				inventory.set(i, null);
				totalWeight -= item.getWeight();
				gold += item.getCost();
				return;
			}
		}
	}
	
	public int getBonusState(int stateId) {
		int sum = 0;
		for(EquipItem it : eqiup) {
			if(it != null) sum += it.getStateById(stateId);
		}
		return sum;
	}
	@Override
	public int getStrength() {
		return super.getStrength() + getBonusState(EquipItem.StateStr);
	}
	@Override
	public int getAgility() {
		return super.getAgility() + getBonusState(EquipItem.StateAgi);
	}
	@Override
	public int getStamina() {
		return super.getStamina() + getBonusState(EquipItem.StateSta);
	}
	@Override
	public int getIntelligence() {
		return super.getIntelligence() + getBonusState(EquipItem.StateInt);
	}
	
	//Totalweight
	public int getWeight() {
		return totalWeight;
	}
	
	/**
	 * Null slots go last. EquipItems are grouped by ascending slot, then items are ordered by
	 * descending cost. The list keeps its 50 entries.
	 */
	public void sortInventory() {
		Collections.sort(inventory, new Comparator<Item>() {
			@Override
			public int compare(Item o1, Item o2) {
				if(o1 == null && o2 == null) return 0;
				if(o2 == null) return -1;
				if(o1 == null) return 1; 
				if(o1 instanceof EquipItem && o2 instanceof EquipItem) {
					int slot1 = ((EquipItem) o1).getSlot();
					int slot2 = ((EquipItem) o2).getSlot();
					if(slot1 != slot2) return slot1 - slot2;
				}
				return o2.getCost() - o1.getCost();
			}
		});
	}
	
	public ArrayList<Skill> getSkills() {
		return skills;
	}
	public ArrayList<Skill> getCastSkills() {
		return castSkills;
	}
	
	@Override
	public float getDamageReduction() {
		// Converts reduction into the fraction of damage taken, scales that by armorMultiplier,
		// then converts back with a floor of 0.15. For example, a base of 0.4 with a multiplier of
		// 0.5 gives 1 - 0.6*0.5 = 0.7, while a multiplier of 2 gives -0.2, which is clamped to
		// 0.15.
		float reduction = 1 - super.getDamageReduction();
		reduction *= armorMultiplier;
		return Math.max(0.15f, 1 - reduction);
	}
	
	public float getSkillCd() {
		return castColdown;
	}
	
	public float getDodgeChance() {
		return dodgeChance;
	}
	
	public void setDodgeChance(float dodgeChance) {
		this.dodgeChance = dodgeChance;
	}
	
	public float getBerserkTime() {
		return berserkTime;
	}
	
	public void setBerserkTime(float time) {
		this.berserkTime = time;
	}
	
	public float getArmorMultiplier() {
		return armorMultiplier;
	}
	
	public void setArmorMultiplier(float armorMultiplier) {
		this.armorMultiplier = armorMultiplier;
	}

	public int getSecondStatePriority() {
		return secondStatePriority;
	}

	public void setSecondStatePriority(int secondSkillPriority) {
		this.secondStatePriority = secondSkillPriority;
	}

	public int getFirstStatePiority() {
		return firstStatePiority;
	}

	public void setFirstStatePiority(int firstSkillPiority) {
		this.firstStatePiority = firstSkillPiority;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}
}
