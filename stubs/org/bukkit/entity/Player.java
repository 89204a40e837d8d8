// Stand-in for Bukkit's Player: a CommandSender standing somewhere in the world.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Location location = new Location(0, 64, 0);

	public Player(String name, List<String> permissions) {
		super(name, permissions);
	}

	public Location getLocation() {
		return location;
	}
}
