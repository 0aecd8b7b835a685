// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java

import org.bukkit.command.PluginCommand
import java.io.File

abstract class JavaPlugin {
	/**
	 * Writable here; Bukkit takes the name from plugin.yml.
	 */
	var name = ""
	val commands = HashMap<String, PluginCommand>()
	val dataFolder get() = File("plugins", name)

	fun getCommand(name: String) = commands[name]

	open fun onEnable() {}

	open fun onDisable() {}
}
