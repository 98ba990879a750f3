/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package com.solrenix.jumbolottolibrary.utils;

public class ImageResizeException extends RuntimeException {
    public ImageResizeException(String msg) {
        super(msg);
    }
}
