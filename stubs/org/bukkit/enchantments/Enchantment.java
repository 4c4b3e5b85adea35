// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.enchantments;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum Enchantment {
    DAMAGE_ALL(5), ARROW_INFINITE(1, Material.BOW), MENDING(1, Material.BOW, Material.TRIDENT);

    private final int maxLevel;
    private final List<Material> targets;

    Enchantment(int maxLevel, Material... targets) {
        this.maxLevel = maxLevel;
        this.targets = Arrays.asList(targets);
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public boolean canEnchantItem(ItemStack item) {
        return targets.contains(item.getType());
    }
}
