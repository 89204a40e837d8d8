// Stand-in for Bukkit's PlayerMoveEvent: the player stands at the new place already.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
	public PlayerMoveEvent(Player player) {
		super(player, null);
	}
}
