/*
 * Rewrites the chat format by rank. Permissions are tested from Owner down to Premium, and the
 * first match picks a prefix from the main config. The prefix gets its & codes turned into section
 * signs and %player% replaced by the name, and then the color-translated message is appended to
 * it. Players without any of these permissions cannot chat; their message is cancelled and they
 * get a notice.
 */
package de.ixvilor.listener;

import de.ixvilor.files.ConfigManager;
import de.ixvilor.main.Main;
import de.ixvilor.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

	/**
	 * Construction registers the listener, so each extra instance adds another handler call for
	 * every chat event.
	 */
	public ChatEvent() {
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The message becomes part of the format string, so '%' must be escaped
		String msg = e.getMessage().replace("%", "%%");
		
		if(p.hasPermission("Lobby.Owner")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			// The format holds no %s slots for Bukkit's arguments, so the text is fixed here. For
			// player Steve saying hi, the Owner default gives §4Owner §8| §4Steve §7» §7hi.
			e.setFormat(ConfigManager.cfg.getString("OwnerChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else if(p.hasPermission("Lobby.Admin")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			e.setFormat(ConfigManager.cfg.getString("AdminChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else if(p.hasPermission("Lobby.Moderator")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			e.setFormat(ConfigManager.cfg.getString("ModChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else if(p.hasPermission("Lobby.Developer")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			e.setFormat(ConfigManager.cfg.getString("DevChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else if(p.hasPermission("Lobby.Supporter")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			e.setFormat(ConfigManager.cfg.getString("SuppChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else if(p.hasPermission("Lobby.Builder")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			e.setFormat(ConfigManager.cfg.getString("BuilderChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else if(p.hasPermission("Lobby.YouTuber")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			e.setFormat(ConfigManager.cfg.getString("YouTuberChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else if(p.hasPermission("Lobby.Premium")) {
			msg = ChatColor.translateAlternateColorCodes('&', msg);
			e.setFormat(ConfigManager.cfg.getString("PremiumChatPrefix").replaceAll("&", "§").replaceAll("%player%", p.getName()) + msg);
		}else {
			p.sendMessage(Var.getPrefix() + "§7Du kannst nicht mit dem Spieler Rang schreiben! Bitte kaufe dir §6Premium§7!");
			e.setCancelled(true);
		}
	}
}
