// Stand-in for Fabric API's KeyBindingHelper: keeps each registered key by its key code.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final Map<Integer, class_304> BY_CODE = new HashMap<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        BY_CODE.put(keyBinding.code, keyBinding);
        return keyBinding;
    }
}
