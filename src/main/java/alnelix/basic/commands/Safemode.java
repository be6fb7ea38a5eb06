/*
 * Toggles a per-player safe-mode flag stored in the plugin config under Players.<uuid>.Safemode,
 * which the block break and place listeners read to cancel those actions, and reports the new
 * state on the action bar.
 */
package alnelix.basic.commands;

import alnelix.basic.Main;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Safemode implements CommandExecutor {

	private Main plugin;
	private TitleManagerAPI api;

	public Safemode(Main pl, TitleManagerAPI tapi) {
		plugin = pl;
		api = tapi;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage(ChatColor.RED + "/safemode is for players only");
			return false;
		}
		
		Player player = (Player) sender;
		
		// The permission is checked only after the player check, so the console gets the
		// players-only text whatever its permissions.
		if (!sender.hasPermission("alnelix.basic.safemode")) {
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',(plugin.getConfig().getString("Prefix") + plugin.getConfig().getString("No Permission"))));
			return false;
		}
		
		String uuid = player.getUniqueId().toString();
		// A missing path reads as false, so a player's first use turns safe mode on.
		Boolean safemode = plugin.getConfig().getBoolean("Players." + uuid + ".Safemode");
		
		
		if(safemode) 
		{
			plugin.getConfig().set("Players." + uuid + ".Safemode", false);
	        api.sendActionbar(player, ChatColor.translateAlternateColorCodes('&',(plugin.getConfig().getString("Safemode OFF"))));
			
		}
		else 
		{
			plugin.getConfig().set("Players." + uuid + ".Safemode", true);
			api.sendActionbar(player, ChatColor.translateAlternateColorCodes('&',(plugin.getConfig().getString("Safemode ON"))));
			
		}
		// Saving after every toggle puts the flag on disk, so a later /alnelix reload, which
		// rereads the file, keeps it.
		plugin.saveConfig();
		
		return true;
	}

}
