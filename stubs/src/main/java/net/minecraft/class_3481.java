// Stand-in for Minecraft's BlockTags (class_3481): the eight ore tags.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_29193 = of("coal_ores");
    public static final class_6862<class_2248> field_28988 = of("iron_ores");
    public static final class_6862<class_2248> field_23062 = of("gold_ores");
    public static final class_6862<class_2248> field_28989 = of("diamond_ores");
    public static final class_6862<class_2248> field_29194 = of("emerald_ores");
    public static final class_6862<class_2248> field_28991 = of("lapis_ores");
    public static final class_6862<class_2248> field_29195 = of("copper_ores");
    public static final class_6862<class_2248> field_28990 = of("redstone_ores");

    /**
     * The key holds only an id here; Minecraft's tag key also names the block registry.
     */
    private static class_6862<class_2248> of(String id) { return new class_6862<>(new class_2960(id)); }
}
