// Stand-in for a Bukkit world: a name and a spawn location.
package org.bukkit;

public record World(String name) {

	public Location getSpawnLocation() {
		// Always 0, 64, 0 here; Bukkit returns the world's own spawn.
		return new Location(this, 0, 64, 0);
	}
}
