package com.landerio.lib.entity;

import java.io.Serializable;

/**
 * Base of the entities that the API returns.
 */
public class BaseBen implements Serializable {
}
