// Stand-in for the Bukkit API of the Minecraft server: the meta of a head, with the player it shows.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Objects.equals(owner, ((SkullMeta) other).owner);
	}
}
