// Stand-in for the Bukkit API of the Minecraft server: a player's own inventory; slots 0 to 8 are the hotbar.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory() {
		super("Inventory", 36);
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldItemSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
