/*
 * Cancels any block break by a player whose Players.<uuid>.Safemode flag is true, leaving the
 * block in place, and shows the Safemode Message on that player's action bar.
 */
package alnelix.basic.event.block;

import alnelix.basic.Main;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {

private Main plugin;
private TitleManagerAPI api;
	
	public BlockBreak(Main pl, TitleManagerAPI tapi) {
		plugin = pl;
		api = tapi;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
	
		Player player = event.getPlayer();
		String uuid = player.getUniqueId().toString();
		
		// The flag is read from the in-memory config on every event, so a /safemode toggle applies
		// at once; an absent flag means false.
		Boolean safemode = plugin.getConfig().getBoolean("Players." + uuid + ".Safemode");
		
		if(safemode) {
			event.setCancelled(true);
			api.sendActionbar(player, ChatColor.translateAlternateColorCodes('&',(plugin.getConfig().getString("Safemode Message"))));
		}
	}
}
