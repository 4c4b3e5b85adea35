/*
 * Starts the plugin: on enable it publishes itself through a static field, then registers the
 * anvil listener, and it logs enable and disable to the console.
 */
package com.bawnorton.amirienchants;

import com.bawnorton.amirienchants.events.EventManager;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class AmiriEnchants extends JavaPlugin {
    public static AmiriEnchants instance;

    @Override
    public void onEnable(){
        // Assigned before the listener is built, because the listener reaches the scheduler
        // through this field.
        instance = this;
        new EventManager(instance);

        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[AmiriEnchants] Enabled");
    }

    @Override
    public void onDisable(){
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "[AmiriEnchants] Disabled");
    }
}
