// Stand-in for Minecraft's DrawContext (class_332): prints each text it draws, one a line.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { method_27535(textRenderer, text, centerX, y, color); }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        System.out.println(text.getString());
        return x;
    }
}
