/*
 * Maps a player's lobby rank permission to a §-colored scoreboard label. The checks run from Owner
 * down to Premium and the first match wins. A player with none of these permissions gets the plain
 * player label.
 */
package de.ixvilor.files;

import org.bukkit.entity.Player;

public class RankManager {
	
	public static String getRankInScoreboard(Player p) {
		if(p.hasPermission("Lobby.Owner")) {
			return "§4Owner";
		}
		if(p.hasPermission("Lobby.Admin")) {
			return "§4Admin";
		}
		if(p.hasPermission("Lobby.Moderator")) {
			return "§cModerator";
		}
		if(p.hasPermission("Lobby.Developer")) {
			return "§3Developer";
		}
		if(p.hasPermission("Lobby.Supporter")) {
			return "§9Supporter";
		}
		if(p.hasPermission("Lobby.Builder")) {
			return "§aBuilder";
		}
		if(p.hasPermission("Lobby.YouTuber")) {
			return "§5YouTuber";
		}
		if(p.hasPermission("Lobby.Premium")) {
			return "§6Premium";
		}
		return "§7Spieler";
	}

}
