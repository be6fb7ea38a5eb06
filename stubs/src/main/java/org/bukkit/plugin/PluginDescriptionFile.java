// Stand-in for Bukkit's PluginDescriptionFile: what a plug-in's plugin.yml holds.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {

	private Map<String, ?> yaml;

	public PluginDescriptionFile(Map<String, ?> yaml) {
		this.yaml = yaml;
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return (String) yaml.get("version");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	/**
	 * Gives null when plugin.yml has no commands section, where Bukkit gives an empty map.
	 */
	public Map<?, ?> getCommands() {
		return (Map<?, ?>) yaml.get("commands");
	}
}
