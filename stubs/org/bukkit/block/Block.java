// Stand-in for Bukkit's Block: a type and, for a sign, its lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	final int x, y, z;
	Material type = Material.AIR;
	public String[] lines = {"", "", "", ""};

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Sign getState() {
		return new Sign(lines);
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(x, y, z);
	}
}
