// Stand-in for Minecraft's point of interest type; the world places it at positions.
package net.minecraft;

public class class_4158 {
}
