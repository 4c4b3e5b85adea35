// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;

/**
 * Server is set by calling init, not by Bukkit's plugin loader.
 */
public abstract class JavaPlugin {
    private Server server;

    public final void init(Server server) { this.server = server; }

    public Server getServer() { return server; }

    public void onEnable() {}

    public void onDisable() {}
}
