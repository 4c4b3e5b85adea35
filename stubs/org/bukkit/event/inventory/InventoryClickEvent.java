// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final InventoryView view;
    private final int rawSlot;
    /**
     * Starts null; Bukkit reads the view's cursor instead.
     */
    private ItemStack cursor;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public Inventory getInventory() { return view.getTopInventory(); }

    public InventoryView getView() { return view; }

    public int getRawSlot() { return rawSlot; }

    public Player getWhoClicked() { return view.getPlayer(); }

    public ItemStack getCurrentItem() { return view.getItem(rawSlot); }

    public ItemStack getCursor() { return cursor; }

    public void setCursor(ItemStack cursor) { this.cursor = cursor; }

    public boolean isCancelled() { return cancelled; }

    /**
     * Only sets a flag here, whereas Bukkit also blocks the click.
     */
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
