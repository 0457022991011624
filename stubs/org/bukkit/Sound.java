// Stand-in for the Bukkit API of the Minecraft server: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	BAT_TAKEOFF, CHEST_CLOSE, FIREWORK_BLAST, FIREWORK_BLAST2, LEVEL_UP, NOTE_BASS
}
