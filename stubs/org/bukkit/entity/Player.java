// Stand-in for the Bukkit API of the Minecraft server: an online player. Like the real server it keeps the
// very String objects it is given for its name and display name; what the player sees is printed by the server.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private String displayName, playerListName, customName;
	private Location location;
	private Inventory openInventory;

	/**
	 * List name and custom name start null here; in Bukkit the list name defaults to the player's
	 * name.
	 */
	public Player(String name, boolean op, Collection<String> permissions, Location location) {
		this.name = name;
		this.displayName = name;
		this.op = op;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void sendMessage(String message) {
		getServer().print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission.toLowerCase());
	}

	public boolean isOp() {
		return op;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		getServer().print("[" + name + " opens " + inventory.getName() + "]");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				List<String> lore = item.getItemMeta().getLore();
				getServer().print("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + (lore == null ? "" : " " + lore));
			}
		}
	}

	public void closeInventory() {
		openInventory = null;
	}

	public boolean teleport(Player destination) {
		location = destination.getLocation();
		getServer().print("[" + name + " is now at " + location + "]");
		return true;
	}

	/**
	 * Hands out the stored Location itself, which teleport shares with the destination; Bukkit
	 * returns a new copy on each call.
	 */
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Game mode, food level and health are fixed values here, unlike a real player's.
	 */
	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public int getFoodLevel() {
		return 20;
	}

	public double getHealth() {
		return 20;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// sounds are played by the game client, which this stand-in has not
	}
}
