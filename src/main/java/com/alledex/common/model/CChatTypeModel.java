/*
 * Empty class with no fields or methods, so it carries only its type.
 */
package com.alledex.common.model;

public class CChatTypeModel {}
