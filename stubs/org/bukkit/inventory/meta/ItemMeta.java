// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
    private EnumMap<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

    public Map<Enchantment, Integer> getEnchants() {
        return new EnumMap<>(enchants);
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return put(enchants, enchantment, level, ignoreLevelRestriction);
    }

    static boolean put(Map<Enchantment, Integer> map, Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < 1 || level > enchantment.getMaxLevel())) return false;
        map.put(enchantment, level);
        return true;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new EnumMap<>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return enchants.toString();
    }
}
