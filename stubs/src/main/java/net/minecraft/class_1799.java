// Stand-in for Minecraft's ItemStack (class_1799): an item and a count; a count of 0 is empty.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** The item, or null when the stack is empty. */
    public class_1792 method_7909() { return count > 0 ? item : null; }

    public void method_7934(int amount) { count -= amount; }

    public class_1799 method_7972() { return new class_1799(item, count); }

    @Override
    public String toString() { return method_7909() == null ? "empty" : item + " x" + count; }
}
