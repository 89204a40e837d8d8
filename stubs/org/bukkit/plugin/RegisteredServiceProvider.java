// Stand-in for Bukkit's RegisteredServiceProvider: a service's provider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	final T provider;

	RegisteredServiceProvider(T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
