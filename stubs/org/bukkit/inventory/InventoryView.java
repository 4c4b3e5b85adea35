// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** Raw slots 0-2 are the anvil's; 3-29 are the player's 9-35, and 30-38 its hotbar 0-8. */
public class InventoryView {
    private final Player player;
    private final AnvilInventory top;
    /**
     * Fresh and empty, not the player's real inventory as in Bukkit.
     */
    private final Inventory bottom = new Inventory(36);

    public InventoryView(Player player, AnvilInventory top) {
        this.player = player;
        this.top = top;
    }

    public Player getPlayer() { return player; }

    public AnvilInventory getTopInventory() { return top; }

    public int convertSlot(int rawSlot) { return rawSlot < 3 ? rawSlot : rawSlot < 30 ? rawSlot + 6 : rawSlot - 30; }

    public ItemStack getItem(int rawSlot) { return (rawSlot < 3 ? top : bottom).getItem(convertSlot(rawSlot)); }

    public void setItem(int rawSlot, ItemStack item) { (rawSlot < 3 ? top : bottom).setItem(convertSlot(rawSlot), item); }
}
