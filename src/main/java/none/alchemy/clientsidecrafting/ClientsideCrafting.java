/*
 * Holds the mod's identifier, display name and shared logger; init only logs a load message and is
 * called from the NeoForge entry point.
 */
package none.alchemy.clientsidecrafting;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClientsideCrafting {
    public static final String MOD_ID = "clientsidecrafting";
    public static final String MOD_NAME = "Clientside Crafting";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    private ClientsideCrafting() {
    }

    public static void init() {
        LOGGER.info("Loaded {}", MOD_NAME);
    }
}
