package com.alledex.common.model;

/**
 * Declares no fields or methods and does not extend CBaseModel.
 */
public class CRouterModel {
}
