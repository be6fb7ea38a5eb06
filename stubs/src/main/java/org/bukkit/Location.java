// Stand-in for a Bukkit location: a point in a world.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
}
