// Stand-in for Bukkit's Sign: the state of a sign block.
package org.bukkit.block;

public class Sign {
	final String[] lines;

	Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
