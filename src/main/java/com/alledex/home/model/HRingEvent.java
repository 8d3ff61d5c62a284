/*
 * Empty type with no fields, so it carries no payload beyond its class.
 */
package com.alledex.home.model;

public class HRingEvent {
}
