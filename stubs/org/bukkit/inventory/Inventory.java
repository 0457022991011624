// Stand-in for the Bukkit API of the Minecraft server: a chest-like screen of item slots.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : new ItemStack(item);
	}

	/**
	 * Fills only the first empty slot, nothing when full; Bukkit also merges stacks and returns
	 * leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				setItem(slot, item);
				return;
			}
		}
	}

	public boolean contains(ItemStack item) {
		for (ItemStack present : items) {
			if (item.equals(present)) {
				return true;
			}
		}
		return false;
	}

	public void remove(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (item.equals(items[slot])) {
				items[slot] = null;
			}
		}
	}
}
