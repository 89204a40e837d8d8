// Stand-in for Vault's Economy, with the in-memory economy that the console server registers for it: a balance an account.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	final Map<String, Double> balances = new HashMap<>();

	public boolean hasAccount(String name) {
		return balances.containsKey(name);
	}

	public double getBalance(String name) {
		return balances.getOrDefault(name, 0.0);
	}

	public EconomyResponse withdrawPlayer(String name, double amount) {
		boolean success = hasAccount(name) && getBalance(name) >= amount;
		if (success) {
			balances.put(name, getBalance(name) - amount);
		}
		return new EconomyResponse(success);
	}

	public EconomyResponse depositPlayer(String name, double amount) {
		balances.put(name, getBalance(name) + amount);
		return new EconomyResponse(true);
	}
}
