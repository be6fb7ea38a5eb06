/*
 * Teleports a player to the spawn location of the world named by Spawn World Name, showing the
 * Spawn TP Actionbar text first.
 */
package alnelix.basic.commands;

import alnelix.basic.Main;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {
	
	private Main plugin;
	private TitleManagerAPI api;

	public Spawn(Main pl, TitleManagerAPI tapi) {
		plugin = pl;
		api = tapi;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage(ChatColor.RED + "/spawn is for players only");
			return false;
		}
		
		Player player = (Player) sender;
		api.sendActionbar(player, ChatColor.translateAlternateColorCodes('&',(plugin.getConfig().getString("Spawn TP Actionbar"))));

		// Bukkit.getWorld returns null when no loaded world has that name, so the config value
		// must match a loaded world exactly.
		player.teleport(Bukkit.getWorld(plugin.getConfig().getString("Spawn World Name")).getSpawnLocation());

		return true;
	}

}
