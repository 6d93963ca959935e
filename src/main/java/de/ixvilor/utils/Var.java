/*
 * Static getters for chat messages. Each picks German or English config text by the language
 * flags, checking German first, and turns & into § formatting codes. The error messages get
 * getPrefix prepended. When neither flag is set, a built-in German literal is returned.
 */
package de.ixvilor.utils;

import de.ixvilor.files.ConfigManager;

public class Var {
	
	public static String getPrefix() {
		if (ConfigManager.cfg.getBoolean("language_de")) {
			return ConfigManager.dcfg.getString("Prefix").replaceAll("&", "§");
		} else if (ConfigManager.cfg.getBoolean("language_en")) {
			return ConfigManager.ecfg.getString("Prefix").replaceAll("&", "§");
		}
		
		// Reached only when neither language flag is true.
		return "§6Lobby §8● §r";
	}
	
	public static String getNoperm() {
		if (ConfigManager.cfg.getBoolean("language_de")) {
			return getPrefix() + ConfigManager.dcfg.getString("NoPermissions").replaceAll("&", "§");
		} else if (ConfigManager.cfg.getBoolean("language_en")) {
			return getPrefix() + ConfigManager.ecfg.getString("NoPermissions").replaceAll("&", "§");
		}

		return "§7Dazu hast du keine Rechte!";
	}
	
	
	public static String getNoplayer() {
		if (ConfigManager.cfg.getBoolean("language_de")) {
			return getPrefix() + ConfigManager.dcfg.getString("NoPlayer").replaceAll("&", "§");
		} else if (ConfigManager.cfg.getBoolean("language_en")) {
			return getPrefix() + ConfigManager.ecfg.getString("NoPlayer").replaceAll("&", "§");
		}
		
		return "§7Du bist kein Spieler!";
	}
}
