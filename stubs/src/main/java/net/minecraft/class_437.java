// Stand-in for Minecraft's Screen (class_437): title, size, its widgets, init and render.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    protected class_327 field_22793;
    protected class_310 field_22787;
    public final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /**
     * Height is ignored here; Minecraft's screen keeps it as well as the width.
     */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        method_41843();
    }

    protected void method_25426() {}

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_41843() {
        children.clear();
        method_25426();
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }

    /** Draws the widgets: each button's number, label and whether it is active. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < children.size(); i++) {
            class_339 widget = children.get(i);
            context.method_27535(field_22793, class_2561.method_43470("[" + (i + 1) + "] " + widget.message + (widget.field_22763 ? "" : " (inactive)")), 0, 0, 0xFFFFFF);
        }
    }

    /**
     * Draws nothing here; Minecraft's screen fills in a background.
     */
    public void method_25420(class_332 context) {}
}
