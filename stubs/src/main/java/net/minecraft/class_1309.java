// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects and the damage flow.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public int field_6238;
    public class_1657 field_6258;
    private float health;
    private class_1282 recentDamageSource;
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299 type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0F, Math.min(health, method_6063())); }
    public float method_6063() { return 20.0F; }
    public class_1282 method_6081() { return recentDamageSource; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    /** Counts every effect down by one tick; an effect at 0 is gone. */
    public void tickEffects() { effects.values().removeIf(effect -> --effect.duration <= 0); }

    public class_1799 method_5998(class_1268 hand) { return new class_1799(null, 0); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_8109 method_48923() { return new class_8109(); }

    /**
     * Takes the amount from health. At 0 or below ALLOW_DEATH decides; an entity allowed to die is
     * removed and, when the source has an attacker, AFTER_KILLED_OTHER_ENTITY fires.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0F || method_31481()) return false;
        recentDamageSource = source;
        method_6033(health - amount);
        if (health > 0F || !ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) return true;
        method_31472();
        if (source.method_5529() != null && world instanceof class_3218 serverWorld) {
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(serverWorld, source.method_5529(), this);
        }
        return true;
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        super.method_5647(nbt);
        nbt.method_10548("Health", health);
        return nbt;
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
    }
}
