// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
    public Map<Enchantment, Integer> getStoredEnchants() { return new EnumMap<>(stored); }

    /**
     * The flag is ignored and any level is stored, unlike Bukkit.
     */
    public void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { stored.put(enchantment, level); }
}
