// Stand-in for Minecraft: block state.
package net.minecraft;

public class class_2680 {
}
