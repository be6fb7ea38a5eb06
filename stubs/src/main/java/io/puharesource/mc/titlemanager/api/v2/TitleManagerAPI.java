// Stand-in for the TitleManager plug-in's API.
package io.puharesource.mc.titlemanager.api.v2;

import org.bukkit.entity.Player;

public interface TitleManagerAPI {

	void sendActionbar(Player player, String text);
}
