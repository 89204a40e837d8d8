// Stand-in for Bukkit's PluginManager: the registered listeners, and whether Vault is there.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final List<Listener> listeners = new ArrayList<>();
	final boolean vault;

	public PluginManager(boolean vault) {
		this.vault = vault;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Only "Vault" with the vault flag counts here; Bukkit checks any loaded, enabled plugin by
	 * name.
	 */
	public boolean isPluginEnabled(String name) {
		return vault && name.equals("Vault");
	}

	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
