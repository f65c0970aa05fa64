package beldefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class KnightsEyeTest {
    @Test
    void itemIsRegisteredAndInTheCombatTab() {
        assertSame(KnightsEye.KnightsEye_ITEM, class_7923.field_41178.get(class_2960.method_60655("knights-eye-xtfuvtoc", "beldefen")));
        assertEquals(1, KnightsEye.KnightsEye_ITEM.maxCount);
        List<class_1799> combatTab = ItemGroupEvents.buildGroup(class_7706.field_40202);
        assertEquals(1, combatTab.size());
        assertSame(KnightsEye.KnightsEye_ITEM, combatTab.get(0).item);
    }

    @Test
    void clientEntrypointLogs() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            new KnightsEyeClient().onInitializeClient();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Knights Eye Mod Client Initializer loaded."));
    }
}
