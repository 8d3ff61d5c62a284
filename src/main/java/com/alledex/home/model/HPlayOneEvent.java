/*
 * Defines an empty class; instances carry no data, so only the type itself distinguishes them.
 */
package com.alledex.home.model;

public class HPlayOneEvent {

}
