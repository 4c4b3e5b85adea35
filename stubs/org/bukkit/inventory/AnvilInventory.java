// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.inventory;

import java.util.Arrays;

/** Slots 0 and 1 are the inputs, slot 2 the result. */
public class AnvilInventory extends Inventory {
    private int repairCost;

    public AnvilInventory() {
        super(3);
    }

    public ItemStack[] getContents() {
        return Arrays.copyOf(items, 2);
    }

    public int getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(int repairCost) {
        this.repairCost = repairCost;
    }
}
