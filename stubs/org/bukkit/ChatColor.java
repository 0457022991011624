// Stand-in for the Bukkit API of the Minecraft server: the § colour codes of chat text.
package org.bukkit;

public final class ChatColor {
	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)§[0-9a-fk-or]", "");
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "§$1");
	}
}
