/*
 * Registers the single item of the mod and lists it in an item group. The item key and the item
 * are static fields, so both exist once the class loads, which is before onInitialize runs.
 * onInitialize only logs and hooks the Fabric item-group event that adds a stack of the item.
 */
package beldefen;

import java.util.function.Function;

import beldefen.item.KnightsEyeItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KnightsEye implements ModInitializer {
    /**
     * Serves as the logger name and as the namespace of the item's registry id.
     */
    public static final String MOD_ID = "knights-eye-xtfuvtoc";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // This logger is used to write text to the console and the log file.

    public static final class_5321<class_1792> KNIGHTS_EYE_ITEM_KEY = class_5321.method_29179(
            class_7924.field_41197, 
            class_2960.method_60655(MOD_ID, "beldefen")
    );

    /**
     * Must stay below KNIGHTS_EYE_ITEM_KEY, because static fields initialise in text order and the
     * key would still be null here. The settings receive the same key and a count of 1 before the
     * factory builds the item.
     */
    public static final class_1792 KnightsEye_ITEM = registerItem(
            KNIGHTS_EYE_ITEM_KEY,
            KnightsEyeItem::new,
            new class_1792.class_1793()
            	.method_63686(KNIGHTS_EYE_ITEM_KEY)
            	 .method_7889(1)
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Knights Eye Mod!");



        // Add the item to the Combat item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register((FabricItemGroupEntries entries) -> {
                entries.method_45420(new class_1799(KnightsEye_ITEM));
            });
    }

    /**
     * The factory builds the item from the settings, and the item is then registered under the
     * key. The generic T lets callers keep the KnightsEyeItem type.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> registryKey,
            Function<class_1792.class_1793, T> itemFactory,
            class_1792.class_1793 settings
    ) {
        T item = itemFactory.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, registryKey, item);
    }
}
