/*
 * No fields or methods, so an instance conveys meaning only through its type.
 */
package com.alledex.home.model;

public class HCloseHomeMessageDialogEvent {
}
