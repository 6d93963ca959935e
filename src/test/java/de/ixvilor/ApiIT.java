/*
 * Calls plugin classes inside the test JVM instead of through a server process: CoinsAPI against
 * the real database, Score with a StubServer installed as Bukkit's server, and ItemBuilder on its
 * own. The MySQL connection is static, so the one opened in the coins test is the one that
 * CoinsAPI's own MySQL object sees.
 */
package de.ixvilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.ixvilor.api.CoinsAPI;
import de.ixvilor.api.ItemBuilder;
import de.ixvilor.mysql.MySQL;
import de.ixvilor.mysql.MySQLFileManager;
import de.ixvilor.utils.Score;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

import stubserver.StubServer;

/**
 * What other code calls directly, in target/server, with mysql.yml pointed at the local MariaDB.
 */
class ApiIT {

	@Test
	void coinsApiReadsAndWritesTheCoinsTable() throws Exception {
		// setMySQLData fills in port, username and password from its defaults, and
		// MySQLFileManager reads the file in its static initializer, so the file has to exist
		// before that class is first used.
		Files.createDirectories(Path.of("plugins/Lobby"));
		Files.writeString(Path.of("plugins/Lobby/mysql.yml"), "host: 127.0.0.1\ndatabase: test\n");
		MySQLFileManager.setMySQLData();
		MySQL mySQL = new MySQL();
		mySQL.connect();
		mySQL.createCoinsTable();
		CoinsAPI api = new CoinsAPI();
		// Random UUIDs keep this test clear of rows from earlier runs, because createCoinsTable
		// keeps an existing table.
		String first = UUID.randomUUID().toString();
		String second = UUID.randomUUID().toString();

		assertEquals(0, api.getCoins(first));
		// Trace: first gets a row with 0 + 1000 = 1000, then 1000 - 300 = 700; second is set to 5,
		// then 5 + 7 = 12.
		api.addCoins(first, 1000);
		api.setCoins(second, 5);
		api.addCoins(first, -300);
		api.addCoins(second, 7);
		assertEquals(700, api.getCoins(first));
		assertEquals(12, api.getCoins(second));

		// While disconnected, setCoins writes nothing and getCoins answers 0; after reconnecting,
		// first still reads 700, so the 1 never reached the table.
		mySQL.disconnect();
		api.setCoins(first, 1);
		assertEquals(0, api.getCoins(first));
		mySQL.connect();
		assertEquals(700, api.getCoins(first));
		mySQL.disconnect();
	}

	@Test
	void scoreUpdateShowsItsBoardToEveryOnlinePlayer() {
		StubServer server = new StubServer();
		// Bukkit's static calls all go to this server, so it must be set before players join or
		// Score runs.
		Bukkit.setServer(server);
		server.run("join Alex");
		server.run("join Bob");
		new Score().update();
		List<Scoreboard> boards = Bukkit.getOnlinePlayers().stream().map(Player::getScoreboard).toList();
		assertNotNull(boards.get(0));
		// Both players hold the very same scoreboard object, not two equal copies.
		assertSame(boards.get(0), boards.get(1));
	}

	@Test
	void itemBuilderCarriesWhatItIsGiven() {
		// As the assertions below read them, the arguments are name, material, data, amount, then
		// enchantment level, enchantment and lore line; the skull form takes name, owner and
		// amount.
		ItemStack plain = new ItemBuilder("§aShop", Material.CHEST, (byte) 2, 3).build();
		ItemStack enchanted = new ItemBuilder("§6Kompass", Material.FIREBALL, (byte) 0, 1, 2, Enchantment.DURABILITY).build();
		ItemStack lore = new ItemBuilder("§9Lotterie", Material.EXP_BOTTLE, (byte) 0, 1, 3, Enchantment.DURABILITY, "§7Klick").build();
		ItemStack skull = new ItemBuilder("§6Kopf", "Alex", 2).buildSkull();

		assertEquals(List.of(Material.CHEST, 3, (short) 2, "§aShop"),
				List.of(plain.getType(), plain.getAmount(), plain.getDurability(), plain.getItemMeta().getDisplayName()));
		assertEquals(Map.of(Enchantment.DURABILITY, 2), enchanted.getItemMeta().getEnchants());
		assertEquals(Map.of(Enchantment.DURABILITY, 3), lore.getItemMeta().getEnchants());
		assertEquals(List.of("§7Klick"), lore.getItemMeta().getLore());
		// The skull comes out with durability 3 although no data value is passed.
		assertEquals(List.of(Material.SKULL_ITEM, 2, (short) 3, "§6Kopf", "Alex"), List.of(skull.getType(), skull.getAmount(),
				skull.getDurability(), skull.getItemMeta().getDisplayName(), ((SkullMeta) skull.getItemMeta()).getOwner()));
	}
}
