package de.ixvilor.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Main and JoinEvent each hold their own instance, so the connection and its data are static and
 * shared by all of them. MySQLFileManager sets the data from mysql.yml.
 */
public class MySQL {
	
	public static String host;
	public static String port;
	public static String database;
	public static String username;
	public static String password;
	
	private static Connection con;
	
	/**
	 * A failed connect is only printed, so the plugin still enables and JoinEvent tells players that
	 * the database is unreachable.
	 */
	public void connect() {
		if(!isConnected()) {
			try {
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
				System.out.println("[Lobby] MySQL connected");
			} catch (SQLException e) {
				System.out.println("[Lobby] MySQL could not connect: " + e.getMessage());
			}
		}
	}
	
	public void disconnect() {
		if(isConnected()) {
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			con = null;
		}
	}
	
	public boolean isConnected() {
		return con != null;
	}
	
	public static Connection getConnection() {
		return con;
	}
	
	public void createCoinsTable() {
		if(isConnected()) {
			try (Statement st = con.createStatement()) {
				st.executeUpdate("CREATE TABLE IF NOT EXISTS coins (UUID VARCHAR(64) PRIMARY KEY, coins INT NOT NULL)");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
