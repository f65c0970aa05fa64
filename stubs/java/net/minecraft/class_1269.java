// Stand-in for Minecraft: action result.
package net.minecraft;

public enum class_1269 {
    field_5812
}
