// Stand-in for a Bukkit server: loads the plug-in jars, then runs console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private PluginManager pluginManager = new PluginManager();
	World world = new World("world");
	private Map<String, Player> players = new HashMap<>();

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File(args[0]).listFiles((dir, name) -> name.endsWith(".jar"))) {
			URL[] urls = { jar.toURI().toURL() };
			server.pluginManager.loadPlugin(new URLClassLoader(urls, Server.class.getClassLoader()), jar.getParentFile());
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
		server.pluginManager.getPlugins().forEach(JavaPlugin::onDisable);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit's Server has no such loop: this reads lines of the form sender then action, stopping
	 * at end of input or at stop, and a failing action prints Error before the next line runs.
	 */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			if (words.length < 2) {
				continue;
			}
			try {
				// The console is a new operator on every line, while a player is created, and
				// joins, on first mention.
				CommandSender sender = words[0].equals("console") ? new CommandSender("console", true) : players.computeIfAbsent(words[0], this::join);
				if (words[1].equals("op")) {
					sender.setOp(true);
				} else if (words[1].startsWith("/")) {
					dispatch(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
				} else if (words[1].matches("break|place")) {
					Event event = words[1].equals("break") ? new BlockBreakEvent((Player) sender) : new BlockPlaceEvent((Player) sender);
					pluginManager.callEvent(event);
					System.out.println(line + (event.isCancelled() ? ": cancelled" : ": done"));
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

	private Player join(String name) {
		Player player = new Player(name);
		System.out.println(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(label);
			if (command != null) {
				command.execute(sender, label, args);
				return;
			}
		}
		System.out.println("Unknown command: " + label);
	}
}
