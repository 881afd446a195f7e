/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.json;

import java.util.Map;

/** An object that gives the map its JSON form is written from. */
public interface Jsonable {
	Map<String, Object> getMap4Json();
}
