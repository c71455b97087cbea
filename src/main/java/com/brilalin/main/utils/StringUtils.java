/*
 * Returns true for a null reference or a zero-length string; a string of only whitespace counts as
 * not empty.
 */
package com.brilalin.main.utils;

public class StringUtils {

    public static boolean isNullOrEmptyString(String string){
        if(string==null) {
            return true;
        }
        else  if(string.equals("")){
            return true;
        }
        return false;
    }

}
