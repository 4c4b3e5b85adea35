// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/** An enchanted book's meta: the enchantments it holds for an anvil to pass on. */
public class EnchantmentStorageMeta extends ItemMeta {
    private EnumMap<Enchantment, Integer> stored = new EnumMap<>(Enchantment.class);

    public Map<Enchantment, Integer> getStoredEnchants() {
        return new EnumMap<>(stored);
    }

    public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return put(stored, enchantment, level, ignoreLevelRestriction);
    }

    @Override
    public EnchantmentStorageMeta clone() {
        EnchantmentStorageMeta copy = (EnchantmentStorageMeta) super.clone();
        copy.stored = new EnumMap<>(stored);
        return copy;
    }

    @Override
    public String toString() {
        return "stored " + stored;
    }
}
