/*
 * Predicts the crafting-table result on the client. A constructor hook gives client menus a real
 * level access so that grid updates run. A hook after the static grid-update routine then looks up
 * a recipe, applies the limited-crafting rule, assembles the output and writes it into the result
 * slot. The lookup result is cached in static fields shared by every menu. It is reused while both
 * the game tick and the grid items stay the same.
 */
package none.alchemy.clientsidecrafting.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import none.alchemy.clientsidecrafting.ClientsideCrafting;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CraftingMenu.class)
public abstract class CraftingMenuPredictionMixin {
    /**
     * Copies of the grid items taken when the cached recipe was found; this list stays empty when
     * the lookup found no recipe.
     */
    @Unique
    private static final List<ItemStack> CLIENTSIDECRAFTING$LAST_ITEMS = new ArrayList<>();
    /**
     * Game time of the last recipe lookup; any other value forces a fresh lookup.
     */
    @Unique
    private static long CLIENTSIDECRAFTING$LAST_TICK_COUNT;
    /**
     * Result of the last lookup; being static, it is shared by all menus rather than kept per
     * menu.
     */
    @Unique
    private static Optional<RecipeHolder<CraftingRecipe>> CLIENTSIDECRAFTING$LAST_RECIPE = Optional.empty();

    /**
     * Mutable removes the final modifier so the constructor hook can reassign this field.
     */
    @Shadow
    @Mutable
    @Final
    private ContainerLevelAccess access;

    @Shadow
    @Final
    private Player player;

    // Client-side menus are opened without a level access; give them one so grid changes are processed.
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("RETURN"))
    private void replaceMissingContainerAccess(
        int containerId,
        Inventory inventory,
        ContainerLevelAccess containerLevelAccess,
        CallbackInfo ci
    ) {
        // Compared by identity with the shared NULL constant, so menus created with a real access
        // keep it; the replacement uses the player's current level and block position.
        if (containerLevelAccess == ContainerLevelAccess.NULL) {
            access = ContainerLevelAccess.create(player.level(), player.blockPosition());
        }
    }

    /**
     * The target routine is static, so this hook is static too and keeps all its state in the
     * static fields above.
     */
    @Inject(method = "slotChangedCraftingGrid", at = @At("RETURN"))
    private static void predictClientCraftingResult(
        AbstractContainerMenu menu,
        Level level,
        Player player,
        CraftingContainer container,
        ResultContainer resultContainer,
        RecipeHolder<CraftingRecipe> recipeHolder,
        CallbackInfo ci
    ) {
        // Server-side calls are left to the game's own result handling.
        if (!level.isClientSide()) {
            return;
        }

        try {
            CraftingInput input = container.asCraftInput();
            // Reuse the cached recipe within the same tick as long as the grid contents are unchanged.
            if (CLIENTSIDECRAFTING$LAST_TICK_COUNT != level.getGameTime() || CLIENTSIDECRAFTING$LAST_RECIPE.isEmpty()) {
                // Example: two grid changes at game time 100 with identical items do a single
                // lookup, while a change at time 101, or a different item in any slot, triggers
                // another lookup.
                clientsidecrafting$refreshRecipe(level, container, input, recipeHolder);
            } else if (!clientsidecrafting$matchesLastItems(container)) {
                clientsidecrafting$refreshRecipe(level, container, input, recipeHolder);
            }

            // Stays empty unless the recipe still matches, the player is the local player, the
            // limited-crafting check passes and the output item is enabled.
            ItemStack predicted = ItemStack.EMPTY;
            if (CLIENTSIDECRAFTING$LAST_RECIPE.isPresent()) {
                RecipeHolder<CraftingRecipe> recipe = CLIENTSIDECRAFTING$LAST_RECIPE.get();
                if (recipe.value().matches(input, level)
                    && player instanceof LocalPlayer localPlayer
                    && clientsidecrafting$setRecipeUsedClientCheck(level, localPlayer, recipe, resultContainer)) {
                    ItemStack assembled = recipe.value().assemble(input, level.registryAccess());
                    if (assembled.isItemEnabled(level.enabledFeatures())) {
                        predicted = assembled;
                    }
                }
            }

            // Written even when nothing is predicted, so a grid that no longer forms a recipe
            // clears an earlier prediction.
            resultContainer.setItem(0, predicted);
            // Records the same stack as the menu's remote copy of slot 0.
            menu.setRemoteSlot(0, predicted);
        } catch (RuntimeException exception) {
            // Failures are logged together with the cached recipe and the grid, then swallowed; an
            // error before the write leaves the result slot as it was.
            ClientsideCrafting.LOGGER.info(
                "Error during client crafting prediction: recipe={} container={}",
                CLIENTSIDECRAFTING$LAST_RECIPE,
                container,
                exception
            );
        }
    }

    @Unique
    private static void clientsidecrafting$refreshRecipe(
        Level level,
        CraftingContainer container,
        CraftingInput input,
        RecipeHolder<CraftingRecipe> recipeHolder
    ) {
        // The incoming recipe holder is passed to the lookup as the previously used recipe; the
        // item snapshot is taken only when a recipe was found.
        CLIENTSIDECRAFTING$LAST_TICK_COUNT = level.getGameTime();
        CLIENTSIDECRAFTING$LAST_RECIPE = level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level, recipeHolder);
        CLIENTSIDECRAFTING$LAST_ITEMS.clear();
        if (CLIENTSIDECRAFTING$LAST_RECIPE.isPresent()) {
            for (ItemStack stack : container.getItems()) {
                CLIENTSIDECRAFTING$LAST_ITEMS.add(stack.copy());
            }
        }
    }

    @Unique
    private static boolean clientsidecrafting$matchesLastItems(CraftingContainer container) {
        List<ItemStack> current = container.getItems();
        // A grid of a different size counts as changed.
        if (current.size() != CLIENTSIDECRAFTING$LAST_ITEMS.size()) {
            return false;
        }

        for (int i = 0; i < current.size(); i++) {
            // Item type and components are compared but counts are not, which is why matches is
            // still rechecked after a cache hit.
            if (!ItemStack.isSameItemSameComponents(current.get(i), CLIENTSIDECRAFTING$LAST_ITEMS.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Unique
    private static boolean clientsidecrafting$setRecipeUsedClientCheck(
        Level level,
        LocalPlayer player,
        RecipeHolder<CraftingRecipe> recipe,
        ResultContainer resultContainer
    ) {
        // Special recipes bypass the rule; otherwise, with limited crafting on, a recipe missing
        // from the local recipe book produces no prediction.
        if (!recipe.value().isSpecial()
            && level.getGameRules().getBoolean(GameRules.RULE_LIMITED_CRAFTING)
            && !player.getRecipeBook().contains(recipe)) {
            return false;
        }

        // Marks the recipe as used on the result container before the output is assembled.
        resultContainer.setRecipeUsed(recipe);
        return true;
    }
}
