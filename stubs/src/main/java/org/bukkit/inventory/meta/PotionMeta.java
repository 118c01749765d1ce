// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.bukkit.potion.PotionEffect;

public class PotionMeta {
    private String displayName;
    private final List<PotionEffect> customEffects = new ArrayList<>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * A live list callers can change; Bukkit's PotionMeta returns an immutable list.
     */
    public List<PotionEffect> getCustomEffects() {
        return customEffects;
    }

    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        for (int i = 0; i < customEffects.size(); i++) {
            if (customEffects.get(i).getType() == effect.getType()) {
                if (overwrite) {
                    customEffects.set(i, effect);
                }
                return overwrite;
            }
        }
        return customEffects.add(effect);
    }

    public PotionMeta clone() {
        PotionMeta copy = new PotionMeta();
        copy.displayName = displayName;
        copy.customEffects.addAll(customEffects);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PotionMeta && Objects.equals(displayName, ((PotionMeta) other).displayName)
                && customEffects.equals(((PotionMeta) other).customEffects);
    }
}
