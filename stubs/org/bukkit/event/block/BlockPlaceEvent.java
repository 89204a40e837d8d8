// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
	/**
	 * Bukkit's constructor also takes the replaced state, item in hand and build flag.
	 */
	public BlockPlaceEvent(Player player, Block block) {
		super(player, block);
	}
}
