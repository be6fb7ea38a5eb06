/*
 * Dispatches /alnelix to a reload or help routine, sending config-driven messages with & colour
 * codes translated and the Prefix value in front.
 */
package alnelix.basic.commands;

import alnelix.basic.Main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /alnelix: exactly one argument picks "reload" or "help"; any other argument count
 * shows help.
 */
public class AlneLixCommand implements CommandExecutor {
	private Main plugin;
	public AlneLixCommand(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Example: "/alnelix Reload" matches case-insensitively and reloads; "/alnelix foo" gets
		// the Unkown Label message; "/alnelix" or "/alnelix a b" falls through to help.
		if(args.length == 1) {
			
			if(args[0].equalsIgnoreCase("reload")) {
				
				this.ReloadLabel(sender);
				return true;
			}
			else if (args[0].equalsIgnoreCase("help")) {
				
				this.HelpLabel(sender);
				return true;
			} 
			else {
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',(plugin.getConfig().getString("Prefix") + plugin.getConfig().getString("Unkown Label"))));
				return true;
			}
		}
		
		this.HelpLabel(sender);
		return true;
	}
	
	/**
	 * Sends the Valid Labels header, then each entry of the Main Command Labels list as its own
	 * line; an absent list reads as empty, so only the header shows. onCommand ignores the false
	 * result.
	 */
	boolean HelpLabel(CommandSender sender) {
		
		List<String> clLabels = plugin.getConfig().getStringList("Main Command Labels"); 
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',(plugin.getConfig().getString("Prefix") + plugin.getConfig().getString("Valid Labels"))));
		for (String label : clLabels) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', label));
		}

		return false;
	}
	
	/**
	 * A player needs alnelix.basic.reload, and one without it gets no message and false; any
	 * non-player sender, such as the console, reloads unconditionally. reloadConfig rereads
	 * config.yml from disk, discarding unsaved in-memory changes.
	 */
	boolean ReloadLabel(CommandSender sender) {
		
		if (sender instanceof Player) {
			
			if(sender.hasPermission("alnelix.basic.reload")) {
				
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.DARK_GREEN + "AlneLix Basics has been reloaded");
				return true;
			}
		} 
		
		else if (!(sender instanceof Player)) {
			
			plugin.reloadConfig();
			sender.sendMessage(ChatColor.DARK_GREEN + "AlneLix Basics has been reloaded");
			return true;
		}
		
		return false;
	}

}
