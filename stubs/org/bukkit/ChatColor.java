// Bukkit API stand-in.
package org.bukkit;

/**
 * Only two colours, unlike Bukkit's full set.
 */
public enum ChatColor {
    GREEN, RED;

    @Override
    public String toString() { return this == GREEN ? "\u00a7a" : "\u00a7c"; }
}
