// Plays the server's part on the stand-in server of stubs/ for the PotionCleanser jar named by the first argument.
import java.io.File;
import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.*;

public class PotionCleanserExample {
    /**
     * Shared by main and play: its plugin manager holds the handlers the plugin registers, and its
     * recipe list holds the recipes the plugin adds on enable.
     */
    static final Server server = new Server();

    public static void main(String[] args) throws Exception {
        PluginManager pluginManager = server.getPluginManager();
        // args[0] must name the plugin jar. loadPlugin reads the jar's plugin.yml for the main
        // class, and enablePlugin runs onEnable, after which getRecipes lists what the plugin
        // added.
        pluginManager.enablePlugin(pluginManager.loadPlugin(new File(args[0])));
        for (ShapelessRecipe recipe : server.getRecipes()) {
            System.out.println("Recipe: " + recipe.getResult() + " from " + recipe.getIngredientList() + " (data -1: any)\n  effects: "
                    + recipe.getResult().getItemMeta().getCustomEffects());
        }
        // Index 0 is the drinkable potion and index 1 the splash potion, in the order the plugin
        // adds them. The events below carry these exact stacks, name and effects included.
        ItemStack potion = server.getRecipes().get(0).getResult();
        ItemStack splashPotion = server.getRecipes().get(1).getResult();
        // The first player holds all four permissions the plugin checks and the second holds none,
        // so each scenario prints once allowed and once refused.
        for (Player player : Arrays.asList(new Player("PotionCleanser.Craft.Potion", "PotionCleanser.Craft.SplashPotion",
                "PotionCleanser.Drink.Potion", "PotionCleanser.Throw.SplashPotion"), new Player())) {
            System.out.println(player.hasPermission("PotionCleanser.Drink.Potion") ? "== Allowed player" : "== Player without permissions");
            play(player, "crafts the potion", new InventoryClickEvent(player, SlotType.RESULT, potion));
            play(player, "crafts the splash potion", new InventoryClickEvent(player, SlotType.RESULT, splashPotion));
            play(player, "clicks a crafting slot holding the potion", new InventoryClickEvent(player, SlotType.CRAFTING, potion));
            play(player, "right-clicks with the potion", new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, potion));
            play(player, "right-clicks with an empty hand", new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null));
            // This server gives no effects on drinking, so when the drink goes through, the loop
            // applies them itself, forcing each custom effect over any effect of the same type.
            if (!play(player, "drinks the potion", new PlayerItemConsumeEvent(player, potion))) {
                for (PotionEffect effect : potion.getItemMeta().getCustomEffects()) {
                    player.addPotionEffect(effect, true);
                }
            }
            System.out.println("  has " + player.getActivePotionEffects().size() + " effects");
            play(player, "drinks the splash potion", new PlayerItemConsumeEvent(player, splashPotion));
            // The amount printed after the throw shows whether a cancelled launch handed the
            // potion back, which the test expects to raise the amount to 1.
            ItemStack hand = new ItemStack(Material.POTION, 0, (short) 16923); // its one potion has left the hand
            player.setItemInHand(hand);
            play(player, "throws the splash potion", new ProjectileLaunchEvent(new ThrownPotion(splashPotion, player)));
            System.out.println("  holds " + hand);
        }
        // The cow starts poisoned for 600 ticks so the two splashes can be told apart: the
        // ordinary potion with no shooter should leave the poison, and the cleansing one should
        // replace it.
        LivingEntity cow = new LivingEntity();
        cow.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 600, 1), false);
        ItemStack poison = new ItemStack(Material.POTION, 1, (short) 16388);
        for (ItemStack thrown : Arrays.asList(poison, splashPotion)) {
            pluginManager.callEvent(new PotionSplashEvent(new ThrownPotion(thrown, null), Arrays.asList(cow)));
            System.out.println("A splash " + thrown + " hits a cow, which has " + cow.getActivePotionEffects());
        }
    }

    /** Calls the event, prints its outcome and the player's messages, and answers whether it was cancelled. */
    static boolean play(Player player, String what, Event event) {
        server.getPluginManager().callEvent(event);
        System.out.println("  " + what + ": " + (event.isCancelled() ? "cancelled " : "goes through ") + player.getMessages());
        // getMessages is the player's live list, so clearing it here makes each scenario print
        // only its own messages.
        player.getMessages().clear();
        return event.isCancelled();
    }
}
