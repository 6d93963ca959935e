/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit;

public enum ChatColor {
	;

	/**
	 * Each altColorChar that is followed by a colour or format code (0-9, a-f, k-o, r) becomes §.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
