// Bukkit API stand-in.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
    private int repairCost;

    public AnvilInventory() { super(3); }

    public ItemStack[] getContents() { return items.clone(); }

    /**
     * Never computed here, unlike Bukkit.
     */
    public int getRepairCost() { return repairCost; }

    public void setRepairCost(int repairCost) { this.repairCost = repairCost; }
}
