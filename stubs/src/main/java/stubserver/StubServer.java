/* Stand-in for a Bukkit 1.8 server (see README): no world, no network, players typed on standard input. */
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Started in a server folder, it loads each jar in plugins/ as a Bukkit server does, then runs one
 * action a line from standard input (the README lists them) until "stop" disables the plug-ins.
 */
public class StubServer implements Server, PluginManager, ScoreboardManager {

	final Map<String, StubPlayer> online = new LinkedHashMap<>();
	private final Set<String> joined = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private final List<Plugin> plugins = new ArrayList<>();
	private final CommandSender console = message -> System.out.println("[Console] " + message);

	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StubServer server = new StubServer();
		Bukkit.setServer(server);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars != null ? jars : new File[0]) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Could not run \"" + line + "\": " + e);
			}
		}
		// The plug-ins are disabled in load order, whereas Bukkit disables them in reverse order.
		server.plugins.forEach(Plugin::onDisable);
	}

	/**
	 * Reads plugin.yml from the jar, declares its commands, creates its main class and enables it.
	 */
	private void load(File jar) {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
			Map<?, ?> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			Map<?, ?> declared = (Map<?, ?>) description.get("commands");
			if (declared != null) {
				declared.keySet().forEach(name -> commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString())));
			}
			Plugin plugin = (Plugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
			plugins.add(plugin);
			System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
			plugin.onEnable();
		} catch (Exception e) {
			System.out.println("Could not load " + jar);
			e.printStackTrace(System.out);
		}
	}

	/**
	 * One console line: the first word the action, the second the player's name (or "console"
	 * for cmd), the rest its arguments.
	 */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		String name = words.length > 1 ? words[1] : "";
		String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		StubPlayer player = online.get(name);
		if (player == null && !words[0].matches("join|weather") && !name.equals("console")) {
			System.out.println("Not online: \"" + line + "\"");
			return;
		}
		switch (words[0]) {
		case "join":
			player = new StubPlayer(this, name, joined.contains(name));
			for (String permission : rest) {
				player.permissions.add(permission.toLowerCase());
			}
			joined.add(name);
			online.put(name, player);
			announce(fire(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage());
			break;
		case "quit":
			String quitMessage = fire(new PlayerQuitEvent(player, "§e" + name + " left the game")).getQuitMessage();
			online.remove(name);
			announce(quitMessage);
			break;
		case "chat":
			AsyncPlayerChatEvent chat = fire(new AsyncPlayerChatEvent(player, String.join(" ", rest)));
			if (!chat.isCancelled()) {
				announce(String.format(chat.getFormat(), name, chat.getMessage()));
			}
			break;
		case "cmd":
			PluginCommand command = getPluginCommand(rest[0]);
			CommandSender sender = player != null ? player : console;
			if (command == null || command.getExecutor() == null) {
				sender.sendMessage("Unknown command.");
			} else {
				// The command's permission and its usage message are not applied here: the
				// executor always runs and its result is dropped, whereas Bukkit refuses a sender
				// without the permission and sends the usage when onCommand returns false.
				command.getExecutor().onCommand(sender, command, rest[0], Arrays.copyOfRange(rest, 1, rest.length));
			}
			break;
		case "damage":
			if (!fire(new EntityDamageEvent()).isCancelled()) {
				player.health--;
			}
			break;
		case "drop":
			if (!fire(new PlayerDropItemEvent(player)).isCancelled()) {
				player.slots[player.held] = null;
			}
			break;
		case "pickup":
			int free = Arrays.asList(player.slots).subList(0, 36).indexOf(null);
			if (!fire(new PlayerPickupItemEvent(player)).isCancelled() && free >= 0) {
				player.slots[free] = new ItemStack(Material.valueOf(rest[0]));
			}
			break;
		case "food":
			FoodLevelChangeEvent food = fire(new FoodLevelChangeEvent(Integer.parseInt(rest[0])));
			if (!food.isCancelled()) {
				player.food = food.getFoodLevel();
			}
			break;
		case "click":
			// A click that goes through uses one of the held item up: thrown, placed or applied.
			ItemStack item = player.slots[player.held];
			if (!fire(new PlayerInteractEvent(player, item)).isCancelled() && item != null) {
				item.setAmount(item.getAmount() - 1);
				if (item.getAmount() == 0) {
					player.slots[player.held] = null;
				}
			}
			break;
		case "hold":
			int slot = Integer.parseInt(rest[0]);
			if (!fire(new PlayerItemHeldEvent(player)).isCancelled()) {
				player.held = slot;
			}
			break;
		case "break":
			fire(new BlockBreakEvent());
			break;
		case "place":
			fire(new BlockPlaceEvent());
			break;
		case "weather":
			fire(new WeatherChangeEvent());
			break;
		case "show":
			player.show();
			break;
		default:
			System.out.println("Unknown action: \"" + line + "\"");
		}
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			online.values().forEach(player -> player.sendMessage(message));
		}
	}

	/**
	 * Hands the event to each handler whose parameter type takes it; an exception is printed and
	 * the next handler goes on.
	 */
	private <T extends Event> T fire(T event) {
		// Handlers run in registration order, whatever their priority, and an ignoreCancelled
		// handler still gets a cancelled event, unlike Bukkit, which sorts by priority and skips
		// those.
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					System.out.println("Could not pass event " + event.getEventName() + " to " + handler.getKey().getClass().getName());
					(e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
				}
			}
		}
		System.out.println(event.getEventName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
		return event;
	}

	/**
	 * The plugin argument is ignored here, whereas Bukkit ties each handler to its plug-in and
	 * refuses a plug-in that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * Only the names under commands in plugin.yml are found here, not their aliases as in Bukkit.
	 */
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	public Scoreboard getNewScoreboard() {
		return new Board();
	}

	public Collection<StubPlayer> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		StubPlayer player = online.get(name);
		return player != null ? player : new StubPlayer(this, name, joined.contains(name));
	}

	/**
	 * A scoreboard as a client shows it: each objective's title, display slot and scores by entry.
	 */
	static class Board implements Scoreboard {

		final List<Board.Lines> objectives = new ArrayList<>();

		/**
		 * Name and criteria are ignored, so a name used twice gives a second objective, whereas
		 * Bukkit throws for a name already registered.
		 */
		public Objective registerNewObjective(String name, String criteria) {
			Lines objective = new Lines();
			objectives.add(objective);
			return objective;
		}

		static class Lines implements Objective {

			String title;
			DisplaySlot slot;
			final Map<String, Integer> scores = new LinkedHashMap<>();

			public void setDisplayName(String displayName) {
				title = displayName;
			}

			/**
			 * Another objective already in this slot keeps it in this stub, so show prints every
			 * sidebar objective, whereas Bukkit moves the other one out.
			 */
			public void setDisplaySlot(DisplaySlot slot) {
				this.slot = slot;
			}

			public Score getScore(String entry) {
				return score -> scores.put(entry, score);
			}
		}
	}
}
