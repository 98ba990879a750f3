/*
 * Empty Serializable base class; each DTO extending it becomes Java-serializable.
 */
package com.solrenix.services.dto;

import java.io.Serializable;

public abstract class JumboCascadeDTO implements Serializable {
}
