// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    /**
     * Fixed at construction; Bukkit's ItemStack has setDurability.
     */
    private final short durability;
    private PotionMeta meta = new PotionMeta();

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * A PotionMeta copy for every material; Bukkit's getItemMeta returns ItemMeta.
     */
    public PotionMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(PotionMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) other;
        return type == stack.type && amount == stack.amount && durability == stack.durability && meta.equals(stack.meta);
    }

    @Override
    public String toString() {
        return amount + " " + type + ":" + durability + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"");
    }
}
