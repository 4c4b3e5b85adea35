/*
 * Loads and enables the plugin named in plugin.yml on a fresh Server in the constructor, then
 * drives it with anvil events and checks what comes out. prepare puts two items into the anvil,
 * fires a PrepareAnvilEvent, checks that the repair cost did not change during the event, runs one
 * scheduler tick and reads result slot 2. click fires an InventoryClickEvent for a raw slot, with
 * a trident on the hotbar and a chosen cursor. JUnit 5 makes a new instance for each test, so the
 * server, anvil, player and book start fresh every time. The tests pin the merged enchantments,
 * the repair cost, the levels charged, and the anvil emptying when the result is taken.
 */
package com.bawnorton.amirienchants;

import static org.bukkit.Material.*;
import static org.bukkit.enchantments.Enchantment.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class AmiriEnchantsTest {
    private final Server server = new Server();
    private final AnvilInventory anvil = new AnvilInventory();
    private final Player player = new Player();
    /**
     * Enchanted book storing DAMAGE_ALL at 6 and ARROW_INFINITE and MENDING at 1, built by item
     * below.
     */
    private final ItemStack book = item(ENCHANTED_BOOK, DAMAGE_ALL, ARROW_INFINITE, MENDING);

    AmiriEnchantsTest() throws Exception {
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin());
    }

    /**
     * Books get the enchantments as stored ones and other items as applied ones, with DAMAGE_ALL
     * at level 6 and the rest at 1. getItemMeta hands back a copy, so setItemMeta is needed to
     * keep the changes.
     */
    private static ItemStack item(Material type, Enchantment... enchantments) {
        ItemStack item = new ItemStack(type, 1);
        ItemMeta meta = item.getItemMeta();
        for (Enchantment e : enchantments)
            if (type == ENCHANTED_BOOK) ((EnchantmentStorageMeta) meta).addStoredEnchant(e, e == DAMAGE_ALL ? 6 : 1, true);
            else meta.addEnchant(e, e == DAMAGE_ALL ? 6 : 1, true);
        item.setItemMeta(meta);
        return item;
    }

    private String prepare(ItemStack first, ItemStack second) throws Exception {
        anvil.setItem(0, first);
        anvil.setItem(1, second);
        int cost = anvil.getRepairCost();
        server.getPluginManager().callEvent(new PrepareAnvilEvent(anvil));
        // The cost must stay unchanged while the event runs; callers read the new cost only after
        // tick has run the tasks scheduled during the event.
        assertEquals(cost, anvil.getRepairCost());
        server.getScheduler().tick();
        // Null when slot 2 is empty, otherwise its applied enchantments as text, e.g.
        // {DAMAGE_ALL=6, MENDING=1}.
        return anvil.getItem(2) == null ? null : anvil.getItem(2).getEnchantments().toString();
    }

    private InventoryClickEvent click(int rawSlot, ItemStack cursor) throws Exception {
        InventoryClickEvent event = new InventoryClickEvent(new InventoryView(player, anvil), rawSlot);
        // convertSlot gives 32 - 30 = 2. The view's lower inventory is new for each call, so this
        // trident is the only item below the anvil.
        event.getView().setItem(32, item(TRIDENT)); // hotbar slot 2
        event.setCursor(cursor);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void enableAndDisableWriteToTheConsole() throws Exception {
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush is on. ConsoleSender prints with System.out.println, so anything sent through
        // it lands in this buffer.
        System.setOut(new PrintStream(console, true));
        JavaPlugin plugin = server.getPluginManager().loadPlugin();
        server.getPluginManager().enablePlugin(plugin);
        server.getPluginManager().disablePlugin(plugin);
        System.setOut(out);
        // Exact text: a colour code, the plugin tag and a newline for each message, with enable
        // before disable.
        assertEquals(ChatColor.GREEN + "[AmiriEnchants] Enabled\n" + ChatColor.RED + "[AmiriEnchants] Disabled\n", console.toString());
    }

    @Test
    void tridentTakesSharpnessAndWhatItAccepts() throws Exception {
        // ARROW_INFINITE is dropped because Enchantment lets it fit only BOW. DAMAGE_ALL fits no
        // item there, yet it is still expected at 6.
        assertEquals("{DAMAGE_ALL=6, MENDING=1}", prepare(item(TRIDENT), book));
        // Expected cost 18, the same 18 that taking this result charges later (40 - 18 = 22).
        assertEquals(3 * 5 + 3, anvil.getRepairCost());
        // The enchantments of two tridents merge into one result, at a cost of 12.
        assertEquals("{DAMAGE_ALL=6, MENDING=1}", prepare(item(TRIDENT, MENDING), item(TRIDENT, DAMAGE_ALL)));
        assertEquals(2 * 5 + 2, anvil.getRepairCost());
    }

    @Test
    void bowTakesInfinityAndMendingTogether() throws Exception {
        // ARROW_INFINITE and MENDING both fit BOW, so both must survive the merge.
        assertEquals("{ARROW_INFINITE=1, MENDING=1}", prepare(item(BOW, ARROW_INFINITE), item(ENCHANTED_BOOK, MENDING)));
    }

    @Test
    void takingTheResultCostsLevelsAndEmptiesTheAnvil() throws Exception {
        // A PrepareAnvilEvent for a different anvil, with no tick after it, must not make this
        // anvil's hand-placed slot 2 takeable.
        AnvilInventory other = new AnvilInventory();
        other.setItem(0, item(TRIDENT));
        other.setItem(1, item(TRIDENT, DAMAGE_ALL));
        server.getPluginManager().callEvent(new PrepareAnvilEvent(other));
        anvil.setItem(2, item(TRIDENT));
        player.setLevel(40);
        assertNull(click(2, null).getCursor()); // only the other anvil is prepared
        prepare(item(TRIDENT), book);
        // Raw slot 32 is on the hotbar, not the result slot, so nothing is taken.
        assertNull(click(32, null).getCursor());
        ItemStack held = item(BOW);
        // When the cursor already holds something, it keeps that same object.
        assertSame(held, click(2, held).getCursor());
        // 17 levels is below the cost of 18, so nothing is taken and the level is unchanged.
        player.setLevel(17);
        assertNull(click(2, null).getCursor());
        assertEquals(17, player.getLevel());

        player.setLevel(40);
        // At 40 levels the take goes through: the cursor gets the result, the click is cancelled,
        // 40 - 18 = 22 levels remain, and all three anvil slots end up empty.
        InventoryClickEvent take = click(2, null);
        assertEquals("{DAMAGE_ALL=6, MENDING=1}", take.getCursor().getEnchantments().toString());
        assertTrue(take.isCancelled());
        assertEquals(22, player.getLevel());
        assertArrayEquals(new ItemStack[3], anvil.getContents());
        // After a take, an item placed in slot 2 by hand cannot be taken without a new prepare.
        anvil.setItem(2, item(TRIDENT));
        assertNull(click(2, null).getCursor());
    }

    @Test
    void harmlessMistakesLeaveTheAnvilAlone() throws Exception {
        // With the second slot empty, slot 2 stays null.
        assertNull(prepare(item(TRIDENT), null));
        ItemStack anvilsOwn = item(TRIDENT);
        anvil.setItem(2, anvilsOwn);
        // A book holding only ARROW_INFINITE gives a trident nothing that fits, so the object
        // already in slot 2 stays and the cost stays 0.
        prepare(item(TRIDENT), item(ENCHANTED_BOOK, ARROW_INFINITE));
        assertSame(anvilsOwn, anvil.getItem(2));
        assertEquals(0, anvil.getRepairCost());
    }
}
