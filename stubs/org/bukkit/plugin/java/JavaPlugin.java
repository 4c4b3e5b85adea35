// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;

    /** Called by the server that loads the plugin, before it is enabled. */
    public final void init(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
