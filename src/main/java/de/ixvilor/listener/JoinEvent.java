/*
 * Resets each joining player to the lobby state: full food and health, adventure mode, a welcome
 * message, and a fixed hotbar whose item names come from the active language file. It then
 * refreshes the scoreboard of everyone online, plays a sound and applies a short blindness. On a
 * first join it grants starting coins when the database is reachable.
 */
package de.ixvilor.listener;

import de.ixvilor.api.CoinsAPI;
import de.ixvilor.api.ItemBuilder;
import de.ixvilor.files.ConfigManager;
import de.ixvilor.main.Main;
import de.ixvilor.mysql.MySQL;
import de.ixvilor.utils.Score;
import de.ixvilor.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class JoinEvent implements Listener {
	
	/**
	 * One MySQL object is shared by every JoinEvent instance and created when the class loads.
	 * Only its connection state is read here.
	 */
	private static MySQL mySQL = new MySQL();

	public JoinEvent() {
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		p.setFoodLevel(20);
		p.setHealth(20.0);
		p.setHealthScale(6.0);
		p.setGameMode(GameMode.ADVENTURE);
		
		e.setJoinMessage("");
		
		if(ConfigManager.cfg.getBoolean("language_de")) {
			p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("JoinMessage").replaceAll("&", "§"));
		}
		else if(ConfigManager.cfg.getBoolean("language_en")) {
			p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("JoinMessage").replaceAll("&", "§"));
		}

		p.getInventory().setArmorContents(null);
		// The inventory is wiped first, so the hotbar ends up holding just the lottery bottle in
		// slot 0, the shop in slot 3, the compass-named fireball in slot 4, the nick tool in slot
		// 5 and settings in slot 8.
		p.getInventory().clear();
		// If neither language flag is true, no items are given and the inventory stays empty.
		if(ConfigManager.cfg.getBoolean("language_de")) {
			p.getInventory().setItem(4, new ItemBuilder(ConfigManager.dcfg.getString("CompassName").replaceAll("&", "§"), Material.FIREBALL, (byte) 0, 1).build());
			p.getInventory().setItem(3, new ItemBuilder(ConfigManager.dcfg.getString("ShopName").replaceAll("&", "§"), Material.CHEST, (byte) 0, 1).build());
			p.getInventory().setItem(5, new ItemBuilder(ConfigManager.dcfg.getString("NickToolName").replaceAll("&", "§"), Material.NAME_TAG, (byte) 0, 1).build());
			p.getInventory().setItem(8, new ItemBuilder(ConfigManager.dcfg.getString("SettingsName").replaceAll("&", "§"), Material.REDSTONE_COMPARATOR, (byte) 0, 1).build());
			p.getInventory().setItem(0, new ItemBuilder(ConfigManager.dcfg.getString("LotteryName").replaceAll("&", "§"), Material.EXP_BOTTLE, (byte) 0, 1).build());
		}
		else if(ConfigManager.cfg.getBoolean("language_en")) {
			p.getInventory().setItem(4, new ItemBuilder(ConfigManager.ecfg.getString("CompassName").replaceAll("&", "§"), Material.FIREBALL, (byte) 0, 1).build());
			p.getInventory().setItem(3, new ItemBuilder(ConfigManager.ecfg.getString("ShopName").replaceAll("&", "§"), Material.CHEST, (byte) 0, 1).build());
			p.getInventory().setItem(5, new ItemBuilder(ConfigManager.ecfg.getString("NickToolName").replaceAll("&", "§"), Material.NAME_TAG, (byte) 0, 1).build());
			p.getInventory().setItem(8, new ItemBuilder(ConfigManager.ecfg.getString("SettingsName").replaceAll("&", "§"), Material.REDSTONE_COMPARATOR, (byte) 0, 1).build());
			p.getInventory().setItem(0, new ItemBuilder(ConfigManager.ecfg.getString("LotteryName").replaceAll("&", "§"), Material.EXP_BOTTLE, (byte) 0, 1).build());
		}
		p.updateInventory();
		
		// A new Score is set for every online player, the joiner included, not only for the one
		// who joined.
		for(Player all : Bukkit.getOnlinePlayers()) {
			new Score().setScoreboard(all);
		}
		
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		
		p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 40, 1000000)); // 2 Sekunden
		
		// Coins are keyed by the UUID string. The 1000 coins are granted only when the player has
		// never joined before and the database is connected. A newcomer who joins during an outage
		// gets the warning instead, and on later joins hasPlayedBefore is already true.
		if(mySQL.isConnected()) {
			if(!p.hasPlayedBefore()) {
				new CoinsAPI().addCoins(p.getUniqueId().toString(), 1000);
			}
		}else {
			p.sendMessage(Var.getPrefix() + "§cDeine Coins konten nicht geladen werden, da die Datenbank nicht erreichbar ist!");
		}
	}
}
