// Stand-in for the Bukkit server API (not served here): only what the plugin and its host's part call.
// The Minecraft server itself is not rebuilt; this only loads a plugin, delivers events and runs ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final ConsoleSender console = new ConsoleSender();
    private final PluginManager pluginManager = new PluginManager();
    private final Scheduler scheduler = new Scheduler();

    public ConsoleSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public static class ConsoleSender {
        public void sendMessage(String message) {
            System.out.println(message);
        }
    }

    public class PluginManager {
        private final List<Listener> listeners = new ArrayList<>();

        /** Creates the class that plugin.yml on the class path names as {@code main:}. */
        public JavaPlugin loadPlugin() throws Exception {
            try (BufferedReader yml = new BufferedReader(new InputStreamReader(
                    Server.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = yml.readLine()) != null) {
                    if (!line.startsWith("main:")) continue;
                    JavaPlugin plugin = (JavaPlugin) Class.forName(line.substring(5).trim()).getDeclaredConstructor().newInstance();
                    plugin.init(Server.this);
                    return plugin;
                }
            }
            throw new IllegalStateException("plugin.yml names no main class");
        }

        public void enablePlugin(JavaPlugin plugin) {
            plugin.onEnable();
        }

        public void disablePlugin(JavaPlugin plugin) {
            plugin.onDisable();
        }

        public void registerEvents(Listener listener, JavaPlugin plugin) {
            listeners.add(listener);
        }

        /** Hands the event to every registered {@code @EventHandler} method whose parameter takes it. */
        public void callEvent(Object event) throws Exception {
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                        method.invoke(listener, event);
        }
    }

    public static class Scheduler {
        private final List<Runnable> tasks = new ArrayList<>();

        public void runTask(JavaPlugin plugin, Runnable task) {
            tasks.add(task);
        }

        /** Runs the tasks queued before this tick; those they queue wait for the next. */
        public void tick() {
            List<Runnable> due = new ArrayList<>(tasks);
            tasks.clear();
            due.forEach(Runnable::run);
        }
    }
}
