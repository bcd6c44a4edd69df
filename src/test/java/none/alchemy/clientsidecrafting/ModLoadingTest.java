/*
 * Constructs the NeoForge entry point with a new event bus while System.err is redirected to
 * memory, then asserts the captured text holds the load line.
 */
package none.alchemy.clientsidecrafting;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.neoforged.bus.api.BusBuilder;

import none.alchemy.clientsidecrafting.neoforge.ClientsideCraftingNeoForge;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void constructingTheEntryPointLogsTheLoadLine() {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            new ClientsideCraftingNeoForge(BusBuilder.builder().build());
        } finally {
            // Restored in finally so a throwing constructor leaves System.err intact for later
            // tests.
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("Loaded Clientside Crafting"), captured.toString());
    }
}
