// Stand-in for the TagAPI plug-in: sends a player's name tag anew to every other online player.
package org.kitteh.tag;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TagAPI {
	public static void refreshPlayer(Player player) {
		for (Player viewer : Bukkit.getOnlinePlayers()) {
			if (viewer != player) {
				AsyncPlayerReceiveNameTagEvent event = new AsyncPlayerReceiveNameTagEvent(viewer, player);
				Bukkit.getServer().getPluginManager().callEvent(event);
				Bukkit.getServer().print("* " + viewer.getName() + " sees " + player.getName() + " as " + event.getTag());
			}
		}
	}
}
