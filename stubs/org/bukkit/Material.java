// Stand-in for Bukkit's Material (before 1.13): the block types the plug-in and the console server use.
package org.bukkit;

public enum Material {
	AIR, STONE, SIGN, SIGN_POST, WALL_SIGN
}
