/*
 * Declares a class with no fields or methods of its own.
 */
package com.alledex.mine.model;

public class MJumpAnchorEvent {
}
