// Stand-in for Minecraft's ClickableWidget (class_339): a label and whether it is active.
package net.minecraft;

public class class_339 {
    public boolean field_22763 = true;
    protected final class_2561 message;

    protected class_339(class_2561 message) {
        this.message = message;
    }
}
