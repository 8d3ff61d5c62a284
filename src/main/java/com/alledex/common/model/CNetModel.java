/*
 * Declares an empty class with no members, so instances carry nothing.
 */
package com.alledex.common.model;

public class CNetModel {
}
