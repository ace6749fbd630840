// Stand-in for Minecraft's World (class_1937): its random, its side and every entity spawned into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    public final boolean field_9236;
    /** Every entity spawned here, in order; removed ones stay, marked removed. */
    public final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() { return field_9236; }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }
}
