// Stand-in for Bukkit's CommandSender: prints what it is sent as "NAME: message", colour codes stripped.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	final String name;
	final List<String> permissions;

	// permissions null: every permission, as the console has
	public CommandSender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message.replaceAll("§.", ""));
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public String getName() {
		return name;
	}
}
