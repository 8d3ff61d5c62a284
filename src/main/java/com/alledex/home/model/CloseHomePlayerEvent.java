/*
 * No fields or methods, so an instance means something only by its type.
 */
package com.alledex.home.model;

public class CloseHomePlayerEvent {
}
