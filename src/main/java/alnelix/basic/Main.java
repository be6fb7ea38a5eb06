/*
 * Bootstraps the plugin: on enable it fetches the TitleManager plugin as the action-bar API and
 * passes it, with this plugin, to the command executors and block listeners. It then writes the
 * default config and registers three permission nodes, logging each stage. Executors and listeners
 * read settings from getConfig() only when they run, so registering them before the config step is
 * harmless.
 */
package alnelix.basic;

import alnelix.basic.commands.AlneLixCommand;
import alnelix.basic.commands.Safemode;
import alnelix.basic.commands.Spawn;
import alnelix.basic.event.block.BlockBreak;
import alnelix.basic.event.block.BlockPlace;
import alnelix.basic.event.player.PlayerJoin;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public void onEnable() {
				
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		// The plugin object itself is cast to the API type, and this one instance is shared by the
		// executors and listeners that take an api argument.
		TitleManagerAPI api = (TitleManagerAPI)Bukkit.getServer().getPluginManager().getPlugin("TitleManager");
		
		this.registerCommands(api);
		logger.info(pdfFile.getName() + " Commands registered");
		
		this.registerEvents(api);
		logger.info(pdfFile.getName() + " Events registered");
		
		this.registerConfig();
		logger.info(pdfFile.getName() + " Configuration registered");
		
		this.registerPermissions();
		logger.info(pdfFile.getName() + " Permissions registered");
		
		
		logger.info(pdfFile.getName() + " has been enabled (v" + pdfFile.getVersion() + ")");
	}
	
	public void onDisable() {
		
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + " has been disabled (v" + pdfFile.getVersion() + ")");
	}
	
	private void registerCommands(TitleManagerAPI api) {
		// Each command name must be declared in plugin.yml, otherwise getCommand returns null.
		this.getCommand("alnelix").setExecutor(new AlneLixCommand(this));
		this.getCommand("spawn").setExecutor(new Spawn(this, api));
		this.getCommand("safemode").setExecutor(new Safemode(this, api));
	}
	
	private void registerEvents(TitleManagerAPI api) {
		PluginManager pm = this.getServer().getPluginManager();
		
		pm.registerEvents(new BlockBreak(this, api), this);
		pm.registerEvents(new BlockPlace(this, api), this);
		pm.registerEvents(new PlayerJoin(this), this);
	}
	
	private void registerConfig() {
		// Copies keys from the bundled default config.yml into the live config where they are
		// absent, and saveConfig writes the merged result to the data folder, so existing values
		// are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	private void registerPermissions() {
		// The reload and safemode node strings are the ones checked by AlneLixCommand and
		// Safemode.
		Permission reloadperm = new Permission("alnelix.basic.reload");
		Permission safemodeperm = new Permission("alnelix.basic.safemode");
		Permission spawnperm = new Permission("alnelix.basic.spawn");
		
		PluginManager pm = this.getServer().getPluginManager();
		pm.addPermission(reloadperm);
		pm.addPermission(safemodeperm);
		pm.addPermission(spawnperm);
	}
}
