// Stand-in for Bukkit's World: its blocks, air until set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	final String name;
	final Map<String, Block> blocks = new HashMap<>();

	World(String name) {
		this.name = name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(x, y, z));
	}
}
