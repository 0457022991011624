// Stand-in for the Bukkit API of the Minecraft server: static access to the running server.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}

	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
