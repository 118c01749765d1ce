// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    /**
     * Accepts a null type; Bukkit's constructor rejects it.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PotionEffect)) {
            return false;
        }
        PotionEffect effect = (PotionEffect) other;
        return type == effect.type && duration == effect.duration && amplifier == effect.amplifier;
    }

    @Override
    public String toString() {
        return type + " " + duration + " ticks, amplifier " + amplifier;
    }
}
