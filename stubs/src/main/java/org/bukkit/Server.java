// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager(this);
    private final List<ShapelessRecipe> recipes = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean addRecipe(ShapelessRecipe recipe) {
        return recipes.add(recipe);
    }

    /**
     * A live list in add order; Bukkit's Server exposes recipeIterator instead.
     */
    public List<ShapelessRecipe> getRecipes() {
        return recipes;
    }
}
