// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.event;

public interface Listener {
}
