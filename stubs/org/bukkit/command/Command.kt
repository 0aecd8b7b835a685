// Stand-in for Bukkit's command types.
package org.bukkit.command

interface CommandSender {
	fun sendMessage(message: String)
}

open class Command

class PluginCommand : Command() {
	/**
	 * Unset, this throws; Bukkit defaults to the owning plugin.
	 */
	lateinit var executor: CommandExecutor
	var tabCompleter: TabCompleter? = null
}

interface CommandExecutor {
	fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}

interface TabCompleter {
	fun onTabComplete(sender: CommandSender, command: Command, label: String, args: Array<out String>): List<String>?
}
