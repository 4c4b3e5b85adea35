// Bukkit API stand-in.
package org.bukkit.entity;

/**
 * Holds only a level, which starts at 0.
 */
public class Player {
    private int level;

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }
}
