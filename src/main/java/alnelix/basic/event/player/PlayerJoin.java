package alnelix.basic.event.player;

import alnelix.basic.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Stores a safemode flag of false for players joining without one, then saves the config.
 */
public class PlayerJoin implements Listener {

private Main plugin;
	
	public PlayerJoin(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
	
		Player player = event.getPlayer();
		// Entries are keyed by this UUID text, as Players.<uuid>.Safemode.
		String uuid = player.getUniqueId().toString();
		
		// A player who has an entry keeps it.
		if(!plugin.getConfig().contains("Players." + uuid + ".Safemode")) {
			plugin.getConfig().set("Players." + uuid + ".Safemode", false);
		}
		// Writes the file on every join, also when nothing was added.
		plugin.saveConfig();
	}
}
