// Stand-in for the Bukkit API of the Minecraft server: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, STAINED_GLASS_PANE, BARRIER, ARROW, BUCKET, LAVA_BUCKET, PAPER, ENDER_PEARL, SKULL_ITEM, ARMOR_STAND, NAME_TAG
}
