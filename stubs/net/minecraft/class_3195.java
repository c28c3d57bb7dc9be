// Stand-in for Minecraft's structure type; the world places it at positions.
package net.minecraft;

public class class_3195 {
}
