/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.alledex.small.model;

public class SCloseSecretEvent {
}
