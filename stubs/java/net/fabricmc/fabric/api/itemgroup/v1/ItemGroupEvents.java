// Stand-in for Fabric API: item group events, listeners kept per group key and called when the host builds that group.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, ItemGroupEvents> EVENTS = new HashMap<>();
    private final List<ModifyEntries> listeners = new ArrayList<>();

    public static ItemGroupEvents modifyEntriesEvent(class_5321<?> group) {
        return EVENTS.computeIfAbsent(group, g -> new ItemGroupEvents());
    }

    public void register(ModifyEntries listener) {
        listeners.add(listener);
    }

    public static List<class_1799> buildGroup(class_5321<?> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        modifyEntriesEvent(group).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
