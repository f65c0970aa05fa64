// Stand-in for Fabric API: the side a class is meant for.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
