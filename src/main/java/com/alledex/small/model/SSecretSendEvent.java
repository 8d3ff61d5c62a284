/*
 * Class without fields or methods, so its instances hold nothing.
 */
package com.alledex.small.model;

public class SSecretSendEvent {
}
