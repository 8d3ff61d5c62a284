/*
 * Declares an empty interface with no constants or methods.
 */
package com.alledex.common.utils;

public interface EventContants {
}
