// Stand-in for Minecraft: structure.
package net.minecraft;

public class class_3195 {
}
