// Stand-in for Minecraft: sound events.
package net.minecraft;

public enum class_3417 {
    field_14952, field_14879
}
