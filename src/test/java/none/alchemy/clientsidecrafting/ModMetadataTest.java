/*
 * Reads neoforge.mods.toml from the class path, checks its modId against both the MOD_ID constant
 * and the entry point's @Mod value, then loads the mixin JSON named by its config key. Each name
 * in that JSON's client array is joined to its package, read as a class file with ASM, and must
 * list CraftingMenu as its only @Mixin target.
 */
package none.alchemy.clientsidecrafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.world.inventory.CraftingMenu;
import net.neoforged.fml.common.Mod;

import none.alchemy.clientsidecrafting.neoforge.ClientsideCraftingNeoForge;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;

class ModMetadataTest {
    @Test
    void modsTomlNamesTheEntryPointAndAMixinConfigWhoseMixinsTargetCraftingMenu() throws IOException {
        String modsToml = new String(resource("META-INF/neoforge.mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        String modId = tomlValue(modsToml, "modId");
        assertEquals(ClientsideCrafting.MOD_ID, modId);
        assertEquals(ClientsideCraftingNeoForge.class.getAnnotation(Mod.class).value(), modId);

        JsonObject config = new JsonParser()
            .parse(new InputStreamReader(resource(tomlValue(modsToml, "config")), StandardCharsets.UTF_8))
            .getAsJsonObject();
        String mixinPackage = config.get("package").getAsString();
        JsonArray clientMixins = config.getAsJsonArray("client");
        // An empty client array would let the loop below pass without checking anything.
        assertTrue(clientMixins.size() > 0);
        for (JsonElement entry : clientMixins) {
            ClassNode mixin = new ClassNode();
            String className = mixinPackage + "." + entry.getAsString();
            new ClassReader(resource(className.replace('.', '/') + ".class")).accept(mixin, 0);
            assertEquals(List.of(Type.getType(CraftingMenu.class)), mixinTargets(mixin), className);
        }
    }

    private static InputStream resource(String name) {
        InputStream stream = ModMetadataTest.class.getClassLoader().getResourceAsStream(name);
        assertTrue(stream != null, name + " is not on the class path");
        return stream;
    }

    private static String tomlValue(String toml, String key) {
        // Matches only a line that starts with the key, then space, equals, space and a
        // double-quoted value with no embedded quotes; for modId = "x" group 1 is x. Single quotes
        // or other spacing do not match.
        Matcher matcher = Pattern.compile("(?m)^" + key + " = \"([^\"]*)\"").matcher(toml);
        assertTrue(matcher.find(), key + " is missing");
        return matcher.group(1);
    }

    // @Mixin has class retention, so its targets are read from the class file.
    private static Object mixinTargets(ClassNode mixin) {
        if (mixin.invisibleAnnotations != null) {
            for (AnnotationNode annotation : mixin.invisibleAnnotations) {
                if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                    // ASM keeps annotation values as a flat list alternating names and values, so
                    // the element after "value" holds the targets, a list of Type objects for
                    // class literals.
                    return annotation.values.get(annotation.values.indexOf("value") + 1);
                }
            }
        }
        // Null, returned when the class has no @Mixin, never equals the expected list, so the
        // caller's assertion fails.
        return null;
    }
}
