// Stand-in for Fabric API: marks a class for one side.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
