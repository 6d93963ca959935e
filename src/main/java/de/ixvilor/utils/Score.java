/*
 * Builds a sidebar scoreboard with the player's name, CoinsAPI coin count, RankManager rank and a
 * Teamspeak line. Title and Teamspeak text come from the German or English config. Each Score
 * instance owns one board, which setScoreboard fills and update hands out.
 */
package de.ixvilor.utils;

import de.ixvilor.api.CoinsAPI;
import de.ixvilor.files.ConfigManager;
import de.ixvilor.files.RankManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Score {
	ScoreboardManager manager = Bukkit.getScoreboardManager();
	Scoreboard board = manager.getNewScoreboard();
	Objective obj = board.registerNewObjective("dummy", "dummy");
	
	public void setScoreboard(Player p) {
		// German is checked first; if neither flag is true, the title and the score-0 Teamspeak
		// line are not set.
		if (ConfigManager.cfg.getBoolean("language_de")) {
			this.obj.setDisplayName(ConfigManager.dcfg.getString("ScoreboardDisplayname").replaceAll("&", "§"));
		} else if (ConfigManager.cfg.getBoolean("language_en")) {
			this.obj.setDisplayName(ConfigManager.ecfg.getString("ScoreboardDisplayname").replaceAll("&", "§"));
		}
		this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Higher scores sit higher in the sidebar, so 10 down to 0 fixes the order. Blank entries
		// use one, two and three spaces because entries are keyed by text, and equal strings would
		// merge into one line.
		this.obj.getScore("§7Dein Profil:").setScore(10);
		this.obj.getScore("§6" + p.getName()).setScore(9);
		this.obj.getScore(" ").setScore(8);
		this.obj.getScore("§7Deine Coins:").setScore(7);
		this.obj.getScore("§6" + new CoinsAPI().getCoins(p.getUniqueId().toString()) + " §6Coins").setScore(6);
		this.obj.getScore("  ").setScore(5);
		this.obj.getScore("§7Dein Rang:").setScore(4);
		this.obj.getScore(RankManager.getRankInScoreboard(p)).setScore(3);
		this.obj.getScore("   ").setScore(2);
		this.obj.getScore("§7Teamspeak:").setScore(1);
		if (ConfigManager.cfg.getBoolean("language_de")) {
			this.obj.getScore(ConfigManager.dcfg.getString("ScoreboardTeamspeak").replaceAll("&", "§")).setScore(0);
		} else if (ConfigManager.cfg.getBoolean("language_en")) {
			this.obj.getScore(ConfigManager.ecfg.getString("ScoreboardTeamspeak").replaceAll("&", "§")).setScore(0);
		}
		
		p.setScoreboard(board);
	}
	
	public void update() {
		// Every online player gets this same board, so all see the lines last written by
		// setScoreboard.
		Bukkit.getOnlinePlayers().forEach(p -> {
			p.setScoreboard(board);
		});
	}
}
