// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, as their codes.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GREEN('a'), BLUE('9'), DARK_GREEN('2'), WHITE('f');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
