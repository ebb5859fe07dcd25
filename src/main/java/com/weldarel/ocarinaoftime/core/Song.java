/*
 * Holds one song's id, its name, the resource ids for its tab image and text colour, a music id
 * and the list of strings making up its sequence. It implements Serializable with a fixed version
 * id.
 */
package com.weldarel.ocarinaoftime.core;

import java.io.Serializable;
import java.util.List;

public class Song implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private int id, songTabID, musicID, songTxtColorID;
	private String name;
	/**
	 * The list is stored as given, in both the constructor and the setter, so the caller and the
	 * Song share the same list.
	 */
	private List<String> songSequence;

	/**
	 * The parameter order differs from the field order: imageID is stored as songTabID and
	 * songColorID as songTxtColorID. All four are ints, so swapped arguments compile without
	 * complaint.
	 */
	public Song(int id, String name, int imageID, int songColorID, int musicID, List<String> songSequence) {
		super();
		this.id = id;
		this.name = name;
		this.songTabID = imageID;
		setSongTxtColorID(songColorID);
		this.musicID = musicID;
		this.songSequence = songSequence;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSongTabID() {
		return songTabID;
	}

	public void setSongTabID(int songTabID) {
		this.songTabID = songTabID;
	}

	public int getMusicID() {
		return musicID;
	}

	public void setMusicID(int musicID) {
		this.musicID = musicID;
	}

	public int getSongTxtColorID() {
		return songTxtColorID;
	}

	public void setSongTxtColorID(int songTxtColorID) {
		this.songTxtColorID = songTxtColorID;
	}

	public List<String> getSongSequence() {
		return songSequence;
	}

	public void setSongSequence(List<String> songSequence) {
		this.songSequence = songSequence;
	}

}
