/*
 * Applies the cleansing effects directly to every living entity hit by a splash potion whose item
 * durability is 16923, calling the plugin's static splashCleanserEffect for each one.
 */
package com.melvotix.potioncleanser.Listeners;

import com.melvotix.potioncleanser.PotionCleanser;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.inventory.ItemStack;

public class SplashPotionListener implements Listener{
    private final PotionCleanser plugin;
    
    public SplashPotionListener(PotionCleanser plugin){
        this.plugin = plugin;
    }
    
    /**
     * There is no ignoreCancelled here, so the effects are applied even when another listener has
     * cancelled the splash.
     */
    @EventHandler(priority = EventPriority.HIGH)
    //Custom splashing: applies the cleansing effects to every affected entity.
    public void onPotionSplash(PotionSplashEvent event){
        ItemStack potionStack = event.getPotion().getItem();
        if (potionStack.getDurability() == 16923){
            Iterator entities = event.getAffectedEntities().iterator();
            try{
                while (entities.hasNext()){
                    LivingEntity effectedEntity = (LivingEntity) entities.next();
                    PotionCleanser.splashCleanserEffect(effectedEntity);
                }
            } catch (ConcurrentModificationException cme) { }
        }
    }
}
