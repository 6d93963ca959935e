/* Stand-in for a player on the stand-in Bukkit server (see README). */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Keeps what a client would show, and prints each message it receives as [Name] text. The UUID is
 * the one an offline-mode server gives the name.
 */
public class StubPlayer implements Player {

	private final StubServer server;
	private final String name;
	private final boolean playedBefore;
	final Set<String> permissions = new HashSet<>();
	/**
	 * 0-35 the inventory, 36-39 the armour.
	 */
	final ItemStack[] slots = new ItemStack[40];
	int held;
	int food = 20;
	double health = 20;
	private double healthScale = 20;
	private GameMode mode = GameMode.SURVIVAL;
	private final List<PotionEffect> effects = new ArrayList<>();
	private Sound sound;
	private Scoreboard board;
	private final PlayerInventory inventory = new PlayerInventory() {

		public void setItem(int index, ItemStack item) {
			slots[index] = item;
		}

		public void clear() {
			Arrays.fill(slots, 0, 36, null);
		}

		public void setArmorContents(ItemStack[] items) {
			for (int i = 0; i < 4; i++) {
				slots[36 + i] = items != null && i < items.length ? items[i] : null;
			}
		}
	};

	StubPlayer(StubServer server, String name, boolean playedBefore) {
		this.server = server;
		this.name = name;
		this.playedBefore = playedBefore;
	}

	/**
	 * Prints the slots that hold an item, the sidebar in score order and the player's state.
	 */
	void show() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				print("slot " + i + ": " + slots[i]);
			}
		}
		if (board != null) {
			for (StubServer.Board.Lines objective : ((StubServer.Board) board).objectives) {
				if (objective.slot == DisplaySlot.SIDEBAR) {
					print("sidebar " + objective.title);
					objective.scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
							.forEach(score -> print("  " + score.getValue() + " " + score.getKey()));
				}
			}
		}
		print("health " + health + " scale " + healthScale + " food " + food + " mode " + mode + " effects " + effects
				+ " sound " + sound);
	}

	private void print(String line) {
		System.out.println(name + ": " + line);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return server.online.get(name) == this;
	}

	public Player getPlayer() {
		return isOnline() ? this : null;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only the permissions named at join count, whereas Bukkit also applies each permission's
	 * default, such as granting an unset permission to an operator.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	/**
	 * Any value is stored, whereas Bukkit throws for a health below 0 or above the player's
	 * maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setHealthScale(double scale) {
		healthScale = scale;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * No client to send the slots to.
	 */
	public void updateInventory() {
	}

	/**
	 * A fresh fixed location on every call, not where the player stands as in Bukkit.
	 */
	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		this.sound = sound;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public Scoreboard getScoreboard() {
		return board;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		board = scoreboard;
	}
}
