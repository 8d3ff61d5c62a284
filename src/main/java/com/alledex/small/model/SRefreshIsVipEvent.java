/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.alledex.small.model;

public class SRefreshIsVipEvent {
}
