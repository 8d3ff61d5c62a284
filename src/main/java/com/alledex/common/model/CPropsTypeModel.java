/*
 * Declares an empty class that, unlike its siblings, extends nothing.
 */
package com.alledex.common.model;

public class CPropsTypeModel {
}
