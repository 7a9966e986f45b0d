/*
 * Two constants, OTHER then SELF, so OTHER has ordinal 0 and SELF has ordinal 1.
 */
package com.brimero.adi.types;

public enum ItemOwner {
	OTHER,
	SELF
}
