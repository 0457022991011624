// Stand-in for the TagAPI plug-in: a viewer is about to see a player's name tag, which listeners may change.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerReceiveNameTagEvent extends Event {
	private final Player viewer;
	private final Player namedPlayer;
	private String tag;

	public AsyncPlayerReceiveNameTagEvent(Player viewer, Player namedPlayer) {
		this.viewer = viewer;
		this.namedPlayer = namedPlayer;
		this.tag = namedPlayer.getName();
	}

	public Player getPlayer() {
		return viewer;
	}

	public Player getNamedPlayer() {
		return namedPlayer;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
