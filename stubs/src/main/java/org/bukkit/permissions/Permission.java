// Stand-in for a Bukkit permission node.
package org.bukkit.permissions;

public record Permission(String name) {
}
