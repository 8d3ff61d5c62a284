/*
 * Declares an empty utility class with no fields or methods.
 */
package com.alledex.home.utils;

public class HMineMenuUtils {

}
