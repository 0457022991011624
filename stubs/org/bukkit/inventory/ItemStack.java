// Stand-in for the Bukkit API of the Minecraft server: a stack of items. As in the real server, its meta is
// handed out and stored as a copy.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private Byte data;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public ItemStack(Material type, int amount, short damage, Byte data) {
		this(type, amount, damage);
		this.data = data;
	}

	public ItemStack(ItemStack item) {
		this(item.type, item.amount, item.damage);
		data = item.data;
		setItemMeta(item.meta);
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		// Without stored meta this gives a new empty meta, or a SkullMeta for SKULL_ITEM; Bukkit
		// gives null for AIR.
		return meta != null ? meta.clone() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack item = (ItemStack) other;
		return type == item.type && amount == item.amount && damage == item.damage && Objects.equals(data, item.data)
				&& getItemMeta().equals(item.getItemMeta());
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, damage, data, getItemMeta());
	}
}
