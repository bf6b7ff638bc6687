/*
 * Mutable track record of id, name and path, each starting as an empty string rather than null.
 */
package com.zaltevia.realdjaypro2018.helper;

public class Musicmodel {

	public String id = "";
	public String name = "";
	public String path = "";
	
}
