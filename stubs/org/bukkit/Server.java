// Stand-in for a Bukkit server: a console server that loads the plug-in that plugin.yml names, enables it,
// plays the lines read from standard input as players' commands and events, and disables it at "stop".
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final World world = new World("world");
	final Map<String, Player> players = new HashMap<>();
	final List<String> commands = new ArrayList<>();
	final Economy economy = new Economy();
	final PluginManager pluginManager;
	final ServicesManager servicesManager = new ServicesManager();
	final CommandSender console = new CommandSender("CONSOLE", null);
	JavaPlugin plugin;

	Server(boolean vault) {
		pluginManager = new PluginManager(vault);
		if (vault) {
			servicesManager.register(Economy.class, economy);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server(args.length > 0 && args[0].equals("vault"));
		String main = null;
		// plugin.yml is scanned line by line, not parsed as YAML: only main and keys indented by
		// two spaces, taken as command names, are read; Bukkit loads the whole file.
		for (String line : read(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			if (line.startsWith("main:")) {
				main = line.substring(5).trim();
			} else if (line.matches("  \\w+:")) {
				server.commands.add(line.trim().replace(":", ""));
			}
		}
		server.plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
		for (String line : read(new InputStreamReader(System.in))) {
			if (line.trim().equals("stop")) {
				break;
			}
			try {
				server.play(line.trim().split(" +"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	static Iterable<String> read(InputStreamReader reader) {
		return new BufferedReader(reader).lines()::iterator;
	}

	void play(String[] words) throws ReflectiveOperationException {
		if (words[0].startsWith("/")) {
			command(console, words, 0);
		} else if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		} else if (words[0].equals("give")) {
			economy.depositPlayer(words[1], Double.parseDouble(words[2]));
		} else if (words[1].startsWith("/")) {
			command(players.get(words[0]), words, 1);
		} else {
			Player player = players.get(words[0]);
			int x = Integer.parseInt(words[2]), y = Integer.parseInt(words[3]), z = Integer.parseInt(words[4]);
			Block block = world.getBlockAt(x, y, z);
			if (words[1].equals("move")) {
				player.location = new Location(x, y, z);
				// The player is moved before the event fires, so handlers see the new spot; in
				// Bukkit the player still stands at getFrom() while handlers run.
				pluginManager.callEvent(new PlayerMoveEvent(player));
			} else if (words[1].equals("place")) {
				BlockPlaceEvent event = new BlockPlaceEvent(player, block);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					block.setType(Material.STONE);
				}
			} else if (words[1].equals("break")) {
				BlockBreakEvent event = new BlockBreakEvent(player, block);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					block.setType(Material.AIR);
				}
			} else if (words[1].equals("sign")) {
				block.setType(Material.SIGN_POST);
				String text = String.join(" ", Arrays.asList(words).subList(5, words.length)) + "|||";
				SignChangeEvent event = new SignChangeEvent(player, block, Arrays.copyOf(text.split("\\|", -1), 4));
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					block.lines = event.lines;
				}
			}
		}
	}

	void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		if (commands.contains(label)) {
			// The result of onCommand is ignored here; Bukkit sends the command's usage message
			// when it returns false.
			plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, at + 1, words.length));
		} else {
			sender.sendMessage("Unknown command");
		}
	}
}
