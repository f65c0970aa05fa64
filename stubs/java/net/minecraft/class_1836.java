// Stand-in for Minecraft: tooltip type.
package net.minecraft;

public interface class_1836 {
}
