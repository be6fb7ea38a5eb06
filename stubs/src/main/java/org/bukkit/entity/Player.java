// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name) {
		super(name, false);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes());
	}

	/**
	 * Only prints the move, whereas Bukkit's teleport moves the player and returns a boolean.
	 */
	public void teleport(Location location) {
		System.out.println(getName() + " teleported to " + location);
	}
}
