// Stand-in for Minecraft's Block (class_2248): a block with at most one tag and one drop.
package net.minecraft;

import java.util.List;

public class class_2248 {
    private final class_6862<class_2248> tag;
    private final class_1792 drop;
    private final class_2680 state = new class_2680(this);

    public class_2248(class_6862<class_2248> tag, class_1792 drop) {
        this.tag = tag;
        this.drop = drop;
    }

    public class_2680 method_9564() { return state; }

    boolean isIn(class_6862<class_2248> tag) { return tag.equals(this.tag); }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        return List.of(new class_1799(state.block().drop, 1));
    }
}
