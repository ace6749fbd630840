// Stand-in for Fabric Loader: reads fabric.mod.json from the class path and calls each entrypoint, once per run.
package stubs.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Runs entrypoints in the order fabric.mod.json lists their keys, unlike Fabric Loader, which runs
 * every main entrypoint before any client one; each entry must be a plain class name with a public
 * no-argument constructor.
 */
public final class Loader {
    private static boolean loaded;

    static JsonObject modJson() throws IOException {
        try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Creates each entrypoint class in the order fabric.mod.json lists them and calls it. */
    public static synchronized void load() throws IOException, ReflectiveOperationException {
        if (loaded) return;
        loaded = true;
        for (Map.Entry<String, JsonElement> entrypoints : modJson().getAsJsonObject("entrypoints").entrySet()) {
            for (JsonElement className : entrypoints.getValue().getAsJsonArray()) {
                Object entrypoint = Class.forName(className.getAsString()).getConstructor().newInstance();
                switch (entrypoints.getKey()) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    case "cardinal-components-entity" -> ((EntityComponentInitializer) entrypoint).registerEntityComponentFactories(new EntityComponentFactoryRegistry());
                }
            }
        }
    }
}
