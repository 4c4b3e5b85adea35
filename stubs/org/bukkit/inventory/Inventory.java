// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.inventory;

public class Inventory {
    final ItemStack[] items;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
