/*
 * Exception carrying error code strings, with static helpers that copy varargs into an ArrayList
 * and join a collection into text.
 */
package com.solrenix.jumbolottolibrary.components.eway;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class RapidConfigurationException extends Exception {

    private ArrayList<String> ErrorCodes;

    public RapidConfigurationException(String... errorCodes) {
        ErrorCodes = toList(errorCodes);
    }

    public static <T> String join(String separator, Collection<T> list) {
        Iterator<?> it = list.iterator();
        String retVal = "";
        while (it.hasNext()) {
            // Each item is followed by a space and the separator, and the trailing pair is cut
            // off: codes A and B with "," build "A ,B ," and become "A ,B".
            retVal = retVal + it.next() + ' ' + separator;
        }
        return retVal.length()>0 ? retVal.substring(0, retVal.length() - 1-separator.length()) : retVal;
    }

    public static <T> ArrayList<T> toList(T... elements) {
        ArrayList<T> list = new ArrayList<>();
        for (T elem : elements)
            list.add(elem);
        return list;
    }

    public String getErrorCodesText(){
        return join(",", ErrorCodes);
    }

}
