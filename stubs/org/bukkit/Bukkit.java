// Stand-in for Bukkit's Bukkit: hands on to the console server (Server).
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
	public static Server server;

	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static World getWorld(String name) {
		return server.world.name.equals(name) ? server.world : null;
	}
}
