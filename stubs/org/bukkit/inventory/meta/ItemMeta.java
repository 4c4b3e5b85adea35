// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
    EnumMap<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class), stored = new EnumMap<>(Enchantment.class);

    public Map<Enchantment, Integer> getEnchants() { return new EnumMap<>(enchants); }

    /**
     * The flag is ignored and any level is stored, unlike Bukkit.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new EnumMap<>(enchants);
            copy.stored = new EnumMap<>(stored);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
