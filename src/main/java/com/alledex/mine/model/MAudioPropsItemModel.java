/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.alledex.mine.model;

public class MAudioPropsItemModel {
}
