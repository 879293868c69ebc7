/*
 * Builds a name from an optional prefix and the current local time.
 */
package com.fenleza.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileNames {
	public static String timestampedName(String prefix) {
    	// A blank prefix adds nothing; otherwise the untrimmed prefix plus an underscore precedes
    	// the time, formatted as yyyyMMdd_HHmm_ss.
    	String string = prefix.trim().equals("")? "" : (prefix + "_");
    	
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmm_ss");
    	Date date = new Date();
    	String nowStr = simpleDateFormat.format(date);
    	
    	return string + nowStr;
	}
}
