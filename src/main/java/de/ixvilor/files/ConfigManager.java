/*
 * Holds the plugin's three YAML files as shared static state: the main config under plugins/Lobby,
 * plus a German and an English message file in its Language folder. Listeners read the
 * configuration objects directly. addDefaults fills the main config and changeLanguage fills both
 * message files. Each one registers defaults, lets them be copied into the output, and then calls
 * save, which writes all three files. The language_de and language_en flags in the main config
 * decide which message file the listeners consult.
 */
package de.ixvilor.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	public static File file = new File("plugins/Lobby", "config.yml");
	/**
	 * Each file is read once, when the class is first used, and the two language pairs below work
	 * the same way. Edits made on disk after that are not seen by these objects.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static File dfile = new File("plugins/Lobby/Language", "lang_de.yml");
	public static YamlConfiguration dcfg = YamlConfiguration.loadConfiguration(dfile);
	
	public static File efile = new File("plugins/Lobby/Language", "lang_en.yml");
	public static YamlConfiguration ecfg = YamlConfiguration.loadConfiguration(efile);
	
	/**
	 * copyDefaults only fills keys the file lacks and leaves existing values alone. A prefix the
	 * owner has edited therefore survives, while new keys are written out on save.
	 */
	public void addDefaults() {
		cfg.options().copyDefaults(true);
		// German is on and English is off by default. Listeners test language_de first, so if both
		// are true German wins. If both are false, no localized message or item is produced.
		cfg.addDefault("language_de", true);
		cfg.addDefault("language_en", false);
		// These main-config prefixes end in a color code with no message token, because ChatEvent
		// appends the player's message right after the prefix.
		cfg.addDefault("OwnerChatPrefix", "&4Owner &8| &4%player% &7» &7");
		cfg.addDefault("AdminChatPrefix", "&4Admin &8| &4%player% &7» &7");
		cfg.addDefault("ModChatPrefix", "&cModerator &8| &c%player% &7» &7");
		cfg.addDefault("DevChatPrefix", "&3Developer &8| &3%player% &7» &7");
		cfg.addDefault("SuppChatPrefix", "&9Supporter &8| &9%player% &7» &7");
		cfg.addDefault("BuilderChatPrefix", "&aBuilder &8| &a%player% &7» &7");
		cfg.addDefault("YouTuberChatPrefix", "&5YouTuber &8| &5%player% &7» &7");
		cfg.addDefault("PremiumChatPrefix", "&6Premium &8| &6%player% &7» &7");
		cfg.addDefault("PlayerhatPrefix", "&7Spieler &8| &7%player% &7» &7");
		cfg.options().copyDefaults(true);
		save();
	}
	
	/**
	 * Registers the same 26 keys in both message files, so either language can be switched on with
	 * a full set of entries. The chat prefixes here keep a %msg% token, unlike the main-config
	 * ones.
	 */
	public void changeLanguage() {
		// Prefix, NoPermissions and NoPlayer get defaults in both files, since Var reads them in the
		// active language.
		dcfg.addDefault("Prefix", "&6Lobby &8● &r");
		dcfg.addDefault("NoPermissions", "&7Dazu hast du keine Rechte!");
		dcfg.addDefault("NoPlayer", "&7Du bist kein Spieler!");
		ecfg.addDefault("Prefix", "&6Lobby &8● &r");
		ecfg.addDefault("NoPermissions", "&7You do not have permission to do that!");
		ecfg.addDefault("NoPlayer", "&7You are not a player!");
		
		dcfg.addDefault("getCoinsMessage", "&7Die Coins von &6%player% &7betragen &6%coins% &7Coins!");
		dcfg.addDefault("setCoinsMessage", "&7Du hast die Coins von &6%player% &7auf &6%coins% &7Coins gesetzt!");
		dcfg.addDefault("addCoinsMessage", "&7Du hast dem Spieler &6%player% &6%coins% &7Coins hinzugefügt!");
		dcfg.addDefault("helpCommandUsage", "&7Bitte nutze: &6/lb help <1> &7!");
		dcfg.addDefault("JoinMessage", "&7Deine Profil wurde geladen!");
		dcfg.addDefault("ScoreboardDisplayname", "&6DEIN-SERVER.NET");
		dcfg.addDefault("ScoreboardTeamspeak", "&6TS.DEIN-SERVER.NET");
		dcfg.addDefault("NumberError", "&7Die Coins müssen eine Zahl sein!");
		dcfg.addDefault("FixCommandMessage", "&7Du wurdest erfolgreich gefixt!");
		
		dcfg.addDefault("OwnerChatPrefix", "&4Owner &8| &4%player% &7» &7%msg%");
		dcfg.addDefault("AdminChatPrefix", "&4Admin &8| &4%player% &7» &7%msg%");
		dcfg.addDefault("ModChatPrefix", "&cModerator &8| &c%player% &7» &7%msg%");
		dcfg.addDefault("DevChatPrefix", "&3Developer &8| &3%player% &7» &7%msg%");
		dcfg.addDefault("SuppChatPrefix", "&9Supporter &8| &9%player% &7» &7%msg%");
		dcfg.addDefault("BuilderChatPrefix", "&aBuilder &8| &a%player% &7» &7%msg%");
		dcfg.addDefault("YouTuberChatPrefix", "&5YouTuber &8| &5%player% &7» &7%msg%");
		dcfg.addDefault("PremiumChatPrefix", "&6Premium &8| &6%player% &7» &7%msg%");
		dcfg.addDefault("PlayerhatPrefix", "&7Spieler &8| &7%player% &7» &7%msg%");
		
		dcfg.addDefault("CompassName", "&6Kompass");
		dcfg.addDefault("ShopName", "&aShop");
		dcfg.addDefault("NickToolName", "&5NickTool");
		dcfg.addDefault("SettingsName", "&cEinstellungen");
		dcfg.addDefault("LotteryName", "&9Lotterie");
		
		ecfg.addDefault("getCoinsMessage", "&7The Coins from &6%player% &7amount to &6%coins% &7Coins!");
		ecfg.addDefault("setCoinsMessage", "&7You set the Coins from &6%player% &7to &6%coins% &7Coins!");
		ecfg.addDefault("addCoinsMessage", "&7You have added &6%player% &6%coins% &7Coins!");
		ecfg.addDefault("helpCommandUsage", "&7Please Use: &6/lb help <1> &7!");
		ecfg.addDefault("JoinMessage", "&7Your profile is loaded!");
		ecfg.addDefault("ScoreboardDisplayname", "&6YOUR-SERVER.NET");
		ecfg.addDefault("ScoreboardTeamspeak", "&6TS.YOUR-SERVER.NET");
		ecfg.addDefault("NumberError", "&7The Coins must be a Number!");
		ecfg.addDefault("FixCommandMessage", "&7You were successfully fixed!");
		
		ecfg.addDefault("OwnerChatPrefix", "&4Owner &8| &4%player% &7» &7%msg%");
		ecfg.addDefault("AdminChatPrefix", "&4Admin &8| &4%player% &7» &7%msg%");
		ecfg.addDefault("ModChatPrefix", "&cModerator &8| &c%player% &7» &7%msg%");
		ecfg.addDefault("DevChatPrefix", "&3Developer &8| &3%player% &7» &7%msg%");
		ecfg.addDefault("SuppChatPrefix", "&9Supporter &8| &9%player% &7» &7%msg%");
		ecfg.addDefault("BuilderChatPrefix", "&aBuilder &8| &a%player% &7» &7%msg%");
		ecfg.addDefault("YouTuberChatPrefix", "&5YouTuber &8| &5%player% &7» &7%msg%");
		ecfg.addDefault("PremiumChatPrefix", "&6Premium &8| &6%player% &7» &7%msg%");
		ecfg.addDefault("PlayerhatPrefix", "&7Spieler &8| &7%player% &7» &7%msg%");
		
		ecfg.addDefault("CompassName", "&6Compass");
		ecfg.addDefault("ShopName", "&aShop");
		ecfg.addDefault("NickToolName", "&5NickTool");
		ecfg.addDefault("SettingsName", "&cSettings");
		ecfg.addDefault("LotteryName", "&9Lottery");
		
		// Without these flags the defaults above would only answer reads from memory and would
		// never reach the YAML that save writes.
		dcfg.options().copyDefaults(true);
		ecfg.options().copyDefaults(true);
		save();
	}
	
	/**
	 * Writes the main, German and English files in that order inside one try block. An IOException
	 * on an earlier file skips the later ones and is only printed, never rethrown to the caller.
	 */
	public void save() {
		try {
			cfg.save(file);
			dcfg.save(dfile);
			ecfg.save(efile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
