// Stand-in for Bukkit's Command: only its type is used.
package org.bukkit.command;

public class Command {
}
