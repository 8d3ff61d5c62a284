package com.alledex.common.base;

import java.io.Serializable;

/**
 * Base of the Gson models: serializable, so a model can travel in an Intent or a Bundle.
 */
public class CBaseModel implements Serializable {
}
