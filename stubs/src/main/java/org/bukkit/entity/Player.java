// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
    private final List<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private ItemStack itemInHand;

    public Player(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    /**
     * Exact list match only; Bukkit also weighs defaults, op status and child permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }

    public void updateInventory() {
    }
}
