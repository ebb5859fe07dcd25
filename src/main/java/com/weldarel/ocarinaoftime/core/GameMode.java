/*
 * Holds one game mode's name, description, icon resource id and a count. Only the count can change
 * after construction, and GameModeAdapter shows the count only when it is above zero.
 */
package com.weldarel.ocarinaoftime.core;

public class GameMode {
	
	private String name, description;
	private int iconID, count;
	
	public GameMode(String name, String description, int iconID, int count) {
		super();
		this.name = name;
		this.description = description;
		this.iconID = iconID;
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getIconID() {
		return iconID;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
