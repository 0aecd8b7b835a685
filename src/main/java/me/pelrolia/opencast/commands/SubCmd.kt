/*
 * Base type for /bc subcommands, where a false result from execute shows the usage.
 */
package me.pelrolia.opencast.commands

import org.bukkit.command.CommandSender

abstract class SubCmd(val name: String, val minArgs: Int = 0, val usage: String? = null) {
	
	abstract fun execute(sender: CommandSender, args: List<String>): Boolean
}
