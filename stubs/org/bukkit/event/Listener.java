// Stand-in for the Bukkit API of the Minecraft server: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
