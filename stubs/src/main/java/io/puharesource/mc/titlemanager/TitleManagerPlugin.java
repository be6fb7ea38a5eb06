// Stand-in for the TitleManager plug-in.
package io.puharesource.mc.titlemanager;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TitleManagerPlugin extends JavaPlugin implements TitleManagerAPI {

	@Override
	public void sendActionbar(Player player, String text) {
		// Sent as chat here; TitleManager shows it above the hotbar.
		player.sendMessage("[action bar] " + text);
	}
}
