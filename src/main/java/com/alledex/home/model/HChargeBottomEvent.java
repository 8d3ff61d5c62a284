/*
 * No fields or methods, so only the type itself carries any meaning.
 */
package com.alledex.home.model;

public class HChargeBottomEvent {
}
