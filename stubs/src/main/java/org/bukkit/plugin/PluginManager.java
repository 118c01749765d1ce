// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Loads the main class that the plugin.yml of a jar or classes folder names, handed this server. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Properties description = new Properties();
        // Parses plugin.yml as Java properties, so only flat key: value lines work; Bukkit parses
        // it as YAML.
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
        Field serverField = JavaPlugin.class.getDeclaredField("server");
        serverField.setAccessible(true);
        serverField.set(plugin, server);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        // Just calls onEnable; Bukkit skips a plugin that is already enabled.
        plugin.onEnable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new SimpleEntry<>(method, listener));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    /** Calls each handler taking the event, lowest priority first; ignoreCancelled ones not once it is cancelled. */
    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers) {
            Method method = handler.getKey();
            if (method.getParameterTypes()[0].isInstance(event)
                    && !(event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
                try {
                    method.invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    // Wraps the failure and stops dispatch; Bukkit logs a handler's exception and
                    // calls the remaining handlers.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
