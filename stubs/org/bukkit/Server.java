// Stand-in for the Minecraft server (Bukkit API): loads the plug-in named by plugin.yml, keeps the online
// players, runs commands and prints what players see to its output.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private Set<String> commands;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	@SuppressWarnings("unchecked")
	public void loadPlugin() throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void print(String line) {
		out.println(line);
	}

	public void join(String name, boolean op, Collection<String> permissions) {
		Player player = new Player(name, op, permissions, new Location(world, 10 * players.size(), 64, 0));
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Calls onCommand for any command listed in plugin.yml without checking its permission and
	 * ignores a false result, where Bukkit would send the command's usage.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		String name = label.startsWith(plugin.getName().toLowerCase() + ":") ? label.substring(plugin.getName().length() + 1) : label;
		if (!commands.contains(name)) {
			return false;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		plugin.onCommand(sender, new Command(name), words[0], args);
		return true;
	}

	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		for (Player player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * The holder is ignored here.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public String getIp() {
		return "";
	}

	/**
	 * Fixed "Console"; Bukkit returns the name of the server software.
	 */
	public String getName() {
		return "Console";
	}
}
