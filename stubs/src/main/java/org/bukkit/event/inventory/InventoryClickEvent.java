// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final InventoryType.SlotType slotType;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, InventoryType.SlotType slotType, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.slotType = slotType;
        this.currentItem = currentItem;
    }

    /**
     * Typed as Player here; Bukkit's InventoryClickEvent returns HumanEntity.
     */
    public Player getWhoClicked() {
        return whoClicked;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
