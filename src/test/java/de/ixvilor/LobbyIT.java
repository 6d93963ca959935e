/*
 * Runs the built plugin end to end. freshServer resets the coins table and plugins/Lobby before
 * each test, and session starts the stub server as a separate JVM, feeds it the given console
 * lines followed by stop, and returns everything it printed once it exits. has checks that each
 * expected piece occurs anywhere in that text, and file reads what the plugin wrote into
 * plugins/Lobby, so no test depends on another.
 */
package de.ixvilor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the stand-in server of stubs/ in target/server with the built jar in plugins/, types
 * the lines a player would, and reads what the server prints. plugins/Lobby/ holds only a mysql.yml
 * pointed at the local MariaDB, and the coins table is dropped, so every name joins for the first time.
 */
class LobbyIT {

	/**
	 * Relative, so it resolves against the test's working directory, the same folder the server
	 * process starts in.
	 */
	static final Path LOBBY = Path.of("plugins/Lobby");
	/**
	 * The German Prefix '&6Lobby &8● &r' after each & code is turned into §.
	 */
	static final String PREFIX = "§6Lobby §8● §r";

	@BeforeEach
	void freshServer() throws Exception {
		// enableWritesTheFilesAndCreatesTheCoinsTable expects the session to create the table
		// again.
		try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "")) {
			db.createStatement().execute("DROP TABLE IF EXISTS coins");
		}
		if (Files.exists(LOBBY)) {
			try (Stream<Path> files = Files.walk(LOBBY)) {
				// Reverse order puts files before the folders that hold them, since a folder only
				// deletes once empty; LOBBY itself goes too and is recreated below.
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
		Files.createDirectories(LOBBY);
		// Only host and database are given; port, username and password come from the defaults,
		// which the enable test then finds written back.
		Files.writeString(LOBBY.resolve("mysql.yml"), "host: 127.0.0.1\ndatabase: test\n");
		// REPLACE_EXISTING lets a rerun overwrite the jar copied last time.
		Files.copy(Path.of("../Lobby.jar"), Path.of("plugins/Lobby.jar"), StandardCopyOption.REPLACE_EXISTING);
	}

	static String session(String... lines) throws Exception {
		// Starts the same Java as the test JVM; stderr is merged so exceptions and load errors
		// land in the returned text.
		Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				"../../stubs/target/bukkit-stub.jar").redirectErrorStream(true).start();
		// stop ends the server, and closing stdin marks the end of input; without both, the read
		// below would wait forever for the process to finish.
		server.getOutputStream().write((String.join("\n", lines) + "\nstop\n").getBytes(UTF_8));
		server.getOutputStream().close();
		// Reading everything before waitFor keeps a full output pipe from blocking the server
		// while the test waits.
		String out = new String(server.getInputStream().readAllBytes(), UTF_8);
		server.waitFor();
		return out;
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			// The supplier builds the message, with the whole output, only when the check fails.
			assertTrue(out.contains(part), () -> "missing \"" + part + "\" in:\n" + out);
		}
	}

	static String file(String name) throws Exception {
		return Files.readString(LOBBY.resolve(name));
	}

	@Test
	void enableWritesTheFilesAndCreatesTheCoinsTable() throws Exception {
		// No lines: the server just enables the plugin and stops.
		String out = session();
		has(out, "Enabling Lobby v1.0", "[Lobby] MySQL connected");
		has(file("config.yml"), "language_de: true", "language_en: false", "OwnerChatPrefix: '&4Owner &8| &4%player% &7» &7'");
		has(file("Language/lang_de.yml"), "Prefix: '&6Lobby &8● &r'", "JoinMessage: '&7Deine Profil wurde geladen!'");
		has(file("Language/lang_en.yml"), "JoinMessage: '&7Your profile is loaded!'");
		has(file("mysql.yml"), "host: 127.0.0.1", "port: 3306", "database: test", "username: root", "password: ''");
		try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "")) {
			assertTrue(db.getMetaData().getTables(null, null, "coins", null).next());
		}
	}

	@Test
	void joinSetsUpThePlayer() throws Exception {
		// Words after a name are permissions given to that player, which the rank and lb tests
		// rely on. Sidebar lines need distinct texts, hence blanks of one to four spaces at scores
		// 8, 5 and 2; 1000 coins is what a first join gets.
		String out = session("join Alex Lobby.Premium", "join Bob", "show Alex");
		has(out, "[Alex] " + PREFIX + "§7Deine Profil wurde geladen!",
				"Alex: slot 0: EXP_BOTTLE x1 §9Lotterie", "Alex: slot 3: CHEST x1 §aShop", "Alex: slot 4: FIREBALL x1 §6Kompass",
				"Alex: slot 5: NAME_TAG x1 §5NickTool", "Alex: slot 8: REDSTONE_COMPARATOR x1 §cEinstellungen",
				"Alex: sidebar §6DEIN-SERVER.NET\nAlex:   10 §7Dein Profil:\nAlex:   9 §6Alex\nAlex:   8  \nAlex:   7 §7Deine Coins:\n"
						+ "Alex:   6 §61000 §6Coins\nAlex:   5   \nAlex:   4 §7Dein Rang:\nAlex:   3 §6Premium\nAlex:   2    \n"
						+ "Alex:   1 §7Teamspeak:\nAlex:   0 §6TS.DEIN-SERVER.NET",
				"Alex: health 20.0 scale 6.0 food 20 mode ADVENTURE effects [BLINDNESS 40t x1000000] sound LEVEL_UP");
		assertFalse(out.contains("joined the game"), out);
		// Datenbank only occurs in the message for an unreachable database.
		assertFalse(out.contains("Datenbank"), out);
	}

	@Test
	void joinWithoutDatabaseSaysSo() throws Exception {
		// An unknown database makes connect fail, yet the plugin still enables and shows 0 coins.
		Files.writeString(LOBBY.resolve("mysql.yml"), "host: 127.0.0.1\ndatabase: no_such_database\n");
		String out = session("join Alex", "show Alex");
		has(out, "[Lobby] MySQL could not connect", "Enabling Lobby",
				"[Alex] " + PREFIX + "§cDeine Coins konten nicht geladen werden, da die Datenbank nicht erreichbar ist!",
				"Alex:   6 §60 §6Coins");
	}

	@Test
	void quitIsNotBroadcast() throws Exception {
		// The quit event goes through uncancelled; only its message is suppressed.
		String out = session("join Alex", "join Bob", "quit Bob");
		has(out, "PlayerQuitEvent not cancelled");
		assertFalse(out.contains("left the game"), out);
	}

	@Test
	void rankedPlayersChatWithTheirPrefixOthersAreRefused() throws Exception {
		// Alex has Owner, so his chat gets the owner prefix, &6 is turned into §6 and the % in
		// 100% survives formatting; Bob has no rank, so his message is cancelled and never shown.
		String out = session("join Alex Lobby.Premium Lobby.Owner", "join Bob", "chat Alex 100% &6gold", "chat Bob hello");
		has(out, "[Bob] §4Owner §8| §4Alex §7» §7100% §6gold",
				"[Bob] " + PREFIX + "§7Du kannst nicht mit dem Spieler Rang schreiben! Bitte kaufe dir §6Premium§7!",
				"AsyncPlayerChatEvent cancelled");
		assertFalse(out.contains("hello"), out);
	}

	@Test
	void lobbyIsProtected() throws Exception {
		// Each action fires an event that the stub reports as cancelled or not; the trailing space
		// after food 20 keeps a longer number from matching.
		String out = session("join Alex", "damage Alex", "drop Alex", "pickup Alex CHEST", "food Alex 5", "break Alex",
				"place Alex", "weather", "show Alex");
		has(out, "EntityDamageEvent cancelled", "PlayerDropItemEvent cancelled", "PlayerPickupItemEvent cancelled",
				"FoodLevelChangeEvent cancelled", "BlockBreakEvent cancelled", "BlockPlaceEvent cancelled",
				"WeatherChangeEvent cancelled", "Alex: slot 0: EXP_BOTTLE x1", "health 20.0 scale 6.0 food 20 ");
		// Slot 1 is empty in the join layout, so nothing from the cancelled pickup reached it.
		assertFalse(out.contains("Alex: slot 1:"), out);
	}

	@Test
	void hotbarItemsAreNotUsedUp() throws Exception {
		// Clicks holding slots 0, 4 and 5 are cancelled so the items stay; holding empty slot 1,
		// the click goes through.
		String out = session("join Alex", "click Alex", "hold Alex 4", "click Alex", "hold Alex 5", "click Alex",
				"hold Alex 1", "click Alex", "show Alex");
		has(out, "PlayerInteractEvent cancelled\nPlayerItemHeldEvent not cancelled\nPlayerInteractEvent cancelled\n"
				+ "PlayerItemHeldEvent not cancelled\nPlayerInteractEvent cancelled\nPlayerItemHeldEvent not cancelled\n"
				+ "PlayerInteractEvent not cancelled\n", "Alex: slot 0: EXP_BOTTLE x1 §9Lotterie",
				"Alex: slot 4: FIREBALL x1", "Alex: slot 5: NAME_TAG x1", "sound NOTE_STICKS");
	}

	@Test
	void lbWithoutOrWithOneArgumentShowsTheUsage() throws Exception {
		// Both a bare lb and help without a page number get the usage line.
		String out = session("join Alex Lobby.commands", "cmd Alex lb", "cmd Alex lb help");
		has(out, "[Alex] " + PREFIX + "§7Bitte nutze: §6/lb help <1> §7!\n[Alex] " + PREFIX + "§7Bitte nutze: §6/lb help <1> §7!");
	}

	@Test
	void lbHelpShowsBothPages() throws Exception {
		String out = session("join Alex Lobby.commands", "cmd Alex lb help 1", "cmd Alex lb help 2");
		has(out, "[Alex] " + PREFIX + "§6/lb setCoins <Spieler> <Coins>", "[Alex] " + PREFIX + "§6/lb getCoins <Spieler>",
				"[Alex] " + PREFIX + "§6/lb fix");
	}

	@Test
	void lbGetCoinsReadsTheDatabase() throws Exception {
		// Nobody never joined, so there is no row and the answer is 0.
		String out = session("join Alex Lobby.commands", "cmd Alex lb getCoins Alex", "cmd Alex lb getCoins Nobody");
		has(out, "[Alex] " + PREFIX + "§7Die Coins von §6Alex §7betragen §61000 §7Coins!",
				"[Alex] " + PREFIX + "§7Die Coins von §6Nobody §7betragen §60 §7Coins!");
	}

	@Test
	void lbSetAndAddCoinsChangeTheDatabase() throws Exception {
		// Trace for Bob: set to 5, then 5 + 7 = 12; seven is not a number, so he stays at 12, and
		// his sidebar shows it too.
		String out = session("join Alex Lobby.commands", "join Bob", "cmd Alex lb setCoins Bob 5", "cmd Alex lb addCoins Bob 7",
				"cmd Alex lb addCoins Bob seven", "cmd Alex lb getCoins Bob", "show Bob");
		has(out, "[Alex] " + PREFIX + "§7Du hast die Coins von §6Bob §7auf §65 §7Coins gesetzt!",
				"[Alex] " + PREFIX + "§7Du hast dem Spieler §6Bob §612 §7Coins hinzugefügt!",
				"[Alex] " + PREFIX + "§7Die Coins müssen eine Zahl sein!",
				"[Alex] " + PREFIX + "§7Die Coins von §6Bob §7betragen §612 §7Coins!", "Bob:   6 §612 §6Coins");
	}

	@Test
	void lbFixGivesTheItemsAgainAndEndsThere() throws Exception {
		// Alex lacks Lobby.commands but fix still works, and fix prints nothing after its success
		// line.
		String out = session("join Alex", "join Bob Lobby.commands", "drop Alex", "cmd Alex lb fix", "cmd Bob lb fix", "show Alex");
		has(out, "[Alex] " + PREFIX + "§7Du wurdest erfolgreich gefixt!", "[Bob] " + PREFIX + "§7Du wurdest erfolgreich gefixt!",
				"Alex: slot 0: EXP_BOTTLE x1 §9Lotterie", "Alex: slot 8: REDSTONE_COMPARATOR x1 §cEinstellungen");
		assertFalse(out.contains("Rechte") || out.contains("Bitte nutze"), out);
	}

	@Test
	void lbWithoutPermissionIsRefused() throws Exception {
		// A console sender gets no reply at all.
		String out = session("join Alex", "cmd Alex lb setCoins Alex 5", "cmd console lb help 1");
		has(out, "[Alex] " + PREFIX + "§7Dazu hast du keine Rechte!");
		assertFalse(out.contains("gesetzt") || out.contains("[Console]"), out);
	}

	@Test
	void englishTextsAreUsed() throws Exception {
		// With English chosen, messages, item names and the sidebar title switch language.
		Files.writeString(LOBBY.resolve("config.yml"), "language_de: false\nlanguage_en: true\n");
		String out = session("join Alex Lobby.commands", "cmd Alex lb", "cmd Alex lb fix", "cmd Alex lb getCoins Alex", "show Alex");
		has(out, "[Alex] §6Lobby §8● §r§7Your profile is loaded!", "[Alex] §6Lobby §8● §r§7Please Use: §6/lb help <1> §7!",
				"[Alex] §6Lobby §8● §r§7You were successfully fixed!",
				"[Alex] §6Lobby §8● §r§7The Coins from §6Alex §7amount to §61000 §7Coins!",
				"Alex: slot 0: EXP_BOTTLE x1 §9Lottery", "Alex: slot 4: FIREBALL x1 §6Compass", "Alex: sidebar §6YOUR-SERVER.NET");
		assertFalse(out.contains("Exception"), out);
	}
}
