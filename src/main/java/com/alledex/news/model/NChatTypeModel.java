/*
 * Declares no members and extends nothing, so instances carry no data.
 */
package com.alledex.news.model;

public class NChatTypeModel {
}
