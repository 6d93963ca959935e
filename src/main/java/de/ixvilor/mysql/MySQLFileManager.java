package de.ixvilor.mysql;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds mysql.yml the way ConfigManager holds its files. Its values stay as stored; the missing
 * ones are written with their defaults.
 */
public class MySQLFileManager {
	
	public static File file = new File("plugins/Lobby", "mysql.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Must run before MySQL connects, since it hands the connection data over.
	 */
	public static void setMySQLData() {
		cfg.addDefault("host", "localhost");
		cfg.addDefault("port", 3306);
		cfg.addDefault("database", "lobby");
		cfg.addDefault("username", "root");
		cfg.addDefault("password", "");
		cfg.options().copyDefaults(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		MySQL.host = cfg.getString("host");
		MySQL.port = cfg.getString("port");
		MySQL.database = cfg.getString("database");
		MySQL.username = cfg.getString("username");
		MySQL.password = cfg.getString("password");
	}
}
