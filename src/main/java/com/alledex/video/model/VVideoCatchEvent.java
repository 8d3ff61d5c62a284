/*
 * Has an empty body: no state and no behaviour, only the type itself.
 */
package com.alledex.video.model;

public class VVideoCatchEvent {}
