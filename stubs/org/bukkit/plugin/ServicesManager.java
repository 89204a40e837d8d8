// Stand-in for Bukkit's ServicesManager: one provider a service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	final Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<>();

	/**
	 * Keeps one provider per service, replacing older ones; Bukkit keeps several, ranked by
	 * priority.
	 */
	public <T> void register(Class<T> service, T provider) {
		registrations.put(service, new RegisteredServiceProvider<T>(provider));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) registrations.get(service);
	}
}
