// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private PluginDescriptionFile description;
	private File configFile;
	private ClassLoader loader;
	private Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void init(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
		this.loader = loader;
		for (Object name : description.getCommands().keySet()) {
			commands.put((String) name, new Command());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * An unreadable file throws here as UncheckedIOException, whereas Bukkit logs the error and
	 * carries on.
	 */
	public void reloadConfig() {
		Yaml yaml = new Yaml();
		try {
			config = new FileConfiguration(configFile.exists() ? yaml.load(Files.readString(configFile.toPath())) : null,
					yaml.load(loader.getResourceAsStream("config.yml")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A write failure is thrown as UncheckedIOException, whereas Bukkit's saveConfig logs it
	 * instead.
	 */
	public void saveConfig() {
		try {
			Files.createDirectories(configFile.getParentFile().toPath());
			Files.writeString(configFile.toPath(), getConfig().saveToString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
