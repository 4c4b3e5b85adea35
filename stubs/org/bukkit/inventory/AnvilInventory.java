// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class AnvilInventory extends Inventory {
    private int repairCost;

    public AnvilInventory() { super(3); }

    public ItemStack[] getContents() { return Arrays.copyOf(items, 2); }

    public int getRepairCost() { return repairCost; }

    public void setRepairCost(int repairCost) { this.repairCost = repairCost; }
}
