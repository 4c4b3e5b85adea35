// Bukkit API stand-in.
package org.bukkit;

public enum Material { TRIDENT, BOW, ENCHANTED_BOOK }
