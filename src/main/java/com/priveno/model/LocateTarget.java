/*
 * Describes one locatable target: its id, display text, icon item id, kind and target key.
 */
package com.priveno.model;

import net.minecraft.class_2960;

public record LocateTarget(class_2960 id, String title, String description, class_2960 iconItemId, LocateKind kind, class_2960 targetKey) {
}
