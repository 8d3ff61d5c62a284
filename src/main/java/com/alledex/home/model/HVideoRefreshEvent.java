/*
 * Marker class with no members; only its type carries meaning.
 */
package com.alledex.home.model;

public class HVideoRefreshEvent {
}
