// Bukkit API stand-in; no Minecraft server: it loads a plugin, delivers events and runs ticks.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final ConsoleSender console = new ConsoleSender();
    private final PluginManager pluginManager = new PluginManager();
    private final Scheduler scheduler = new Scheduler();

    public ConsoleSender getConsoleSender() { return console; }

    public PluginManager getPluginManager() { return pluginManager; }

    public Scheduler getScheduler() { return scheduler; }

    public static class ConsoleSender {
        public void sendMessage(String message) { System.out.println(message); }
    }

    public class PluginManager {
        private final List<Listener> listeners = new ArrayList<>();

        public JavaPlugin loadPlugin() throws Exception {
            Properties yml = new Properties(); // plugin.yml's flat "key: value" lines
            yml.load(Server.class.getResourceAsStream("/plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
            plugin.init(Server.this);
            return plugin;
        }

        public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }

        public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }

        public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

        /**
         * Takes any object and ignores priorities: matching public handlers run in registration
         * order, unlike Bukkit.
         */
        public void callEvent(Object event) throws Exception {
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                        method.invoke(listener, event);
        }
    }

    public static class Scheduler {
        private final List<Runnable> tasks = new ArrayList<>();

        /**
         * Tasks wait until tick() is called, whereas Bukkit runs them on the next tick by itself.
         */
        public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }

        public void tick() {
            List<Runnable> due = new ArrayList<>(tasks);
            tasks.clear();
            due.forEach(Runnable::run);
        }
    }
}
