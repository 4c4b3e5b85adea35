// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * Plain array-backed class, unlike Bukkit's Inventory interface.
 */
public class Inventory {
    final ItemStack[] items;

    public Inventory(int size) { items = new ItemStack[size]; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
