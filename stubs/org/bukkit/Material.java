// Stand-in for the Bukkit API of the Minecraft server: the item types the plug-in uses, with their item ids.
package org.bukkit;

public enum Material {
	AIR(0), STAINED_GLASS_PANE(160), BARRIER(166), ARROW(262), BUCKET(325), LAVA_BUCKET(327), PAPER(339),
	ENDER_PEARL(368), SKULL_ITEM(397), ARMOR_STAND(416), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
