// Stand-in for the Minecraft server's host program: starts the server with the plug-in of plugin.yml and
// reads lines from standard input, each one thing a player does (see README.md).
package server;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console {
	/** The slot of a click outside the screen, which has no item. */
	private static final int OUTSIDE = -999;

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			run(server, line);
		}
	}

	public static void run(Server server, String line) {
		String[] words = line.split(" ");
		try {
			if (words[0].equals("join")) {
				List<String> permissions = Arrays.asList(words).subList(2, words.length);
				server.join(words[1], permissions.contains("op"), permissions);
				return;
			}
			Player player = server.getPlayerExact(words[0]);
			String rest = line.substring(words[0].length() + 1);
			if (rest.startsWith("/")) {
				server.dispatchCommand(player, rest.substring(1));
			} else if (words[1].equals("chat")) {
				PlayerChatEvent chat = new PlayerChatEvent(player, rest.substring(5));
				server.getPluginManager().callEvent(chat);
				if (!chat.isCancelled()) {
					// Unlike the real server, which sends the formatted chat line to each
					// recipient of the event, this stub only prints it once through the server's
					// output.
					server.print(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
				}
			} else if (words[1].equals("use")) {
				player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
				server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			} else if (words[1].equals("drop")) {
				int slot = Integer.parseInt(words[2]);
				if (!fire(server, new PlayerDropItemEvent(player, new Item(player.getInventory().getItem(slot))), "drop")) {
					player.getInventory().setItem(slot, null);
				}
			} else if (words[1].equals("click")) {
				Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
				int slot = Integer.parseInt(words[2]);
				ItemStack item = slot == OUTSIDE ? null : inventory.getItem(slot);
				fire(server, new InventoryClickEvent(player, inventory, item == null && slot != OUTSIDE ? new ItemStack(Material.AIR) : item), "click");
			} else {
				server.print("(unknown line: " + line + ")");
			}
		} catch (RuntimeException e) {
			server.print("(error: " + e + ")");
		}
	}

	private static boolean fire(Server server, Event event, String what) {
		server.getPluginManager().callEvent(event);
		server.print("(" + what + (event.isCancelled() ? " cancelled)" : " done)"));
		return event.isCancelled();
	}
}
