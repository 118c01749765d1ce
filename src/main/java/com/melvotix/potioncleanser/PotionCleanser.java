/*
 * Plugin entry point that wires up the three listeners and registers the two shapeless recipes for
 * the cleansing potions. onEnable builds each result stack from a durability value, 13472 for the
 * drinkable potion and 16923 for the splash one. It attaches meta from the static builders
 * cleanserMeta and splashCleanserMeta, which the crafting listener also calls to rebuild identical
 * stacks for comparison. Cleansing works by giving each of 18 effect types a two-tick duration
 * with overwrite or force enabled, so a longer-running effect of that type is replaced and ends
 * almost at once. splashCleanserEffect applies the same 18 effects straight to an entity for the
 * splash listener.
 */
package com.melvotix.potioncleanser;

import com.melvotix.potioncleanser.Listeners.CraftingListener;
import com.melvotix.potioncleanser.Listeners.PlayerListener;
import com.melvotix.potioncleanser.Listeners.SplashPotionListener;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionCleanser extends JavaPlugin {
    public static final Logger log = Logger.getLogger("Minecraft");
    /**
     * The listeners are created during field initialisation and receive this plugin before
     * onEnable runs; their constructors only store the reference.
     */
    private final CraftingListener cL = new CraftingListener(this);
    private final PlayerListener pL = new PlayerListener(this);
    private final SplashPotionListener spL = new SplashPotionListener(this);
    
    @Override
    public void onEnable(){
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(cL, this);
        pm.registerEvents(pL, this);
        pm.registerEvents(spL, this);
        
        //Drinkable cleansing potion: overrides effects with ones lasting only two ticks.
        ItemStack potion = new ItemStack(Material.POTION, 1, (short) 13472); 
        // getItemMeta hands back a copy, so the edited meta has no effect until setItemMeta stores
        // it on the stack; without that step the result would be an unnamed potion with no custom
        // effects.
        PotionMeta potionMeta = cleanserMeta(potion);
        potion.setItemMeta(potionMeta);
        // The ingredients are one Material.POTION and one INK_SACK with data value 15; the result
        // is the named 13472 stack built above.
        ShapelessRecipe potionRecipe = new ShapelessRecipe(potion)
                .addIngredient(Material.POTION)
                .addIngredient(Material.INK_SACK, 15);
        this.getServer().addRecipe(potionRecipe);
        
        //Splash version of 13472
        ItemStack splashPotion = new ItemStack(Material.POTION, 1, (short) 16923);
        PotionMeta splashPotionMeta = splashCleanserMeta(splashPotion);
        splashPotion.setItemMeta(splashPotionMeta);
        // The splash recipe's potion ingredient carries data 13472, the durability of the
        // drinkable cleanser, so the splash version is crafted from it plus one SULPHUR.
        ShapelessRecipe splashPotionRecipe = new ShapelessRecipe(splashPotion)
                .addIngredient(Material.POTION, 13472)
                .addIngredient(Material.SULPHUR);
        this.getServer().addRecipe(splashPotionRecipe);
    }
    
    @Override
    public void onDisable(){
    
    }
    
    /**
     * Gives the stack's meta the display name and 18 custom effects, each lasting 2 ticks at
     * amplifier 20, passing true so that an effect of the same type already in the meta is
     * overwritten. The stack must be a potion, because the meta is cast to PotionMeta and any
     * other type throws ClassCastException. The caller still has to set the returned meta on the
     * stack.
     */
    public static PotionMeta cleanserMeta(ItemStack potion){
        PotionMeta potionMeta = (PotionMeta) potion.getItemMeta();
        potionMeta.setDisplayName("Potion of Cleansing");
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.BLINDNESS, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.CONFUSION, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.HUNGER, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.JUMP, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.POISON, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.REGENERATION, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.SLOW, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.WEAKNESS, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.WITHER, 2, 20), true);
        return potionMeta;
    }
    
    /**
     * Adds the same 18 effects as cleanserMeta; only the display name differs, which keeps the two
     * result stacks unequal under ItemStack.equals even apart from durability.
     */
    public static PotionMeta splashCleanserMeta(ItemStack potion){
        PotionMeta potionMeta = (PotionMeta) potion.getItemMeta();
        potionMeta.setDisplayName("Splash Potion of Cleansing");
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.BLINDNESS, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.CONFUSION, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.HUNGER, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.JUMP, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.POISON, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.REGENERATION, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.SLOW, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.WEAKNESS, 2, 20), true);
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.WITHER, 2, 20), true);
        return potionMeta;
    }
    
    /**
     * Applies the 18 two-tick effects to the entity with force set to true, which replaces any
     * current effect of the same type. For example, an entity with POISON for 600 ticks gets
     * POISON for 2 ticks instead, which wears off after 2 ticks, so the original effect is gone.
     */
    public static void splashCleanserEffect(LivingEntity effectedEntity){
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 2, 20), true);
        effectedEntity.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 2, 20), true);
    }
}
