// Stand-in for Fabric API: the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
