/*
 * Holds one named text setting attached to a region, such as an enter or exit message.
 */
package me.melroza.radiuspro;

public class Attribute {
	public Attribute(String name, String value){
		this.NAME = name;
		this.CHARVALUE = value;
	}
	public String NAME;
	public String CHARVALUE;
}
