package de.ixvilor.api;

import de.ixvilor.mysql.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Coins by UUID, one row each in the coins table, created on the first set or add. Without a
 * connection getCoins gives 0 and the writes do nothing.
 */
public class CoinsAPI {
	
	private MySQL mySQL = new MySQL();
	
	/**
	 * A UUID without a row has 0 coins.
	 */
	public int getCoins(String uuid) {
		if(mySQL.isConnected()) {
			try (PreparedStatement ps = MySQL.getConnection().prepareStatement("SELECT coins FROM coins WHERE UUID = ?")) {
				ps.setString(1, uuid);
				ResultSet rs = ps.executeQuery();
				if(rs.next()) {
					return rs.getInt("coins");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
	
	public void setCoins(String uuid, int coins) {
		if(mySQL.isConnected()) {
			try (PreparedStatement ps = MySQL.getConnection().prepareStatement("INSERT INTO coins (UUID, coins) VALUES (?, ?) ON DUPLICATE KEY UPDATE coins = ?")) {
				ps.setString(1, uuid);
				ps.setInt(2, coins);
				ps.setInt(3, coins);
				ps.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void addCoins(String uuid, int coins) {
		setCoins(uuid, getCoins(uuid) + coins);
	}
}
