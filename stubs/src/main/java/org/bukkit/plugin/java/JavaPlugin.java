// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;

    public Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
