// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.entity;

public class Player {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
