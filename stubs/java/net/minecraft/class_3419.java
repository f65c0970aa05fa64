// Stand-in for Minecraft: sound category.
package net.minecraft;

public enum class_3419 {
    field_15248, field_15251
}
