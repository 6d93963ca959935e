/*
 * Bukkit plugin entry point: on enable it stores itself in a static field, prepares the language
 * config, loads MySQL settings before connecting and creating the coins table, then constructs
 * each listener and the lbCMD object. On disable it clears the instance and disconnects.
 */
package de.ixvilor.main;

import de.ixvilor.commands.lbCMD;
import de.ixvilor.files.ConfigManager;
import de.ixvilor.listener.BuildEvent;
import de.ixvilor.listener.ChatEvent;
import de.ixvilor.listener.DamageEvent;
import de.ixvilor.listener.DropEvent;
import de.ixvilor.listener.FoodEvent;
import de.ixvilor.listener.InteractEvent;
import de.ixvilor.listener.InventoryEvent;
import de.ixvilor.listener.JoinEvent;
import de.ixvilor.listener.PickupEvent;
import de.ixvilor.listener.QuitEvent;
import de.ixvilor.listener.WeatherEvent;
import de.ixvilor.mysql.MySQL;
import de.ixvilor.mysql.MySQLFileManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	/**
	 * Created at class load and shared by onEnable and onDisable, so both use the same MySQL
	 * object.
	 */
	private static MySQL mySQL = new MySQL();

	public void onEnable() {
		instance = this;
		new ConfigManager().changeLanguage();
		new ConfigManager().addDefaults();
		
		MySQLFileManager.setMySQLData();
		mySQL.connect();
		mySQL.createCoinsTable();
		
		new JoinEvent();
		new QuitEvent();
		new BuildEvent();
		new DamageEvent();
		new DropEvent();
		new PickupEvent();
		new InventoryEvent();
		new WeatherEvent();
		new FoodEvent();
		new ChatEvent();
		new InteractEvent();
		
		new lbCMD();
	}
	
	public void onDisable() {
		instance = null;
		mySQL.disconnect();
	}
	
	public static Main getInstance() {
		// Returns null before the first enable and after disable.
		return instance;
	}
}
