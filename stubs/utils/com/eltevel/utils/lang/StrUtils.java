/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.lang;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StrUtils {
	/** The throwable's stack trace as text. */
	public static String ex2Str(Throwable e) {
		StringWriter out = new StringWriter();
		e.printStackTrace(new PrintWriter(out));
		return out.toString();
	}
}
