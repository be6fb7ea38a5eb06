// Stand-in for Bukkit's static access to the server.
package org.bukkit;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static World getWorld(String name) {
		return server.world.name().equals(name) ? server.world : null;
	}
}
