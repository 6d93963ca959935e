package de.ixvilor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.ixvilor.api.CoinsAPI;
import de.ixvilor.mysql.MySQL;
import de.ixvilor.mysql.MySQLFileManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * What other code calls directly, in target/server, with mysql.yml pointed at the local MariaDB.
 */
class ApiIT {

	@Test
	void coinsApiReadsAndWritesTheCoinsTable() throws Exception {
		Files.createDirectories(Path.of("plugins/Lobby"));
		Files.writeString(Path.of("plugins/Lobby/mysql.yml"), "host: 127.0.0.1\ndatabase: test\n");
		MySQLFileManager.setMySQLData();
		MySQL mySQL = new MySQL();
		mySQL.connect();
		mySQL.createCoinsTable();
		CoinsAPI api = new CoinsAPI();
		String first = UUID.randomUUID().toString();
		String second = UUID.randomUUID().toString();

		assertEquals(0, api.getCoins(first));
		api.addCoins(first, 1000);
		api.setCoins(second, 5);
		api.addCoins(first, -300);
		api.addCoins(second, 7);
		assertEquals(700, api.getCoins(first));
		assertEquals(12, api.getCoins(second));

		mySQL.disconnect();
		api.setCoins(first, 1);
		assertEquals(0, api.getCoins(first));
		mySQL.connect();
		assertEquals(700, api.getCoins(first));
		mySQL.disconnect();
	}
}
