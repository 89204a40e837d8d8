/*
 * Holds an x, y, z triple of ints in public, mutable fields.
 */
package me.melroza.radiuspro;

public class Location {
	public Location(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public int x;
	public int y;
	public int z;
}
