// Stand-in for Minecraft's AnimalEntity (class_1429): here it keeps the owner that tameables and horses both have, saved as "Owner".
package net.minecraft;

import java.util.UUID;

public class class_1429 extends class_1308 {
    private UUID owner;

    public class_1429(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public UUID method_6139() { return owner; }
    public void setOwner(UUID owner) { this.owner = owner; }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        super.method_5647(nbt);
        if (owner != null) nbt.method_25927("Owner", owner);
        return nbt;
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        owner = nbt.method_25928("Owner") ? nbt.method_25926("Owner") : null;
    }
}
