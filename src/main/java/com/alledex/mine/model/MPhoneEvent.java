/*
 * An empty type with no fields or methods; only its type carries meaning.
 */
package com.alledex.mine.model;

public class MPhoneEvent {
}
