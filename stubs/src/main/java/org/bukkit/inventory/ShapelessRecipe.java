// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;

public class ShapelessRecipe {
    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<>();

    public ShapelessRecipe(ItemStack result) {
        this.result = result;
    }

    /**
     * Returns the stored stack; Bukkit returns a copy.
     */
    public ItemStack getResult() {
        return result;
    }

    public List<ItemStack> getIngredientList() {
        return ingredients;
    }

    /** Takes the material whatever its data value; the ingredient is kept with data -1. */
    public ShapelessRecipe addIngredient(Material ingredient) {
        return addIngredient(ingredient, -1);
    }

    public ShapelessRecipe addIngredient(Material ingredient, int data) {
        ingredients.add(new ItemStack(ingredient, 1, (short) data));
        return this;
    }
}
