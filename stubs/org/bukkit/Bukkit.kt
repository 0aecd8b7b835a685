// Stand-in for the Bukkit API and for the server that loads the plug-in.
package org.bukkit

import org.bukkit.command.*
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

enum class ChatColor(val code: Char) {
	AQUA('b'), BOLD('l'), RESET('r'), DARK_GRAY('8'), GRAY('7'), GREEN('a');

	override fun toString() = "§$code"

	companion object {
		/**
		 * Only lowercase codes are replaced here; Bukkit also accepts uppercase ones and
		 * lowercases them.
		 */
		fun translateAlternateColorCodes(altChar: Char, text: String) = text.replace(Regex("[$altChar](?=[0-9a-fk-or])"), "§")
	}
}

object Bukkit {

	var console = object : CommandSender {
		override fun sendMessage(message: String) = println(message)
	}
	lateinit var plugin: JavaPlugin

	/**
	 * Only the console gets this here, unlike Bukkit, which also sends to online players.
	 */
	fun broadcastMessage(message: String) = console.sendMessage(message)

	fun load() {
		val description = Yaml().load<Map<String, Any>>(javaClass.getResourceAsStream("/plugin.yml"))
		plugin = Class.forName("${description["main"]}").getConstructor().newInstance() as JavaPlugin
		plugin.name = "${description["name"]}"
		(description["commands"] as Map<*, *>).keys.forEach { plugin.commands["$it"] = PluginCommand() }
		plugin.onEnable()
	}

	/** Runs a console line; a trailing Tab asks for completions. */
	fun dispatch(line: String) = synchronized(this) {
		val words = line.trimEnd('\t').split(' ')
		val command = plugin.getCommand(words[0]) ?: return console.sendMessage("Unknown command")
		val args = words.drop(1).toTypedArray()
		if (line.endsWith('\t')) command.tabCompleter?.onTabComplete(console, command, words[0], args)?.forEach(console::sendMessage)
		else command.executor.onCommand(console, command, words[0], args)
	}

	@JvmStatic
	fun main(args: Array<String>) {
		load()
		System.`in`.bufferedReader().forEachLine(::dispatch)
		plugin.onDisable()
	}
}
