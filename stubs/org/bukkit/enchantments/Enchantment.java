// Bukkit API stand-in.
package org.bukkit.enchantments;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum Enchantment {
    DAMAGE_ALL, ARROW_INFINITE(Material.BOW), MENDING(Material.BOW, Material.TRIDENT);

    private final List<Material> targets;

    Enchantment(Material... targets) { this.targets = Arrays.asList(targets); }

    public boolean canEnchantItem(ItemStack item) { return targets.contains(item.getType()); }
}
