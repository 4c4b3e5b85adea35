// The server's part, through the Bukkit stand-in in stubs/.
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class AnvilExample {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        // Builds the plugin class named by the main key of plugin.yml on the classpath, then
        // enables it.
        JavaPlugin plugin = server.getPluginManager().loadPlugin();
        server.getPluginManager().enablePlugin(plugin);
        // Runs once for each item type, each time with a new level-40 player and a new anvil.
        for (Material type : new Material[] {Material.TRIDENT, Material.BOW}) {
            Player player = new Player();
            player.setLevel(40);
            AnvilInventory anvil = new AnvilInventory();
            ItemStack book = new ItemStack(Material.ENCHANTED_BOOK, 1);
            EnchantmentStorageMeta meta = (EnchantmentStorageMeta) book.getItemMeta();
            // Stores every Enchantment constant on the book, DAMAGE_ALL at level 6 and the rest at
            // 1.
            for (Enchantment e : Enchantment.values()) meta.addStoredEnchant(e, e == Enchantment.DAMAGE_ALL ? 6 : 1, true);
            book.setItemMeta(meta);
            anvil.setItem(0, new ItemStack(type, 1));
            anvil.setItem(1, book);
            PrepareAnvilEvent prepare = new PrepareAnvilEvent(anvil);
            server.getPluginManager().callEvent(prepare);
            // Runs the tasks scheduled while the event was handled; the result and repair cost are
            // printed only after that.
            server.getScheduler().tick();
            System.out.println(type + " + book: " + prepare.getResult().getEnchantments() + ", repair cost " + anvil.getRepairCost());

            // Raw slot 2 is the anvil's result slot, and the event's cursor starts null.
            InventoryClickEvent click = new InventoryClickEvent(new InventoryView(player, anvil), 2);
            server.getPluginManager().callEvent(click);
            ItemStack cursor = click.getCursor();
            // Prints the levels left, what the click put on the cursor, and all three anvil slots.
            System.out.println("click: level " + player.getLevel() + ", cursor " + cursor.getType() + " " + cursor.getEnchantments()
                    + ", anvil " + Arrays.asList(anvil.getContents()));
        }
        server.getPluginManager().disablePlugin(plugin);
    }
}
