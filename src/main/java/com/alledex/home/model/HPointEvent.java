/*
 * Has no fields or methods, so an instance conveys nothing beyond its type.
 */
package com.alledex.home.model;

public class HPointEvent {
}
