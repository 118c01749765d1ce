// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemConsumeEvent extends PlayerEvent {
    public PlayerItemConsumeEvent(Player player, ItemStack item) {
        super(player, item);
    }
}
