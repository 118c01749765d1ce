// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

public interface Projectile {
}
