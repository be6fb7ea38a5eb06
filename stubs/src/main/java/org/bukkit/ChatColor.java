// Stand-in for Bukkit's ChatColor: hands on to BungeeCord's chat colours.
package org.bukkit;

public class ChatColor {

	public static final net.md_5.bungee.api.ChatColor RED = net.md_5.bungee.api.ChatColor.RED;
	public static final net.md_5.bungee.api.ChatColor DARK_GREEN = net.md_5.bungee.api.ChatColor.DARK_GREEN;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
