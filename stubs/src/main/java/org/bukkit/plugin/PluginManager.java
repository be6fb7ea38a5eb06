// Stand-in for Bukkit's plug-in manager; TitleManager's stand-in is there from the start.
package org.bukkit.plugin;

import io.puharesource.mc.titlemanager.TitleManagerPlugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private Map<String, JavaPlugin> plugins = new LinkedHashMap<>(Map.of("TitleManager", new TitleManagerPlugin()));
	private List<Listener> listeners = new ArrayList<>();
	private Set<String> permissions = new HashSet<>();

	public void loadPlugin(ClassLoader loader, File folder) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(loader.getResourceAsStream("plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, description.getName()), loader);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	/**
	 * The plug-in argument is ignored, and handlers are not grouped by priority.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					// A handler's exception ends the call and reaches the caller here, whereas
					// Bukkit logs it and goes on to the next handler.
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public void addPermission(Permission permission) {
		if (!permissions.add(permission.name())) {
			throw new IllegalArgumentException("Permission already added: " + permission.name());
		}
	}
}
