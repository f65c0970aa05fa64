// Stand-in for Minecraft: player.
package net.minecraft;

public class class_1657 extends class_1309 {
    public String lastMessage;

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = message.toString();
        System.out.println((overlay ? "[action bar] " : "[chat] ") + lastMessage);
    }

    public void swingHand() {
        if (field_6251 == 0) {
            field_6251 = 1;
        }
    }

    public void tick() {
        if (field_6251 > 0 && ++field_6251 > 6) {
            field_6251 = 0;
        }
    }
}
