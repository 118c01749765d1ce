/*
 * Enforces the drink and throw permissions on the cleansing potions at the moment they are used.
 * Each handler recognises a cleanser only by Material.POTION plus a durability of 13472 for the
 * drinkable one or 16923 for the splash one, ignoring its name and effects. When the player lacks
 * the matching permission, the handler cancels the event. Exceptions inside each check, such as
 * those from a null item, are caught and dropped, so the event proceeds unchanged.
 */
package com.melvotix.potioncleanser.Listeners;

import com.melvotix.potioncleanser.PotionCleanser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {
    private final PotionCleanser plugin;
    
    public PlayerListener(PotionCleanser plugin){
        this.plugin = plugin;
    }
    
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    //Prevent players without permission from drinking the cleansing potion
    public void onPlayerPotionDrink(PlayerInteractEvent event){
        Player player = event.getPlayer();
        ItemStack potion = event.getItem();
        // Only right clicks can start drinking; left clicks and physical actions fall through.
        if (event.getAction().equals(Action.RIGHT_CLICK_AIR) | event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
        try{
            // With an empty hand, getItem() is null, so this line throws and the catch below
            // absorbs it.
            if (potion.getType().equals(Material.POTION) && potion.getDurability() == 13472) {
            if (!player.hasPermission("PotionCleanser.Drink.Potion")) {
            player.sendMessage(ChatColor.RED + "You don't have permission to drink this!");
            event.setCancelled(true);
        }
        }
        } catch (Exception e) { }
        }
    }
    
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerThrowPotion(ProjectileLaunchEvent event){
        Projectile projectile = event.getEntity();
        // Other projectiles, such as arrows, are ignored.
        if (projectile instanceof ThrownPotion){
            ThrownPotion thrownPotion = (ThrownPotion) projectile;
            ItemStack potion = thrownPotion.getItem();
            LivingEntity shooter = thrownPotion.getShooter();
            // The permission check needs a Player; dispensers and mobs launch without any check.
            if (shooter instanceof Player){
                Player player = (Player) shooter;
                try{
                    if (potion.getType().equals(Material.POTION) && potion.getDurability() == 16923){
                        if (!player.hasPermission("PotionCleanser.Throw.SplashPotion")){
                            ItemStack playersItem = player.getItemInHand();
                            playersItem.setItemMeta(playersItem.getItemMeta());
                            // Adds one to the stack now in hand before the launch is cancelled, so
                            // a player who is denied the throw is left holding one more of that
                            // stack.
                            playersItem.setAmount(playersItem.getAmount() + 1);
                            player.sendMessage(ChatColor.RED + "You don't have permission to throw this!");
                            event.setCancelled(true);
                        }
                    }
                } catch (Exception e) { }
            }
        }
       
    }
    
    //Same as onPlayerPotionDrink, but for the item consume event
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerPotionConsume(PlayerItemConsumeEvent event){
        Player player = event.getPlayer();
        ItemStack potion = event.getItem();
        try{
            if (potion.getType().equals(Material.POTION) && potion.getDurability() == 13472) {
            if (!player.hasPermission("PotionCleanser.Drink.Potion")) {
            player.sendMessage(ChatColor.RED + "You don't have permission to drink this!");
            event.setCancelled(true);
            // Resends the inventory so the client's view matches the server after the consume is
            // cancelled.
            player.updateInventory();
            }
        }
        } catch (Exception e) { }
    }
    
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerSplashPotionConsume(PlayerItemConsumeEvent event){
        Player player = event.getPlayer();
        ItemStack potion = event.getItem();
        try{
            if (potion.getType().equals(Material.POTION) && potion.getDurability() == 16923) {
            // Reuses the throw permission and, unlike the drink check above, sends no message.
            if (!player.hasPermission("PotionCleanser.Throw.SplashPotion")) {
            event.setCancelled(true);
            }
        }
        } catch (Exception e) { }
    }
}
