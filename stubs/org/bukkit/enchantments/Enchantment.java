// Bukkit API stand-in.
package org.bukkit.enchantments;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum Enchantment {
    /**
     * Only three constants; values() lists just these, unlike Bukkit.
     */
    DAMAGE_ALL, ARROW_INFINITE(Material.BOW), MENDING(Material.BOW, Material.TRIDENT);

    private final Material[] targets;

    Enchantment(Material... targets) { this.targets = targets; }

    public boolean canEnchantItem(ItemStack item) { return Arrays.asList(targets).contains(item.getType()); }
}
