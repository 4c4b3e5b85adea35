// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent {
    private final AnvilInventory inventory;

    public PrepareAnvilEvent(AnvilInventory inventory) { this.inventory = inventory; }

    public AnvilInventory getInventory() { return inventory; }

    public ItemStack getResult() { return inventory.getItem(2); }

    /**
     * Sets slot 2 immediately, unlike Bukkit.
     */
    public void setResult(ItemStack result) { inventory.setItem(2, result); }
}
