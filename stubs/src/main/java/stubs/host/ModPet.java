// Stand-in for a pet from another mod: a mob, not tameable, that keeps its owner in its saved data as text under "OwnerUUID".
package stubs.host;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

public class ModPet extends class_1308 {
    public static final class_1299 TYPE = new class_1299("modpets:pet", "Mod Pet", ModPet::new);
    public String ownerText;

    public ModPet(class_1299 type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        super.method_5647(nbt);
        if (ownerText != null) nbt.method_10582("OwnerUUID", ownerText);
        return nbt;
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        ownerText = nbt.method_10545("OwnerUUID") ? nbt.method_10558("OwnerUUID") : null;
    }
}
