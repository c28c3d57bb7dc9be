/*
 * Lists the kinds of locate target, and since payload codecs send the ordinal, the constant order
 * is part of the wire format.
 */
package com.priveno.model;

public enum LocateKind {
	STRUCTURE,
	BIOME,
	POI
}
