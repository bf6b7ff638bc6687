/*
 * Holds an immutable pair of a display name and a music path, both set once in the constructor and
 * exposed only through getters.
 */
package com.zaltevia.realdjaypro2018.helper;

public class Helper_class_items {


	// The item title.
	private final String name;

	// The item path.
	private final String path;


	public Helper_class_items(String name,String path) {

		this.name = name;
		this.path = path;

	}

	public String getName() {
		return name;
	}

	public String getPathMusic() {
		return path;
	}

}
