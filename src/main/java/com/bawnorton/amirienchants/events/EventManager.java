/*
 * Lets an anvil put enchantments on a trident or bow that the item would not normally accept,
 * taken from an enchanted book or a second item of the same type, and charges levels itself.
 * onAnvilCraft builds the result, schedules the repair cost for the next tick and marks the anvil
 * in expectTrident or expectBow. onInventoryClick then charges that cost when the result is taken
 * from a marked anvil, clears the anvil and unmarks it. A NullPointerException during preparation
 * is swallowed, so preparation just stops.
 */
package com.bawnorton.amirienchants.events;

import com.bawnorton.amirienchants.AmiriEnchants;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One listener serves every anvil, so each anvil keeps its own repair cost and expect entry.
 */
public class EventManager implements Listener {
    /**
     * Weakly keyed, so an anvil inventory drops out once nothing else references it. An entry
     * means the click handler should charge for a prepared trident result.
     */
    private final Set<Inventory> expectTrident = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<Inventory> expectBow = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Registration alone hooks both handlers, so the caller need not keep the instance.
     */
    public EventManager(AmiriEnchants plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onAnvilCraft(PrepareAnvilEvent event){
        ItemStack[] components;
        // If reading the contents throws a null pointer, the event is left untouched.
        try{components = event.getInventory().getContents();}
        catch(NullPointerException ignore){return;}

        // Both inputs must be present; the result slot may be empty.
        if(components[0]==null || components[1]==null) return;

        try {
            // Slot 0 is the item being enchanted and slot 1 the source of enchantments.
            if(components[0].getType()==Material.TRIDENT){
                if(components[1].getType() == Material.ENCHANTED_BOOK || components[1].getType() == Material.TRIDENT) {
                    Map<Enchantment, Integer> enchants;
                    if(components[1].getType() == Material.ENCHANTED_BOOK) {
                        EnchantmentStorageMeta enchantedMeta = (EnchantmentStorageMeta) components[1].getItemMeta();
                        enchants = enchantedMeta.getStoredEnchants();
                    }
                    else{
                        ItemMeta enchantedMeta = components[1].getItemMeta();
                        enchants = enchantedMeta.getEnchants();
                    }

                    // Counts every enchantment on the source, including ones the filter below
                    // drops, and this count feeds the repair cost.
                    int length = enchants.size();

                    Hashtable<Enchantment, Integer> toEnchant = new Hashtable<>(length);

                    // Sharpness is allowed on tridents in addition to the normally applicable enchantments
                    for (int i = 0; i < length; i++) {
                        // The key array is rebuilt on each pass and indexed by i, and the level
                        // comes from the same index of the values array.
                        Enchantment enchantment = (Enchantment) enchants.keySet().toArray()[i];
                        Integer level = (Integer) enchants.values().toArray()[i];
                        boolean canEnchant = enchantment.canEnchantItem(components[0]);
                        if (canEnchant || enchantment.equals(Enchantment.DAMAGE_ALL))
                            toEnchant.put(enchantment, level);
                    }

                    // When nothing applies, no result is set and no anvil is marked, so the anvil
                    // keeps its own outcome.
                    if (toEnchant.size() < 1) return;

                    ItemMeta meta = components[0].getItemMeta();
                    for (int i = 0; i < toEnchant.size(); i++) {
                        // The third argument lifts the level limit. An enchantment already on the
                        // item is replaced by the source's level.
                        meta.addEnchant((Enchantment) toEnchant.keySet().toArray()[i], (int) toEnchant.values().toArray()[i], true);
                    }

                    // The result is a single item of the first input's type that carries the
                    // merged meta.
                    ItemStack newItem = new ItemStack(components[0].getType(), 1);
                    newItem.setItemMeta(meta);
                    event.setResult(newItem);

                    // Adds the source count to the enchantments already on the target, so dropped
                    // source enchantments still raise the cost.
                    int totalLength = length + components[0].getEnchantments().size();
                    // For example, 2 source and 1 existing enchantments give 3, so the cost is 3*5
                    // + 3%5 = 18. A total of 5 gives 25 + 0 = 25.
                    int repairCost = totalLength * 5 + totalLength % 5;

                    // The click handler takes levels for a trident only from an anvil in this set.
                    expectTrident.add(event.getInventory());

                    // Repair cost is applied on the next tick
                    AmiriEnchants.instance.getServer().getScheduler().runTask(AmiriEnchants.instance, () -> event.getInventory().setRepairCost(repairCost));
                }
            }
            else if(components[0].getType()==Material.BOW) {
                // Mirrors the trident branch, with a bow or book as the source and bow results
                // marked in expectBow.
                if (components[1].getType() == Material.ENCHANTED_BOOK || components[1].getType() == Material.BOW) {
                    Map<Enchantment, Integer> enchants;
                    if(components[1].getType() == Material.ENCHANTED_BOOK) {
                        EnchantmentStorageMeta enchantedMeta = (EnchantmentStorageMeta) components[1].getItemMeta();
                        enchants = enchantedMeta.getStoredEnchants();
                    }
                    else{
                        ItemMeta enchantedMeta = components[1].getItemMeta();
                        enchants = enchantedMeta.getEnchants();
                    }

                    int length = enchants.size();

                    Hashtable<Enchantment, Integer> toEnchant = new Hashtable<>(length);

                    // Infinity and Mending are allowed together on bows
                    for (int i = 0; i < length; i++) {
                        Enchantment enchantment = (Enchantment) enchants.keySet().toArray()[i];
                        Integer level = (Integer) enchants.values().toArray()[i];
                        boolean canEnchant = enchantment.canEnchantItem(components[0]);
                        if (canEnchant || enchantment.equals(Enchantment.ARROW_INFINITE) || enchantment.equals(Enchantment.MENDING))
                            toEnchant.put(enchantment, level);
                    }

                    if(toEnchant.size()<1) return;

                    ItemMeta meta = components[0].getItemMeta();
                    for (int i = 0; i < toEnchant.size(); i++) {
                        meta.addEnchant((Enchantment) toEnchant.keySet().toArray()[i], (int) toEnchant.values().toArray()[i], true);
                    }

                    ItemStack newItem = new ItemStack(components[0].getType(), 1);
                    newItem.setItemMeta(meta);
                    event.setResult(newItem);

                    int totalLength = length + components[0].getEnchantments().size();
                    // Same formula as for tridents: 4 enchantments cost 4*5 + 4 = 24.
                    int repairCost = totalLength*5 + totalLength%5;

                    expectBow.add(event.getInventory());

                    // Repair cost is applied on the next tick
                    AmiriEnchants.instance.getServer().getScheduler().runTask(AmiriEnchants.instance, () -> event.getInventory().setRepairCost(repairCost));
                }

            }
        }catch (NullPointerException ignore){}
    }
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        Inventory inv = event.getInventory();
        if(!(inv instanceof AnvilInventory)) return;
        InventoryView view = event.getView();
        int rawSlot = event.getRawSlot();
        // convertSlot returns the raw slot unchanged only for the anvil's own slots, so clicks in
        // the player's inventory below are ignored.
        if(rawSlot != view.convertSlot(rawSlot)) return;

        // Slot 2 is the anvil's result slot
        if(rawSlot==2){
            // The cast assumes only players open anvils.
            Player player = (Player) event.getWhoClicked();
            ItemStack item = event.getCurrentItem();
            // An empty result slot has nothing to take.
            if(item==null) return;
            // An item on the cursor is kept, and the click left to vanilla.
            if(event.getCursor()!=null && event.getCursor().getType()!=Material.AIR) return;
            // This reads the cost the scheduled task set after the last preparation.
            int repairCost = ((AnvilInventory) inv).getRepairCost();
            // An unmarked anvil, or a result of another type, is left to vanilla.
            if(item.getType()==Material.TRIDENT && expectTrident.contains(inv)) {
                // Levels are taken only when the player has enough. The item is then put on the
                // cursor and all three anvil slots are cleared, which consumes both inputs. The
                // click is cancelled, so vanilla does not handle it too.
                if(player.getLevel()>=repairCost) {
                    player.setLevel(player.getLevel() - repairCost);
                    event.setCursor(item);
                    view.setItem(0, null);
                    view.setItem(1, null);
                    view.setItem(2, null);
                    expectTrident.remove(inv);
                    event.setCancelled(true);
                }
            }
            // Checked on its own after the trident test, but a result is only one type, so at most
            // one branch runs. With too few levels nothing is charged or cancelled, and vanilla
            // handles the click.
            if(item.getType()==Material.BOW && expectBow.contains(inv)) {
                if(player.getLevel()>=repairCost) {
                    player.setLevel(player.getLevel() - repairCost);
                    event.setCursor(item);
                    view.setItem(0, null);
                    view.setItem(1, null);
                    view.setItem(2, null);
                    expectBow.remove(inv);
                    event.setCancelled(true);
                }
            }
        }
    }
}
