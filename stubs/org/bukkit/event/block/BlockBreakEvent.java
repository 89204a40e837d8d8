// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	/**
	 * Takes the player first; Bukkit's constructor takes the block first.
	 */
	public BlockBreakEvent(Player player, Block block) {
		super(player, block);
	}
}
