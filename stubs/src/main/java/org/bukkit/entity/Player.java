/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Unlike Bukkit's Player, this extends no HumanEntity, only OfflinePlayer and CommandSender.
 */
public interface Player extends OfflinePlayer, CommandSender {

	boolean hasPermission(String name);

	void setFoodLevel(int value);

	void setHealth(double health);

	void setHealthScale(double scale);

	void setGameMode(GameMode mode);

	PlayerInventory getInventory();

	void updateInventory();

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	boolean addPotionEffect(PotionEffect effect);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
