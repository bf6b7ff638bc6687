package com.zaltevia.realdjaypro2018.helper;

/**
 * Immutable row model holding a display name and a track path.
 */
public class Helper_class_items {


	// The item title.
	private final String name;

	// The item path.
	private final String app_page;


	public Helper_class_items(String name,String app_page) {

		this.name = name;
		this.app_page = app_page;

	}

	public String getName() {
		return name;
	}

	public String getPathMusic() {
		return app_page;
	}

}
