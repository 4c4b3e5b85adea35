// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * No content-based equals, unlike Bukkit.
 */
public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    /**
     * The amount is ignored, whereas Bukkit keeps it.
     */
    public ItemStack(Material type, int amount) {
        this.type = type;
        meta = type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : new ItemMeta();
    }

    public Material getType() { return type; }

    public ItemMeta getItemMeta() { return meta.clone(); }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() { return meta.getEnchants(); }
}
