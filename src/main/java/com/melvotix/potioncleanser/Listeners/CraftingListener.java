/*
 * Stops players who lack the craft permission from taking a cleansing potion out of a crafting
 * result slot. On each result-slot click it rebuilds both cleanser stacks with the plugin's static
 * meta builders, and it cancels the click when the clicked item equals one of them.
 */
package com.melvotix.potioncleanser.Listeners;

import com.melvotix.potioncleanser.PotionCleanser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

public class CraftingListener implements Listener{
    private final PotionCleanser plugin;
    
    public CraftingListener(PotionCleanser plugin){
        this.plugin = plugin;
    }
    
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onCraft(InventoryClickEvent event){
        // Only result-slot clicks are checked; clicks on grid or inventory slots pass through
        // untouched.
        if (!event.getSlotType().equals(InventoryType.SlotType.RESULT)) {
        return;
        }
        Player player = (Player) event.getWhoClicked();
        // Built exactly as in onEnable so that ItemStack.equals, which compares type, amount,
        // durability and meta, matches the recipe output; any change on either side must be
        // mirrored here.
        ItemStack potion = new ItemStack(Material.POTION, 1, (short) 13472);
        PotionMeta potionMeta = PotionCleanser.cleanserMeta(potion);
        potion.setItemMeta(potionMeta);
        ItemStack splashPotion = new ItemStack(Material.POTION, 1, (short) 16923);
        PotionMeta splashPotionMeta = PotionCleanser.splashCleanserMeta(splashPotion);
        splashPotion.setItemMeta(splashPotionMeta);
        // A click on an empty result slot can give a null current item, and the resulting
        // exception is swallowed so the click goes on.
        try {
            if (event.getCurrentItem().equals(potion)) {
            if (!player.hasPermission("PotionCleanser.Craft.Potion")) {
            player.sendMessage(ChatColor.RED + "You don't have permission to craft this!");
            event.setCancelled(true);
            }
        }
            if (event.getCurrentItem().equals(splashPotion)) {
                if (!player.hasPermission("PotionCleanser.Craft.SplashPotion")) {
                player.sendMessage(ChatColor.RED + "You don't have permission to craft this!");
                event.setCancelled(true);
                }
            }
        } catch (Exception e) { }
    }
}
