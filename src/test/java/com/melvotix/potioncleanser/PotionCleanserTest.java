/*
 * JUnit tests that load the compiled plugin from target/classes before each test, enable it, fire
 * hand-built events through the plugin manager, and then assert on cancellation, player messages,
 * the held item and potion effects. The first two recipes the plugin registers supply the potion
 * and splash potion stacks that the events carry. JUnit makes a new instance for each test, so
 * each test has its own server, handler list and permissionless player.
 */
package com.melvotix.potioncleanser;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class PotionCleanserTest {
    private final Server server = new Server();
    private final PluginManager pluginManager = server.getPluginManager();
    /**
     * Has no permissions; its message list gathers every refusal within one test, and the message
     * asserts count them.
     */
    private final Player denied = new Player();
    private ItemStack potion;
    private ItemStack splashPotion;

    @Before
    public void loadAndEnable() throws Exception {
        // The plugin must already be built into target/classes; without a plugin.yml there,
        // loading fails before any test body runs.
        pluginManager.enablePlugin(pluginManager.loadPlugin(new File("target/classes")));
        potion = server.getRecipes().get(0).getResult();
        splashPotion = server.getRecipes().get(1).getResult();
    }

    private boolean call(Event event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    /**
     * One effect per PotionEffectType in values() order, each lasting 2 ticks at amplifier 20.
     * PotionEffect equality compares all three fields, and list equality also demands this order.
     */
    private static List<PotionEffect> cleansingEffects() {
        List<PotionEffect> effects = new ArrayList<>();
        for (PotionEffectType type : PotionEffectType.values()) {
            effects.add(new PotionEffect(type, 2, 20));
        }
        return effects;
    }

    /**
     * The stack has empty meta, as addIngredient gives, so it compares equal to recipe
     * ingredients; a damage of -1 keeps the recipe's any-data marker.
     */
    private static ItemStack stack(Material type, int amount, int damage) {
        return new ItemStack(type, amount, (short) damage);
    }

    @Test
    public void enableAddsThePotionAndSplashPotionRecipes() {
        assertEquals(2, server.getRecipes().size());
        assertEquals(Arrays.asList(stack(POTION, 1, -1), stack(INK_SACK, 1, 15)), server.getRecipes().get(0).getIngredientList());
        // The splash recipe asks for a potion with data 13472, the same data the first recipe's
        // result carries.
        assertEquals(Arrays.asList(stack(POTION, 1, 13472), stack(SULPHUR, 1, -1)), server.getRecipes().get(1).getIngredientList());
        assertEquals(13472, potion.getDurability());
        assertEquals(16923, splashPotion.getDurability());
        assertEquals("Potion of Cleansing", potion.getItemMeta().getDisplayName());
        assertEquals("Splash Potion of Cleansing", splashPotion.getItemMeta().getDisplayName());
        assertEquals(cleansingEffects(), potion.getItemMeta().getCustomEffects());
        assertEquals(cleansingEffects(), splashPotion.getItemMeta().getCustomEffects());
    }

    @Test
    public void craftingEachPotionNeedsItsOwnPermissionOnTheResultSlot() {
        Player potionCrafter = new Player("PotionCleanser.Craft.Potion");
        assertFalse(call(new InventoryClickEvent(potionCrafter, SlotType.RESULT, potion)));
        assertTrue(call(new InventoryClickEvent(potionCrafter, SlotType.RESULT, splashPotion)));
        assertTrue(call(new InventoryClickEvent(denied, SlotType.RESULT, potion)));
        // Each player got exactly one message: the potion crafter for the splash potion, and the
        // denied player for the potion.
        assertEquals(potionCrafter.getMessages(), denied.getMessages());
        assertEquals(Arrays.asList("\u00A7cYou don't have permission to craft this!"), denied.getMessages());
        assertFalse(call(new InventoryClickEvent(denied, SlotType.CRAFTING, potion)));
        assertFalse(call(new InventoryClickEvent(denied, SlotType.RESULT, null)));
        // A bare potion with the right data but no name or effects is let through, so matching
        // needs more than type and data.
        assertFalse(call(new InventoryClickEvent(denied, SlotType.RESULT, stack(POTION, 1, 13472))));
        assertEquals(1, denied.getMessages().size());
    }

    @Test
    public void drinkingTheCleansingPotionNeedsPermission() {
        Player drinker = new Player("PotionCleanser.Drink.Potion");
        assertTrue(call(new PlayerInteractEvent(denied, Action.RIGHT_CLICK_AIR, potion)));
        assertTrue(call(new PlayerInteractEvent(denied, Action.RIGHT_CLICK_BLOCK, potion)));
        assertTrue(call(new PlayerItemConsumeEvent(denied, potion)));
        assertFalse(call(new PlayerInteractEvent(drinker, Action.RIGHT_CLICK_AIR, potion)));
        assertFalse(call(new PlayerItemConsumeEvent(drinker, potion)));
        // Left clicks, an empty hand and a potion with other data are ignored, which is why the
        // three refusals above give exactly three messages.
        assertFalse(call(new PlayerInteractEvent(denied, Action.LEFT_CLICK_AIR, potion)));
        assertFalse(call(new PlayerInteractEvent(denied, Action.RIGHT_CLICK_AIR, null)));
        assertFalse(call(new PlayerItemConsumeEvent(denied, stack(POTION, 1, 8193))));
        assertEquals(Collections.nCopies(3, "\u00A7cYou don't have permission to drink this!"), denied.getMessages());
    }

    @Test
    public void throwingTheSplashPotionNeedsPermissionAndGivesItBack() {
        Player thrower = new Player("PotionCleanser.Throw.SplashPotion");
        ItemStack hand = stack(POTION, 0, 16923);
        denied.setItemInHand(hand);
        assertTrue(call(new ProjectileLaunchEvent(new ThrownPotion(splashPotion, denied))));
        // The launch was refused, and the hand, left at amount 0 by the throw, is raised back to
        // 1.
        assertEquals(1, hand.getAmount());
        assertTrue(call(new PlayerItemConsumeEvent(denied, splashPotion)));
        assertFalse(call(new ProjectileLaunchEvent(new ThrownPotion(stack(POTION, 1, 16388), denied))));
        // Only player shooters are checked: a plain LivingEntity throwing the cleansing potion is
        // let through.
        assertFalse(call(new ProjectileLaunchEvent(new ThrownPotion(splashPotion, new LivingEntity()))));
        // There is a single message, although both the launch and the consume of the splash potion
        // were refused for this player.
        assertEquals(Arrays.asList("\u00A7cYou don't have permission to throw this!"), denied.getMessages());
        assertFalse(call(new ProjectileLaunchEvent(new ThrownPotion(splashPotion, thrower))));
        assertFalse(call(new PlayerItemConsumeEvent(thrower, splashPotion)));
    }

    @Test
    public void onlyTheCleansingSplashGivesEveryHitEntityTheTwoTickEffects() {
        LivingEntity cow = new LivingEntity();
        PotionEffect poison = new PotionEffect(PotionEffectType.POISON, 600, 1);
        cow.addPotionEffect(poison, false);
        call(new PotionSplashEvent(new ThrownPotion(stack(POTION, 1, 16388), denied), Arrays.asList(cow)));
        assertEquals(Arrays.asList(poison), new ArrayList<>(cow.getActivePotionEffects()));
        // The splash reaches the denied player too, because effects go to every hit entity
        // whatever the thrower's permissions.
        call(new PotionSplashEvent(new ThrownPotion(splashPotion, denied), Arrays.asList(cow, denied)));
        assertEquals(cleansingEffects(), new ArrayList<>(denied.getActivePotionEffects()));
        assertTrue(cow.getActivePotionEffects().containsAll(cleansingEffects()));
        // Effects are stored one per type, so this counts the distinct types on the cow after the
        // splash.
        assertEquals(18, cow.getActivePotionEffects().size());
    }
}
