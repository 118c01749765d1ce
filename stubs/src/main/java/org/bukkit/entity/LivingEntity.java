// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity {
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (!force && effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
