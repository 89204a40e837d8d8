/*
 * Describes one protected circle by center, radius and name, with text attributes and the names of
 * players currently inside. setPlayer compares each reported position with that membership list
 * and messages only when a player enters or leaves, using a custom entermessage or exitmessage
 * attribute when one is set.
 */
package me.melroza.radiuspro;

import java.util.ArrayList;

import org.bukkit.Bukkit;

public class Region {
    public Region(Location p, int r, String name){
    	location = p;
    	radius = r;
    	this.name = name;
    }
    public Location location;
    public int radius;
    public String name;
    public ArrayList<Attribute> attributes = new ArrayList<Attribute>();
    public ArrayList<String> players = new ArrayList<String>();
    public void setPlayer(String name, boolean isInRegion){
    	if(isInRegion){
    		if(!players.contains(name)){
    			players.add(name);
    			// getAttribute returns null when unset, and contains(null) is false, so the
    			// default message is used.
    			if(attributes.contains(getAttribute("entermessage"))){
    				RadiusPro.send(Bukkit.getPlayer(name), "&a" + getAttribute("entermessage").CHARVALUE);
    			}
    			else {
    				RadiusPro.send(Bukkit.getPlayer(name), "&aYou have entered the region: &b" + this.name);
    			}
    		}
    	}
    	else {
    		if(players.contains(name)){
    			players.remove(name);
    			if(attributes.contains(getAttribute("exitmessage"))){
    				RadiusPro.send(Bukkit.getPlayer(name), "&a" + getAttribute("exitmessage").CHARVALUE);
    			}
    			else {
    				RadiusPro.send(Bukkit.getPlayer(name), "&aYou have left the region: &b" + this.name);
    			}
    		}
    	}
    	}
    /**
     * Names match case-sensitively; returns the last match or null.
     */
    public Attribute getAttribute(String name){
    	Attribute tempatt = null;
    	for(int i = 0; i < attributes.size(); ++i){
    		if(attributes.get(i).NAME.equals(name)){
    			tempatt = attributes.get(i);
    		}
    	}
    	return tempatt;
    }
    public void setAttribute(String name, String value){
    	removeAttribute(name);
    	attributes.add(new Attribute(name, value));
    	System.out.println(name);
    }
    public void removeAttribute(String name){
    	// Attribute does not override equals, so this removes the exact stored instance returned
    	// by getAttribute.
    	if(attributes.contains(getAttribute(name))){
    		attributes.remove(getAttribute(name));
    	}
    }
}
