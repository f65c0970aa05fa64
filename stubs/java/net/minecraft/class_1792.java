// Stand-in for Minecraft: item, with its settings.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_1792 {
    public final int maxCount;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
    }

    public abstract boolean method_7886(class_1799 stack);

    public abstract boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 user);

    public abstract class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand);

    public abstract void method_7873(class_1799 stack, class_1309 target, class_1309 attacker);

    public abstract void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
                                      Consumer<class_2561> textConsumer, class_1836 type);

    public interface class_9635 {
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return this;
        }
    }
}
